/*
 * A full-screen loading overlay. The constructor sizes the window to the screen dimensions from
 * DeviceInfo, centres it and turns off dimming, and onCreate shows load_layout.
 */
package com.zt.publicmodule.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import com.zt.publicmodule.R;
import com.zt.publicmodule.core.util.DeviceInfo;

/**
 * 加载显示的dialog
 */
public class LoadingDialog extends Dialog {

    private WindowManager.LayoutParams lp;

    public LoadingDialog(Context context) {
        super(context, R.style.loading_notification);
        lp = getWindow().getAttributes();
        lp.height = DeviceInfo.getScreenHeight(context);
        lp.width = DeviceInfo.getScreenWidth(context);
        lp.gravity = Gravity.CENTER;
        // A dim amount of 0 leaves the screen behind unshaded; alpha 0.99 keeps the window very
        // slightly see-through.
        lp.dimAmount = 0f;
        lp.alpha = 0.99f;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.load_layout);
    }
}
