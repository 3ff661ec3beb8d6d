// Stand-in for the Alipay-inside SDK's base request (not the real SDK, which no registry serves):
// the fields every open-auth call carries.
package com.alipay.android.phone.inside.api.model;

public abstract class BaseOpenAuthModel {
    private boolean trojan, prisonBreak, thirdPartyApp, openAuthLogin;
    private String authToken, alipayUserId;

    public void setTrojan(boolean trojan) {
        this.trojan = trojan;
    }

    public void setPrisonBreak(boolean prisonBreak) {
        this.prisonBreak = prisonBreak;
    }

    public void setThirdPartyApp(boolean thirdPartyApp) {
        this.thirdPartyApp = thirdPartyApp;
    }

    public void setOpenAuthLogin(boolean openAuthLogin) {
        this.openAuthLogin = openAuthLogin;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAlipayUserId(String alipayUserId) {
        this.alipayUserId = alipayUserId;
    }

    public String getAlipayUserId() {
        return alipayUserId;
    }
}
