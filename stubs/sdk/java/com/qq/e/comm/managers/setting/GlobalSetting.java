// A stand-in for the Tencent GDT ad SDK's GlobalSetting (com.qq.e), not the real SDK: the ad network is not reachable here.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {

    public static void setChannel(int channel) {
    }

    public static void setEnableMediationTool(boolean enable) {
    }
}
