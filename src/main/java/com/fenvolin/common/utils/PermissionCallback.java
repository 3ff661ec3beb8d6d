package com.fenvolin.common.utils;

import java.util.List;

/**
 * Receives the outcome of a permission request: granted, denied or cancelled.
 */
public interface PermissionCallback {

    /**
     * 权限授予回调
     *
     * @param isAll 是否全部授予权限
     */
    void onGranted(List<String> permissionsGranted, boolean isAll);

    /**
     * @param doNotAskAgain true: 提示框再也不提示了  false 拒绝授予权
     */
    void onDenied(List<String> permissionsDenied, boolean doNotAskAgain);

    void onCancel();
}
