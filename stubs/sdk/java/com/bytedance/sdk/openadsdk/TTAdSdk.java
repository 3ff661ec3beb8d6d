// A stand-in for the CSJ (Pangle) ad SDK's TTAdSdk (com.bytedance.sdk.openadsdk), not the real SDK: the ad network is not reachable here.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static void init(Context context, TTAdConfig config) {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
