// A stand-in for the Baidu Mobads SDK's InterstitialAdListener, not the real SDK: the ad network is not reachable here.
package com.baidu.mobads;

public interface InterstitialAdListener {
    void onAdReady();

    void onAdPresent();

    void onAdClick(InterstitialAd ad);

    void onAdDismissed();

    void onAdFailed(String reason);
}
