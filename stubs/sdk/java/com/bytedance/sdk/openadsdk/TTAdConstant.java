// A stand-in for the CSJ (Pangle) ad SDK's TTAdConstant (com.bytedance.sdk.openadsdk), not the real SDK: the ad network is not reachable here.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {

    public enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
