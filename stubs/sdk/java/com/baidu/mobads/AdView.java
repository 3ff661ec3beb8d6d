// A stand-in for the Baidu Mobads SDK's AdView, not the real SDK: the ad network is not reachable here.
package com.baidu.mobads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

/** The banner view; its load answers, once a listener is set, that there is no ad. */
public class AdView extends RelativeLayout {

    public AdView(Context context, String adPlaceId) {
        super(context);
    }

    public void setListener(final AdViewListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed("no ad network here"));
    }

    public void destroy() {
    }
}
