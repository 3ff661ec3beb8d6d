package com.fenvolin.busride.busline.trafficplan.activity;

import com.amap.api.services.core.LatLonPoint;
import com.zt.publicmodule.core.model.CustomLocation;
import com.zt.publicmodule.core.util.ToastUtil;
import com.zt.publicmodule.location.callback.LocationCallback;

/** The address picker's "current position": the located point is looked up for its places. */
class LocateCallback implements LocationCallback {
    private final PickOftenUseAddressActivity activity;

    LocateCallback(PickOftenUseAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(CustomLocation location) {
        activity.currentPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
        activity.reverseGeocodeCurrent();
    }

    @Override
    public void onLocationFailed(int errCode, String errInfo) {
        activity.dismissLoading();
        ToastUtil.show("定位失败");
    }
}
