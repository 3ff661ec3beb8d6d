package com.zt.paymodule.model;

import com.alipay.android.phone.inside.api.model.BaseOpenAuthModel;

/**
 * The Alipay-inside auth of the app's user: the auth code Alipay gave and the device's push id,
 * with the same fixed flags as XiaomaBusGenModel.
 */
public class XiaomaBusAuthModel extends BaseOpenAuthModel {
    private final String authCode;
    private final String pushDeviceId;

    public XiaomaBusAuthModel(String authCode, String pushDeviceId) {
        super();
        setTrojan(false);
        setPrisonBreak(false);
        setThirdPartyApp(true);
        setOpenAuthLogin(true);
        this.authCode = authCode;
        this.pushDeviceId = pushDeviceId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getPushDeviceId() {
        return pushDeviceId;
    }
}
