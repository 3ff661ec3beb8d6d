package com.belrifen.lib.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.fenvolin.common.constants.AppConfig;

public final class CodeUtils {
    private CodeUtils() {
    }

    /** The app's key at the account service: the ride-code vendor's app id the app is configured with. */
    public static String getAppKey(Context context) {
        return AppConfig.XIAOMA_APP_ID;
    }

    public static boolean isWeChatInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
