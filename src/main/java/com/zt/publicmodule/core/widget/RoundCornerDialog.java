/*
 * A centred dialog that wraps any layout in RoundCornerDialogStyle. The constructor inflates
 * contentViewID so callers can reach its views through getContentView before showing. onCreate
 * installs that view, makes the dialog non-cancelable and sets the window to 80% of the screen
 * width with wrapped height.
 */
package com.zt.publicmodule.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zt.publicmodule.R;
import com.zt.publicmodule.core.util.DeviceInfo;

/**
 * 圆角自定义对话框
 */
public class RoundCornerDialog extends Dialog {
    private static final String TAG = RoundCornerDialog.class.getSimpleName();
    private View mContentView;

    public RoundCornerDialog(@NonNull Context context, int contentViewID) {
        super(context, R.style.RoundCornerDialogStyle);
        // Inflating here, not in onCreate, lets callers fill in and wire the content before
        // show().
        mContentView = LayoutInflater.from(context).inflate(contentViewID, null);
    }

    public View getContentView() {
        return mContentView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mContentView);

        // Back does not close the dialog either, so the content must offer a way to call dismiss.
        setCancelable(false);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        //设置 宽 占屏幕宽度的80%
        params.width = (int) (0.8 * DeviceInfo.getScreenWidth(getContext()));
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
