// A stand-in for the CSJ (Pangle) ad SDK's video model (R8 name multipro.b.a, as the tree names it) (com.bytedance.sdk.openadsdk), not the real SDK: the ad network is not reachable here.
package com.bytedance.sdk.openadsdk.multipro.b;

/** The video model of a feed ad, as getVideoModel returns it. */
public class a_2 {
}
