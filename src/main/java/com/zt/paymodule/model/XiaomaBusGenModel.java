/*
 * Builds the request model for generating a bus code, setting the fixed flags, the auth token, the
 * user id and the card type in the constructor.
 */
package com.zt.paymodule.model;

import com.alipay.android.phone.inside.api.model.buscode.BusGenModel;
import com.zt.paymodule.constant.PayConstants;

public class XiaomaBusGenModel extends BusGenModel {

    public XiaomaBusGenModel(String authCodeCardSign, String userId) {
        super();
        setTrojan(false);
        setPrisonBreak(false);
        setThirdPartyApp(true);
        setOpenAuthLogin(true);
        setAuthToken(authCodeCardSign);
        setAlipayUserId(userId);
        setCardType(PayConstants.CARD_TYPE);
    }
}
