// A stand-in for China Mobile's one-key sign-in SDK (not the real SDK). It answers as a phone
// without a usable SIM: every number request ends with the SDK's "no SIM" result, so the app takes
// its own fallback.
package com.cmic.sso.sdk.auth;

import android.content.Context;

import org.json.JSONObject;

import com.cmic.sso.sdk.AuthThemeConfig;

public class AuthnHelper {
    /** The SDK's result code for "no SIM card / not a China Mobile SIM". */
    public static final int NO_SIM = 200010;
    private static AuthnHelper instance;

    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) instance = new AuthnHelper();
        return instance;
    }

    public static void setDebugMode(boolean debug) {
    }

    public void setAuthThemeConfig(AuthThemeConfig config) {
    }

    public void setOverTime(long millis) {
    }

    public void getPhoneInfo(String appId, String appKey, TokenListener listener) {
        listener.onGetTokenComplete(0, noSim());
    }

    public void loginAuth(String appId, String appKey, TokenListener listener) {
        listener.onGetTokenComplete(0, noSim());
    }

    public void quitAuthActivity() {
    }

    private static JSONObject noSim() {
        JSONObject json = new JSONObject();
        try {
            json.put("resultCode", String.valueOf(NO_SIM));
            json.put("desc", "no SIM card");
        } catch (Exception ignored) {
        }
        return json;
    }
}
