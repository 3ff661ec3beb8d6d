package com.zt.publicmodule.core.net.bean;

/** The user's Alipay-inside sign-in: the Alipay user id and the auth token the ride code needs. */
public class UserBaseInfo {
    private String userId;
    private String authToken;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }
}
