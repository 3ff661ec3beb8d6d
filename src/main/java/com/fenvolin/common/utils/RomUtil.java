package com.fenvolin.common.utils;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/** The vendor system the phone runs (MIUI, EMUI, OPPO, QIHU, FLYME), from its build properties. */
public final class RomUtil {
    private RomUtil() {
    }

    public static String getName() {
        if (!TextUtils.isEmpty(prop("ro.miui.ui.version.name"))) return "MIUI";
        if (!TextUtils.isEmpty(prop("ro.build.version.emui"))) return "EMUI";
        if (!TextUtils.isEmpty(prop("ro.build.version.opporom"))) return "OPPO";
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toUpperCase();
        if (manufacturer.contains("QIKU") || manufacturer.contains("360")) return "QIHU";
        if (Build.DISPLAY != null && Build.DISPLAY.toUpperCase().contains("FLYME")) return "FLYME";
        return manufacturer;
    }

    private static String prop(String name) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            return (String) get.invoke(null, name);
        } catch (Exception e) {
            return "";
        }
    }
}
