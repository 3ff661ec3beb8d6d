// A stand-in for the DCloud uni-MP runtime's splash-view hook (the mini-program runtime is a host program
// no registry serves), not the real SDK.
package io.dcloud.feature.sdk.Interface;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface IDCUniMPAppSplashView {
    View getSplashView(Context context, String appid, String isLongPressReload, String isEveryStartCallback);

    void onCloseSplash(ViewGroup rootView);
}
