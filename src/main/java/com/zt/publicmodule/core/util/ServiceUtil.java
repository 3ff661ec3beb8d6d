package com.zt.publicmodule.core.util;

import android.app.Service;

/** Bookkeeping of the old modules' background services. */
public class ServiceUtil {

    /** Logs that a service has ended. */
    public static void onServiceDestroyed(Service service, Class<? extends Service> cls) {
        LogUtil.info("ServiceUtil", cls.getSimpleName() + " destroyed");
    }
}
