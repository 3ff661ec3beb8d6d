package com.fenvolin.busride.busline.trafficplan.activity;

import com.amap.api.maps.model.LatLng;
import com.fenvolin.busride.busline.trafficplan.model.TranferStationEntity;
import com.zt.publicmodule.core.model.CustomLocation;
import com.zt.publicmodule.location.callback.LocationCallback;

/** The start of a new route plan is the current position ("我的位置"). */
class RequestLocationCallback implements LocationCallback {
    private final RalnoToActivity activity;

    RequestLocationCallback(RalnoToActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(CustomLocation location) {
        activity.startStation = new TranferStationEntity(TranferStationEntity.MY_LOCATION);
        activity.startStation.setLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
        activity.startStation.setAddressName("我的位置");
        activity.startEditText.setText("我的位置");
        activity.refreshRouteResult();
    }

    @Override
    public void onLocationFailed(int errCode, String errInfo) {
    }
}
