// A stand-in for the Tencent GDT ad SDK's UnifiedInterstitialAD (com.qq.e), not the real SDK: the ad network is not reachable here.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

/** Loading answers, on the main thread, that the network has no ad: NO_AD, "no ad network here". */
public class UnifiedInterstitialAD {
    public static final int NO_AD = 5004;
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(NO_AD, "no ad network here")));
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public void showFullScreenAD(Activity activity) {
    }

    /** Without a loaded ad there is no pattern (a video ad is 2). */
    public int getAdPatternType() {
        return 0;
    }

    /** Without a loaded ad it is never valid. */
    public boolean isValid() {
        return false;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
    }

    public void show() {
    }

    public void destroy() {
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }
}
