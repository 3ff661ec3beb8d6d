// A stand-in for the Tencent GDT ad SDK's GDTADManager (com.qq.e), not the real SDK: the ad network is not reachable here.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager {
    private static final GDTADManager INSTANCE = new GDTADManager();

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public boolean initWith(Context context, String appId) {
        return true;
    }
}
