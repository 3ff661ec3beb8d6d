// A stand-in for China Unicom's one-key sign-in SDK (not the real SDK): set-up calls only.
package com.sdk.base.module.manager;

import android.content.Context;

public class SDKManager {
    public static void setUseCache(boolean useCache) {
    }

    public static void init(Context context, String clientId, String clientSecret) {
    }

    public static void setDebug(boolean debug) {
    }

    public static void releaseConnect(Context context) {
    }
}
