// A stand-in for the CSJ (Pangle) ad SDK's DislikeInfo (com.bytedance.sdk.openadsdk), not the real SDK: the ad network is not reachable here.
package com.bytedance.sdk.openadsdk;

/** The reasons a user may give for disliking an ad. */
public interface DislikeInfo {
}
