package com.fenvolin.busride.busline.trafficplan.activity;

import com.amap.api.maps.AMap;

/** The map picker shows its centre marker once the map is ready. */
class InnerOnMapLoadedListener implements AMap.OnMapLoadedListener {
    private final PickPositionActivity activity;

    InnerOnMapLoadedListener(PickPositionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapLoaded() {
        activity.showCenterMarker();
    }
}
