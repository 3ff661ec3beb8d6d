package com.zt.publicmodule.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zt.publicmodule.core.Constant.AppContextHolder;
import com.zt.publicmodule.core.net.bean.LoginInfo;

/**
 * The logged-in user and small saved values of the old modules, kept in one preferences file:
 * "user" holds the login answer as JSON and "token" its token.
 */
public class UserManager {
    static final String PREFS = "xiaoma_user";
    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public LoginInfo getUser() {
        String json = prefs().getString("user", null);
        return json == null ? null : new Gson().fromJson(json, LoginInfo.class);
    }

    /** The logged-in account's profile fields; null when nobody is logged in. */
    public LoginInfo.LoginAccountEntity getLoginAccount() {
        String json = prefs().getString("user", null);
        return json == null ? null : new Gson().fromJson(json, LoginInfo.LoginAccountEntity.class);
    }

    /** Keeps the login answer (the account as JSON) after a login. */
    public void saveUser(String json) {
        prefs().edit().putString("user", json).apply();
    }

    /** Keeps a profile field the server has accepted in the stored login answer. */
    public void updateUserField(String name, String value) {
        String json = prefs().getString("user", null);
        if (json == null) {
            return;
        }
        com.google.gson.JsonObject user = com.google.gson.JsonParser.parseString(json).getAsJsonObject();
        user.addProperty(name, value);
        prefs().edit().putString("user", user.toString()).apply();
    }

    public boolean isLogin() {
        return getUser() != null;
    }

    /** The logged-in account's id; null when nobody is logged in. */
    public String getUserId() {
        LoginInfo user = getUser();
        return user == null ? null : user.getLoginAccountId();
    }

    /** The pay screens' name for getUserId. */
    public String getAccountId() {
        return getUserId();
    }

    public java.util.List<LoginInfo.ThridUserListEntity> getThridUserList() {
        LoginInfo user = getUser();
        return user == null ? new java.util.ArrayList<>() : user.getThridUserList();
    }

    public String getToken() {
        return prefs().getString("token", null);
    }

    public long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    /** The user's Alipay-inside sign-in ("alipay_user"); empty where there is none. */
    public com.zt.publicmodule.core.net.bean.UserBaseInfo getUserInfo() {
        String json = prefs().getString("alipay_user", null);
        return json == null ? new com.zt.publicmodule.core.net.bean.UserBaseInfo()
                : new Gson().fromJson(json, com.zt.publicmodule.core.net.bean.UserBaseInfo.class);
    }

    public void saveUserInfo(com.zt.publicmodule.core.net.bean.UserBaseInfo info) {
        prefs().edit().putString("alipay_user", new Gson().toJson(info)).apply();
    }
}
