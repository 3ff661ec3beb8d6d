package com.zt.publicmodule.core.util;

import android.app.Activity;

import com.fenvolin.common.utils.LoginHelper;

/** Opens the app's login (one-tap or the login screen, as LoginHelper chooses). */
public class LoginNavigator {
    public static void navigateToLogin(Activity activity) {
        LoginHelper.INSTANCE.startLogin(null);
    }

    public static void navigate(Activity activity) {
        navigateToLogin(activity);
    }
}
