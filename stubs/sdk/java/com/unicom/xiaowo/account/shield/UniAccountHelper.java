// A stand-in for China Unicom's Wo sign-in SDK (not the real SDK). It answers as a phone without a
// usable SIM: login fails with the SDK's "no SIM" result.
package com.unicom.xiaowo.account.shield;

import android.content.Context;

public class UniAccountHelper {
    private static final UniAccountHelper INSTANCE = new UniAccountHelper();

    public static UniAccountHelper getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, String clientId, String clientSecret) {
        return clientId != null && clientSecret != null;
    }

    public void setLogEnable(boolean enable) {
    }

    public void login(int timeoutMs, ResultListener listener) {
        listener.onResult("{\"resultCode\":\"1\",\"resultMsg\":\"no SIM card\",\"resultData\":\"\"}");
    }
}
