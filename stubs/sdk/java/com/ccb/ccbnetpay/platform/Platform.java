// Stand-in for the CCB pay SDK's platform (not the real SDK; billing is not rebuilt): a built pay
// request that, when started with c(), answers unpaid. Only a test's own call (answerNext) sets
// another answer, for the next payment alone.
package com.ccb.ccbnetpay.platform;

import android.app.Activity;

import bank.pay.result.callback.PayCallback;

import java.util.Map;

public class Platform {
    public enum PayStyle { APP_OR_H5_PAY, APP_PAY, H5_PAY }

    private static Map<String, String> next;
    private final Activity activity;
    private final PayCallback callback;
    private final String params;

    public Platform(Activity activity, PayCallback callback, String params) {
        this.activity = activity;
        this.callback = callback;
        this.params = params;
    }

    /** For tests: the bank's answer to the next payment started. */
    public static synchronized void answerNext(Map<String, String> answer) {
        next = answer;
    }

    /** Starts the payment of the request's parameters; the answer comes on the main thread. */
    public void c() {
        Map<String, String> answer;
        synchronized (Platform.class) {
            answer = next;
            next = null;
        }
        final Map<String, String> result = answer;
        activity.runOnUiThread(() -> {
            if (params == null || params.isEmpty()) {
                callback.onFailed("支付参数错误");
            } else if (result == null) {
                callback.onFailed("支付未完成");
            } else {
                callback.onSuccess(result);
            }
        });
    }

    /** What the builders share: the activity, the callback and the pay parameters. */
    public static class Builder<B extends Builder<B>> {
        Activity activity;
        PayCallback callback;
        String params;

        @SuppressWarnings("unchecked")
        public B a(Activity activity) {
            this.activity = activity;
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B a(PayCallback callback) {
            this.callback = callback;
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B a(String params) {
            this.params = params;
            return (B) this;
        }

        public Platform a() {
            return new Platform(activity, callback, params);
        }
    }
}
