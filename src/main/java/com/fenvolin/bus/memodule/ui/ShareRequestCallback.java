package com.fenvolin.bus.memodule.ui;

import com.fenvolin.common.utils.PermissionCallback;

import java.util.List;

/** With storage granted the share targets are offered; refused, nothing is shared. */
class ShareRequestCallback implements PermissionCallback {
    private final AboutWbusActivity activity;

    ShareRequestCallback(AboutWbusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(List<String> permissionsGranted, boolean isAll) {
        if (isAll) {
            activity.showShareDialog();
        }
    }

    @Override
    public void onDenied(List<String> permissionsDenied, boolean doNotAskAgain) {
    }

    @Override
    public void onCancel() {
    }
}
