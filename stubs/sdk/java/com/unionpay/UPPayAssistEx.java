// Stand-in for UnionPay's payment control (not the real SDK): a billing service that cannot be
// reached here, so no payment is made. startPay opens PayResultActivity, which answers at once with
// pay_result "cancel", the way the control reports a payment the user did not complete. The
// device has no phone pay (SE) either.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class UPPayAssistEx {
    /** The request code the control starts its screen with. */
    public static final int REQUEST_CODE = 10;

    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        if (!(context instanceof Activity) || tn == null || tn.isEmpty()) return -1;
        Intent intent = new Intent(context, PayResultActivity.class).putExtra("tn", tn).putExtra("mode", mode);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        return 0;
    }

    /** Pays through the phone's own pay (seType); it runs in the same control and answers the same way. */
    public static int startSEPay(Context context, String spId, String sysProvider, String tn, String mode, String seType) {
        return startPay(context, spId, sysProvider, tn, mode);
    }

    /** Asks which phone pay the device has: this device has none, so the callback gets an error, on the main thread. */
    public static int getSEPayInfo(Context context, UPQuerySEPayInfoCallback callback) {
        new android.os.Handler(android.os.Looper.getMainLooper())
                .post(() -> callback.onError("", "", "01", "手机不支持手机支付"));
        return 0;
    }
}
