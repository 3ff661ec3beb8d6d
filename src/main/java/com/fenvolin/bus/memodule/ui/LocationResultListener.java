package com.fenvolin.bus.memodule.ui;

import com.zt.publicmodule.core.Constant.AppConstants;
import com.zt.publicmodule.core.model.CustomLocation;
import com.zt.publicmodule.location.callback.LocationCallback;

/** The fix made once location is switched on in settings: kept as the current position. */
class LocationResultListener implements LocationCallback {
    private final SettingSoftActivity activity;

    LocationResultListener(SettingSoftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(CustomLocation location) {
        AppConstants.currentLatitude = location.getLatitude();
        AppConstants.currentLongitude = location.getLongitude();
    }

    @Override
    public void onLocationFailed(int errCode, String errInfo) {
        activity.locationText.setText("点击设置");
    }
}
