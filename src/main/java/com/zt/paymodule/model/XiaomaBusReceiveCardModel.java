/*
 * Builds the request model for receiving a bus card, with the same fixed flags, auth token, user
 * id and card type as XiaomaBusGenModel.
 */
package com.zt.paymodule.model;

import com.alipay.android.phone.inside.api.model.buscode.BusReceiveCardModel;
import com.zt.paymodule.constant.PayConstants;

public class XiaomaBusReceiveCardModel extends BusReceiveCardModel {

    public XiaomaBusReceiveCardModel(String authCodeCardSign, String userId) {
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
