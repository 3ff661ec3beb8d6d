// A stand-in for the Tencent GDT ad SDK's SplashAD (com.qq.e), not the real SDK: the ad network is not reachable here.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

/** Fetching answers, on the main thread, that the network has no ad: NO_AD, "no ad network here". */
public class SplashAD {
    public static final int NO_AD = 5004;
    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int timeout) {
        this.listener = listener;
    }

    public SplashAD(Activity activity, View skipView, String posId, SplashADListener listener, int timeout) {
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(NO_AD, "no ad network here")));
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }
}
