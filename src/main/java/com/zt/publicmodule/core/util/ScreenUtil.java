package com.zt.publicmodule.core.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class ScreenUtil {

    /** The system's status_bar_height dimension, or 0 where the platform has none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Whole metres between two points given as longitude and latitude (great-circle distance). */
    public static int getDistance(double lng1, double lat1, double lng2, double lat2) {
        double r1 = Math.toRadians(lat1), r2 = Math.toRadians(lat2);
        double dLat = r2 - r1, dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(r1) * Math.cos(r2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (int) Math.round(6378137 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    /** Whether the display is longer than 16:9 (an 18:9 screen or longer, less its bars). */
    public static boolean isLongScreen() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        return shortSide > 0 && (float) longSide / shortSide > 1.86f;
    }
}
