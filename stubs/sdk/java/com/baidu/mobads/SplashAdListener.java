// A stand-in for the Baidu Mobads SDK's SplashAdListener, not the real SDK: the ad network is not reachable here.
package com.baidu.mobads;

public interface SplashAdListener {
    void onAdPresent();

    void onAdDismissed();

    void onAdFailed(String reason);

    void onAdClick();

    void onLpClosed();

    void onADLoaded();
}
