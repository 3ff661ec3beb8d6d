// A stand-in for the Tencent GDT ad SDK's RewardVideoAD (com.qq.e), not the real SDK: the ad network is not reachable here.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

/** Loading answers, on the main thread, that the network has no ad: NO_AD, "no ad network here". */
public class RewardVideoAD {
    public static final int NO_AD = 5004;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Activity activity, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new AdError(NO_AD, "no ad network here")));
    }

    public void showAD(Activity activity) {
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }
}
