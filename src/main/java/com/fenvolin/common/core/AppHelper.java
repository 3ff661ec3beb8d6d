package com.fenvolin.common.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;

import java.util.List;

/** Activity-list and soft-input helpers used by BaseApp's lifecycle callbacks. */
public final class AppHelper {
    private AppHelper() {
    }

    /** Hides the soft input when the activity is stopping (or finishing) so it does not stay up over the next screen. */
    public static void processHideSoftInputOnActivityDestroy(Activity activity, boolean isSave) {
        if (isSave) {
            View focus = activity.getCurrentFocus();
            if (focus != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                }
            }
        }
    }

    public static void fixSoftInputLeaks(Activity activity) {
        KeyboardUtils.fixSoftInputLeaks(activity);
    }

    public static List<Activity> getActivitiesByReflect() {
        return ActivityUtils.getActivityList();
    }
}
