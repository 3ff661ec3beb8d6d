package com.fenvolin.bus.memodule.ui;

import com.fenvolin.common.utils.PermissionCallback;
import com.zt.publicmodule.core.util.permission.PermissionUtil;

import java.util.List;

/** The location permission's answer: once granted, the location row goes on as on a return from settings. */
class LocationPermissionListener implements PermissionCallback {
    private final SettingSoftActivity activity;

    LocationPermissionListener(SettingSoftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(List<String> permissionsGranted, boolean isAll) {
        if (PermissionUtil.isLocationServiceEnabled(activity)) {
            activity.locationText.setText("已开通");
            activity.startLocating();
        } else {
            activity.openLocationSettings();
        }
    }

    @Override
    public void onDenied(List<String> permissionsDenied, boolean doNotAskAgain) {
        activity.locationText.setText("点击设置");
    }

    @Override
    public void onCancel() {
    }
}
