// A stand-in for the Alipay SDK's PayTask (a billing service), not the real SDK: no payment is made and
// every order answers "6001" (the user left without paying). Only a test's own call to
// answerNextPayWith may choose another answer, once.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String UNPAID = "6001";
    private static String nextStatus;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: the status the next payV2 call answers with. */
    public static synchronized void answerNextPayWith(String resultStatus) {
        nextStatus = resultStatus;
    }

    private static synchronized String takeStatus() {
        String status = nextStatus != null ? nextStatus : UNPAID;
        nextStatus = null;
        return status;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        String status = takeStatus();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", UNPAID.equals(status) ? "no payment made" : "");
        return result;
    }

    public String getVersion() {
        return "stand-in";
    }
}
