package com.fenvolin.busride.busline.trafficplan.activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.services.core.LatLonPoint;

/** The map picker: the point under the centre marker, once the map stops, is looked up for its places. */
class InnerOnCameraChangeListener implements AMap.OnCameraChangeListener {
    private final PickPositionActivity activity;

    InnerOnCameraChangeListener(PickPositionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraChange(CameraPosition position) {
        if (activity.positionMarker != null) {
            activity.positionMarker.setPosition(position.target);
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        activity.centerPoint = new LatLonPoint(position.target.latitude, position.target.longitude);
        activity.reverseGeocode();
    }
}
