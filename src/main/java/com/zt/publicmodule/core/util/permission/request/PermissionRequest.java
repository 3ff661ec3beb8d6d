package com.zt.publicmodule.core.util.permission.request;

import android.Manifest;
import android.app.Activity;

import com.fenvolin.common.utils.PermissionCallback;
import com.fenvolin.common.utils.PrivacyDialogUtil;

import java.util.Arrays;
import java.util.List;

/**
 * A permission request of the old modules, with the reason shown first: kind 2 asks for storage,
 * kind 3 for location. It goes through the app's permission dialog (PrivacyDialogUtil).
 */
public class PermissionRequest {
    private final Activity activity;

    private PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    public static PermissionRequest with(Activity activity) {
        return new PermissionRequest(activity);
    }

    public void request(String reason, int kind, PermissionCallback callback) {
        List<String> permissions = kind == 2
                ? Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                : Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        PrivacyDialogUtil.INSTANCE.showPermissionDialog("权限申请", reason, permissions, callback);
    }
}
