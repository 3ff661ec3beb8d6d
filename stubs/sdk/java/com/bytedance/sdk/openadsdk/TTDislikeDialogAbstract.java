// A stand-in for the CSJ (Pangle) ad SDK's TTDislikeDialogAbstract (com.bytedance.sdk.openadsdk), not the real SDK: the ad network is not reachable here.
package com.bytedance.sdk.openadsdk;

import android.app.Dialog;
import android.content.Context;

/** A dislike dialog of the app's own making. */
public abstract class TTDislikeDialogAbstract extends Dialog {

    public TTDislikeDialogAbstract(Context context) {
        super(context);
    }
}
