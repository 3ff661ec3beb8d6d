package com.fenvolin.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

/** The app's version name as the package manager reports it. */
public final class VersionUtil {
    private VersionUtil() {
    }

    public static String getVersion(Context context) {
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
