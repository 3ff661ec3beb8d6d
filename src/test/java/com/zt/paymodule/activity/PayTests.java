package com.zt.paymodule.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** What the pay module's screen tests share: the logged-in user, waiting for answers, the toast. */
public final class PayTests {
    private PayTests() {
    }

    public static void login(String userId) {
        Context app = RuntimeEnvironment.getApplication();
        com.zt.publicmodule.core.Constant.AppConstants.init(app);
        // the toasts' library keeps the application it was first given; each test has a new one
        com.blankj.utilcode.util.Utils.init((android.app.Application) app);
        // the old modules read the user through the context attached first (once per JVM)
        com.zt.publicmodule.core.Constant.AppContextHolder.getContext()
                .getSharedPreferences("xiaoma_user", Context.MODE_PRIVATE).edit()
                .putString("user", "{\"loginAccountId\":\"" + userId + "\"}").commit();
    }

    /** Runs the main looper until done holds (the stub server answers on other threads). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The latest toast's text; the app's toasts carry it in their own view. */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : textIn(toast.getView());
    }

    private static String textIn(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = textIn(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }
}
