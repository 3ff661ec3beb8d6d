package com.zt.publicmodule.location.listener;

import com.zt.publicmodule.core.model.CustomLocation;

/** A screen that shows the located position: a fix goes to showLocationMarker, a failure to onResult. */
public interface LocationCallback extends com.zt.publicmodule.location.callback.LocationCallback {
    void showLocationMarker(CustomLocation location);

    void onResult(int code, String msg);

    @Override
    default void onLocationChanged(CustomLocation location) {
        showLocationMarker(location);
    }

    @Override
    default void onLocationFailed(int errCode, String errInfo) {
        onResult(errCode, errInfo);
    }
}
