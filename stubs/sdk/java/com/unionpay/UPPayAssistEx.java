// Stand-in for UnionPay's payment control (not the real SDK): a billing service that cannot be
// reached here, so no payment is made. startPay opens PayResultActivity, which answers at once with
// pay_result "cancel", the way the control reports a payment the user did not complete.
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
}
