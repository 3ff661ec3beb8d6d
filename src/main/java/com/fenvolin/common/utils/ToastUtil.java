/*
 * Shows toasts in the middle of the screen. String and resource-id calls with long duration pass
 * through showImpl, which runs showSingleToast on a thread with a Looper; there it builds a styled
 * platform toast. Short calls go straight to the ToastUtils builder from the blankj utilcode
 * library.
 */
package com.fenvolin.common.utils;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvolin.common.base.BaseApp;
import com.fenvolin.common.extension.CommonExtensionKt;
import com.fenvolin.common.extension.ViewExtensionKt;

import com.blankj.utilcode.util.ToastUtils;

public final class ToastUtil {
    private static final Toast toast = null;
    public static final ToastUtil INSTANCE = new ToastUtil();

    public static void showLong(String content) {
        showImpl(content, 1);
    }

    public static void showLong(int id) {
        // Looks the resource id up through the application's resources, then follows the string
        // path.
        String string = BaseApp.Companion.getBaseApp().getResources().getString(id);
        showLong(string);
    }

    public static void showShort(int str) {

        // Gravity 17 is Gravity.CENTER, with no offset.
        ToastUtils.make().setGravity(17, 0, 0).show(str);
    }

    public static void showShort(String str) {

        ToastUtils.make().setGravity(17, 0, 0).show(str);
    }

    private ToastUtil() {
    }

    private static void showImpl(String str, int i) {
        // A Toast needs a Looper on the calling thread. A thread without one hands the toast
        // to the main thread.
        if (Looper.myLooper() == null) {
            new Handler(Looper.getMainLooper()).post(() -> showSingleToast(str, i));
        } else {
            showSingleToast(str, i);
        }
    }

    private static void showSingleToast(String str, int i) {
        // Null or empty text shows nothing.
        if (str == null || str.length() == 0) {
            return;
        }
        Toast toast2 = toast;
        if (toast2 == null) {
            // Maps 0 to Toast.LENGTH_SHORT and any other value to LENGTH_LONG.
            Toast makeText = Toast.makeText(BaseApp.Companion.getAppContext(), str, i == 0 ? 0 : 1);
            View view = makeText.getView();
            // getView can return null, so every styling step checks it before use. The background
            // is translucent black with rounded corners.
            if (view != null) {
                ViewExtensionKt.radiusBg(view, Color.parseColor("#50000000"), 6);
            }
            View view2 = makeText.getView();
            if (view2 != null) {
                view2.setMinimumHeight(CommonExtensionKt.getPx(12));
            }
            View view3 = makeText.getView();
            if (view3 != null) {
                int px = CommonExtensionKt.getPx(12);
                view3.setPadding(px, px, px, px);
            }
            View view4 = makeText.getView();
            TextView textView = view4 != null ? (TextView) view4.findViewById(android.R.id.message) : null;
            if (textView != null) {
                // -1 is the int form of opaque white.
                textView.setTextColor(-1);
            }
            makeText.setGravity(17, 0, 0);
            makeText.show();
            return;
        }
        toast2.setText(str);
    }
}
