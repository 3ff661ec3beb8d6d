// A stand-in for the CSJ (Pangle) ad SDK's TTAppDownloadListener (com.bytedance.sdk.openadsdk), not the real SDK: the ad network is not reachable here.
package com.bytedance.sdk.openadsdk;

/** The progress of an app download that an ad started. */
public interface TTAppDownloadListener {
}
