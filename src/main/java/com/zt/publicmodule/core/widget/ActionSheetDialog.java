/*
 * A bottom sheet dialog. The given layout is inflated up front so callers can reach its views
 * through getContentView. On creation the dialog is placed at the bottom of the screen at full
 * width and at its own height.
 */
package com.zt.publicmodule.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zt.publicmodule.R;

public class ActionSheetDialog extends Dialog {

    private static final String TAG = "ActionSheetDialog";

    private View mContentView;

    public ActionSheetDialog(Context context, int contentLayoutId) {
        super(context, R.style.slideDialog);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The view is inflated with no parent, so the root's layout params are dropped; the window
        // settings in onCreate size it instead.
        mContentView = layoutInflater.inflate(contentLayoutId, null);
    }

    public View getContentView() {
        return mContentView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mContentView);
        // Back presses and outside taps do not dismiss it; callers must call dismiss themselves.
        setCancelable(false);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        } else {
            Log.w(TAG, "window is null!");
        }
    }
}
