// A stand-in for China Unicom's one-key sign-in SDK (not the real SDK). It answers as a phone
// without a usable SIM: login fails with the SDK's "no SIM" result.
package com.sdk.mobile.manager.login.cucc;

import android.content.Context;

import com.sdk.base.api.CallBack;

public class UiOauthManager {
    /** The SDK's result code for "no SIM / not a China Unicom SIM". */
    public static final int NO_SIM = 101003;
    private static final UiOauthManager INSTANCE = new UiOauthManager();

    public static UiOauthManager getInstance(Context context) {
        return INSTANCE;
    }

    public <T> void login(int timeoutSeconds, CallBack<T> callBack) {
        callBack.onFailed(NO_SIM, 0, "", "no SIM card");
    }
}
