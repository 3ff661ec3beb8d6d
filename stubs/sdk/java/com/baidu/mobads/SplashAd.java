// A stand-in for the Baidu Mobads SDK's SplashAd, not the real SDK: the ad network is not reachable here.
package com.baidu.mobads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.baidu.mobad.feeds.RequestParameters;

/** Like the SDK's, it starts loading when made; here the load answers that there is no ad. */
public class SplashAd {

    public SplashAd(Context context, ViewGroup container, final SplashAdListener listener, String adPlaceId,
                    boolean canClick, RequestParameters parameters, int timeout) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed("no ad network here"));
    }

    public void destroy() {
    }
}
