package com.veldevia.proxy.customui;

import android.util.Log;

/** The proxy's log for its views (tag "YJYZ"). */
public class CustomLogger {
    private static final CustomLogger INSTANCE = new CustomLogger();

    public static CustomLogger getInstance() {
        return INSTANCE;
    }

    public void error(Throwable t) {
        Log.e("YJYZ", String.valueOf(t), t);
    }

    public void warn(Throwable t) {
        Log.w("YJYZ", String.valueOf(t), t);
    }
}
