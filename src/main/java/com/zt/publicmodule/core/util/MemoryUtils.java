package com.zt.publicmodule.core.util;

import android.app.Application;
import android.content.ComponentCallbacks2;

public class MemoryUtils {

    /** Called as a screen closes: lets the app drop the memory its UI no longer shows. */
    public static void releaseMemory(Application application) {
        if (application != null) {
            application.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        }
    }

    /** The app's WeChat app id (the one the current app registers with WeChat). */
    public static String getWeChatAppId(android.content.Context context) {
        return com.fenvolin.common.BuildConfig.WX_APP_ID;
    }
}
