package com.fenvolin.bus.homemodule.service;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.zt.publicmodule.core.Constant.AppConstants;
import com.zt.publicmodule.core.model.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The location service's fix: a good one is kept as the current position (AppConstants) and
 * announced as message 1; a refused permission is message 4, any other failure message 2.
 */
class LocationServiceListener implements AMapLocationListener {
    private final LocationService service;

    LocationServiceListener(LocationService service) {
        this.service = service;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location == null) {
            return;
        }
        if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            AppConstants.currentLatitude = location.getLatitude();
            AppConstants.currentLongitude = location.getLongitude();
            EventBus.getDefault().post(new MessageEvent(1));
        } else if (location.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION) {
            EventBus.getDefault().post(new MessageEvent(4));
        } else {
            EventBus.getDefault().post(new MessageEvent(2));
        }
    }
}
