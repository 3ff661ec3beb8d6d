package com.fenvolin.busride.busline.trafficplan.activity;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.zt.publicmodule.core.model.CustomLocation;
import com.zt.publicmodule.location.callback.LocationCallback;

/** The map picker's locate button: the map moves to the current position. */
class LocateRunnable implements LocationCallback {
    private final PickPositionActivity activity;

    LocateRunnable(PickPositionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(CustomLocation location) {
        activity.myLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        activity.aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(activity.myLatLng, 16));
    }

    @Override
    public void onLocationFailed(int errCode, String errInfo) {
    }
}
