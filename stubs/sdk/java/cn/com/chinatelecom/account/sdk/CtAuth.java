// A stand-in for China Telecom's one-key sign-in SDK (not the real SDK). It answers as a phone
// without a usable SIM: every request ends with the SDK's "no SIM" result.
package cn.com.chinatelecom.account.sdk;

import android.content.Context;

public class CtAuth {
    /** The SDK's result code for "no SIM / not a China Telecom SIM". */
    public static final int NO_SIM = 80004;
    private static final CtAuth INSTANCE = new CtAuth();

    public interface ResultListener {
        void onResult(String json);
    }

    public static CtAuth getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String appSecret) {
    }

    public void requestPreLogin(int timeoutMs, ResultListener listener) {
        listener.onResult("{\"result\":" + NO_SIM + ",\"msg\":\"no SIM card\"}");
    }

    public void openAuthActivity(Context context, AuthPageConfig config, ResultListener listener) {
        listener.onResult("{\"result\":" + NO_SIM + ",\"msg\":\"no SIM card\"}");
    }

    public void finishAuthActivity() {
    }
}
