// A stand-in for the Alipay SDK's AuthTask (Alipay sign-in), not the real SDK: no Alipay app or
// server here. It answers as the Alipay app would for the account signed in on this device.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    /** The Alipay user id signed in on the device; null: nobody, so every auth is cancelled. */
    public static volatile String signedInUserId;

    private static int issued;

    public AuthTask(Activity activity) {
    }

    /**
     * Asks the user to grant the auth described by authInfo (the server-signed "k=v&..." string).
     * Answers resultStatus 9000 with a result in Alipay's order (success, result_code, app_id,
     * auth_code, scope, alipay_open_id, user_id, target_id), or 6001 when nobody is signed in.
     */
    public synchronized Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> info = new HashMap<>();
        if (authInfo != null) {
            for (String pair : authInfo.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) info.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        Map<String, String> result = new HashMap<>();
        String userId = signedInUserId;
        if (userId == null) {
            result.put("resultStatus", "6001");
            result.put("memo", "用户取消");
            result.put("result", "");
            return result;
        }
        String appId = info.getOrDefault("app_id", "");
        // The auth code names the account for the server to exchange: "<user id>.<n>".
        String authCode = userId + "." + (++issued);
        result.put("resultStatus", "9000");
        result.put("memo", "");
        result.put("result", "success=true&result_code=200&app_id=" + appId + "&auth_code=" + authCode
                + "&scope=" + info.getOrDefault("scope", "kuaijie") + "&alipay_open_id=" + userId
                + "&user_id=" + userId + "&target_id=" + info.getOrDefault("target_id", ""));
        return result;
    }
}
