package com.fenvolin.busride.busline.trafficplan.fragment;

import com.amap.api.maps.model.LatLng;
import com.zt.publicmodule.core.model.CustomLocation;
import com.zt.publicmodule.core.util.ToastUtil;
import com.zt.publicmodule.location.callback.LocationCallback;

/** The position button: the map moves to the located point. */
class LocateClickCallback implements LocationCallback {
    private final TrafficPlanFragment fragment;

    LocateClickCallback(TrafficPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLocationChanged(CustomLocation location) {
        fragment.moveCameraTo(new LatLng(location.getLatitude(), location.getLongitude()));
    }

    @Override
    public void onLocationFailed(int errCode, String errInfo) {
        ToastUtil.show("定位失败");
    }
}
