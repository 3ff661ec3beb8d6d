package com.belrifen.lib.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    /** Logs only in a debuggable build. */
    public static void log(Context context, String msg) {
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) Log.d("AccountCode", msg);
    }
}
