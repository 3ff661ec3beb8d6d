// A stand-in for the CSJ (Pangle) ad SDK's TTSplashAd (com.bytedance.sdk.openadsdk), not the real SDK: the ad network is not reachable here.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTSplashAd {

    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    View getSplashView();

    void setNotAllowSdkCountdown();

    void setSplashInteractionListener(AdInteractionListener listener);
}
