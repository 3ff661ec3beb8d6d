/*
 * Shows an explanatory alert before requesting runtime permissions through XXPermissions, and
 * limits how often that alert comes back. showPermissionDialog returns early when all permissions
 * are granted or a dialog is already up. Otherwise it shows the alert only if a denied permission
 * is repeatable or has no shown flag in SpUtil. Either button marks every denied permission as
 * shown, and the positive one hands them to requestPermission, which forwards the XXPermissions
 * result to the caller's PermissionCallback.
 */
package com.fenvolin.common.utils

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.fenvolin.common.base.BaseApp
import com.fenvolin.common.dialog.CommonAlertDialog
import com.fenvolin.common.dialog.DialogFactory
import com.fenvolin.common.extension.d

object PrivacyDialogUtil {
    const val TAG = "PrivacyDialogUtil"
    private const val PREF_PREFIX = "privacy_dialog_"
    /**
     * Maps a permission name to its repeatable flag; it lives only in this object, so it is empty
     * again in a new process, and a missing entry counts as not repeatable.
     */
    private val permissionDialogControlMap = mutableMapOf<String, Boolean>()
    /**
     * Set when a dialog is shown and cleared by either button.
     */
    private var currentDialog: CommonAlertDialog? = null

    private fun requestPermission(permissions: List<String>, callback: PermissionCallback) {
        // Needs BaseApp.baseApp to be set and the top activity to be a FragmentActivity, otherwise
        // the !! or the cast throws.
        val activity = BaseApp.baseApp!!.topActivity as FragmentActivity
        XXPermissions.with(activity).permission(permissions).request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                callback.onGranted(permissions, all)
            }

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                callback.onDenied(permissions, never)
            }
        })
    }

    private fun getStorageKey(permission: String): String {
        // Dots become underscores, so "android.permission.CAMERA" gives the key
        // "privacy_dialog_android_permission_CAMERA".
        return PREF_PREFIX + permission.replace(".", "_")
    }

    private fun hasDialogShown(permission: String): Boolean {
        return SpUtil.getBoolean(getStorageKey(permission), false)
    }

    private fun markDialogAsShown(permission: String) {
        SpUtil.put(getStorageKey(permission), true)
    }

    fun resetDialogState(permission: String) {
        // Once the key is removed, hasDialogShown falls back to false, so the dialog can appear
        // again for this permission.
        SpUtil.removeValueForKey(getStorageKey(permission))
    }

    fun setPermissionDialogRepeatable(permission: String, repeatable: Boolean) {
        permissionDialogControlMap[permission] = repeatable
    }

    fun showPermissionDialog(
        title: String = "提示",
        content: String,
        permissions: List<String>,
        callback: PermissionCallback,
    ) {
        if (XXPermissions.isGranted(BaseApp.appContext, permissions)) {
            "权限已被授予".d(TAG)
            callback.onGranted(permissions.toMutableList(), true)
            return
        }
        if (currentDialog?.isShowing() == true) {
            "权限弹窗已在显示中，跳过重复调用".d(TAG)
            // Returns without calling the callback, so the caller gets no result for this request.
            return
        }
        val deniedPermissions = XXPermissions.getDenied(BaseApp.appContext, permissions)!!
        // Show the dialog if any denied permission is repeatable or has not been asked about yet
        val showControlledDialog = deniedPermissions.any { permission ->
            val allowRepeat = permissionDialogControlMap[permission] == true
            allowRepeat || !hasDialogShown(permission)
        }
        // E.g. denied [CAMERA, RECORD_AUDIO] with only CAMERA marked and neither repeatable:
        // RECORD_AUDIO is unmarked, so the dialog shows; onCancel comes here only when every
        // denied permission is marked and none is repeatable.
        if (!showControlledDialog) {
            callback.onCancel()
            return
        }
        val fragment = DialogFactory.createAlertDialog(title,
            content,
            "确定",
            "取消",
            object : CommonAlertDialog.OnButtonClickListener {
                override fun onPositiveClick(view: View) {
                    currentDialog = null
                    // Marks all denied permissions, including ones marked before, so later calls
                    // skip them unless they are made repeatable or reset.
                    for (permission in deniedPermissions) {
                        markDialogAsShown(permission)
                    }
                    requestPermission(deniedPermissions, callback)
                }
                override fun onNegativeClick(view: View) {
                    currentDialog = null
                    for (permission in deniedPermissions) {
                        markDialogAsShown(permission)
                    }
                    callback.onCancel()
                }
            })
        currentDialog = fragment
        fragment.show((BaseApp.baseApp!!.topActivity as FragmentActivity).supportFragmentManager)
    }
}
