package com.zt.publicmodule.location.callback;

import com.zt.publicmodule.core.model.CustomLocation;

/** The answer of a LocationHelper: a position, or the reason there is none. */
public interface LocationCallback {
    void onLocationChanged(CustomLocation location);

    void onLocationFailed(int errCode, String errInfo);
}
