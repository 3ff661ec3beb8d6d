/*
 * Lets a screen get one image as a File, either shot with the camera or picked from the system
 * gallery, through the PictureSelector library. The public entry points first check storage
 * permissions, plus the camera permission for camera flows, with XXPermissions. If any is missing,
 * they show a confirmation dialog and request the permissions only after its positive button is
 * pressed. Once permissions are in place, a private launcher builds a PictureSelector request that
 * either crops, or compresses and copies into the app sandbox, and turns the first returned media
 * into a File. Results and failures reach the caller only through CommonCallBack, with onFailure
 * carrying one of the string codes declared at the top; the object holds no mutable state, so
 * calls need no setup or order.
 */
package com.fenvolin.common.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.net.Uri
import android.os.Environment
import android.view.View
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.fenvolin.common.base.BaseActivity
import com.fenvolin.common.base.BaseApp
import com.fenvolin.common.core.ImageFileCompressEngine
import com.fenvolin.common.core.ImageFileCropEngine
import com.fenvolin.common.dialog.CommonAlertDialog
import com.fenvolin.common.dialog.DialogFactory
import com.fenvolin.common.widget.CommonCallBack
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.luck.picture.lib.basic.PictureSelector
import java.io.File

/**
 * Each call builds its own request, dialog and listeners, and the callBack passed in is the only
 * way a result goes back to the caller.
 */
object CameraPhotoHelper {
    /**
     * Codes passed as the first argument of onFailure: "1" means the permission request was denied
     * this time, "2" means it was denied with do-not-ask-again and the settings page was opened,
     * "3" means a camera flow ended with no media or was cancelled, and "5" means the same for a
     * gallery flow.
     */
    private const val ERROR_CODE_PERMISSION_DENIED: String = "1"
    private const val ERROR_CODE_PERMISSION_DENIED_NO_TIP: String = "2"
    private const val ERROR_CODE_CAMERA_NO_RESULT: String = "3"
    private const val ERROR_CODE_CROP_NO_RESULT: String = "4"
    private const val ERROR_CODE_GALLERY_NO_RESULT: String = "5"

    /**
     * Opens the camera for one image with ImageFileCropEngine attached, so the shot goes through
     * cropping before onResult, and delivers through forResult. The PNG goes into the app-specific
     * Pictures directory under a time-based name: a clock of 12345 ms gives temp12345.png, so
     * names collide only within the same millisecond.
     */
    private fun toCamera(activity: Activity, callBack: CommonCallBack<File>) {
        PictureSelector.create(activity)
            .openCamera(SelectMimeType.ofImage())
            .setCropEngine(ImageFileCropEngine())
            .setCameraImageFormat("png")
            .setCameraImageFormatForQ("png")
            .setOutputCameraDir(
                BaseApp.appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path
            ).setOutputCameraImageFileName("temp" + System.currentTimeMillis() + ".png")
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // Only the first entry of the list is used; a null or empty list is reported as
                // code "3", never as success.
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (!result.isNullOrEmpty()) {
                        // This flow reads the available path, as the other camera flows do.
                        // The file is not checked for existence before onSuccess.
                        callBack.onSuccess(File(result[0].availablePath))
                    } else {
                        callBack.onFailure(ERROR_CODE_CAMERA_NO_RESULT, "获取相机结果失败")
                    }
                }

                // Backing out of the camera uses the same code and message as an empty result, so
                // callers cannot tell the two apart.
                override fun onCancel() {
                    callBack.onFailure(ERROR_CODE_CAMERA_NO_RESULT, "获取相机结果失败")
                }
            })
    }

    /**
     * Camera flow with no crop step: the image passes through ImageFileCompressEngine, and the
     * sandbox engine copies the source path into the app sandbox with SandboxTransformUtils,
     * handing both paths back through call. Unlike toCamera and toCameraWithoutCut, it delivers
     * through forResultActivity.
     */
    private fun toCameraFromFragment(activity: Activity, callBack: CommonCallBack<File>) {
        PictureSelector.create(activity)
            .openCamera(SelectMimeType.ofImage())
            .setCompressEngine(ImageFileCompressEngine())
            .setSandboxFileEngine { context, srcPath, mimeType, call ->
                call?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mimeType))
            }
            .setCameraImageFormat("png").setCameraImageFormatForQ("png")
            .setOutputCameraDir(
                BaseApp.appContext.getExternalFilesDir(
                    Environment.DIRECTORY_PICTURES
                )?.path
            )
            .setOutputCameraImageFileName("temp" + System.currentTimeMillis() + ".png")
            .forResultActivity(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (!result.isNullOrEmpty()) {
                        // The File is built from the first item's path with no check that it
                        // exists.
                        callBack.onSuccess(File(result[0].availablePath))
                    } else {
                        callBack.onFailure(ERROR_CODE_CAMERA_NO_RESULT, "获取相机结果失败")
                    }
                }

                override fun onCancel() {
                    callBack.onFailure(ERROR_CODE_CAMERA_NO_RESULT, "获取相机结果失败")
                }
            })
    }

    /**
     * Same compress and sandbox-copy setup as toCameraFromFragment, but delivered through
     * forResult; tryToCamera reaches it when withCut is false.
     */
    private fun toCameraWithoutCut(activity: Activity, callBack: CommonCallBack<File>) {
        PictureSelector.create(activity)
            .openCamera(SelectMimeType.ofImage())
            .setCompressEngine(ImageFileCompressEngine())
            .setSandboxFileEngine { context, srcPath, mimeType, call ->
                call?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mimeType))
            }
            .setCameraImageFormat("png").setCameraImageFormatForQ("png")
            .setOutputCameraDir(
                BaseApp.appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path
            )
            .setOutputCameraImageFileName("temp" + System.currentTimeMillis() + ".png")
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (!result.isNullOrEmpty()) {
                        // Same result rule as the other camera listeners: first item on success,
                        // code "3" on a null or empty list.
                        callBack.onSuccess(File(result[0].availablePath))
                    } else {
                        callBack.onFailure(ERROR_CODE_CAMERA_NO_RESULT, "获取相机结果失败")
                    }
                }

                override fun onCancel() {
                    callBack.onFailure(ERROR_CODE_CAMERA_NO_RESULT, "获取相机结果失败")
                }
            })
    }


    /**
     * Opens the system gallery with ImageFileCropEngine and delivers through forSystemResult. It
     * is the only flow whose listener checks the returned path on disk before calling onSuccess.
     */
    private fun toGallery(activity: Activity?, callBack: CommonCallBack<File>) {
        PictureSelector.create(activity)
            .openSystemGallery(SelectMimeType.ofImage())
            .setSelectionMode(1)
            .setCropEngine(ImageFileCropEngine())
            .forSystemResult(object : OnResultCallbackListener<LocalMedia> {
                // Checks in three steps: take the first media if there is one, turn a blank
                // availablePath into null, then accept only a path that names an existing regular
                // file. For example, an availablePath of "   " becomes null, so file stays null
                // and the caller gets code "5"; a path to a directory fails isFile and also gives
                // "5".
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    var path: String? = null
                    val media = result?.firstOrNull()

                    var realPath = media?.availablePath
                    if (realPath != null && realPath.isBlank()) {
                        realPath = null
                    }
                    if (realPath != null) path = realPath

                    val file: File? = if (path != null) {
                        File(path)
                    } else {
                        null
                    }
                    if (file != null && file.isFile()) {
                        callBack.onSuccess(file)
                    } else {
                        callBack.onFailure(ERROR_CODE_GALLERY_NO_RESULT, "获取相册结果失败")
                    }
                }

                override fun onCancel() {
                    callBack.onFailure(ERROR_CODE_GALLERY_NO_RESULT, "获取相册结果失败")
                }
            })
    }

    /**
     * Gallery counterpart of toCameraFromFragment: compression plus sandbox copy, no crop, and
     * delivery through forSystemResultActivity instead of forSystemResult.
     */
    private fun toGalleryFromFragment(activity: Activity, callBack: CommonCallBack<File>) {
        PictureSelector.create(activity)
            .openSystemGallery(SelectMimeType.ofImage())
            .setSelectionMode(1)
            .setCompressEngine(ImageFileCompressEngine())
            .setSandboxFileEngine { context, srcPath, mimeType, call ->
                call?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mimeType))
            }
            .forSystemResultActivity(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (!result.isNullOrEmpty()) {
                        // As in the camera flows, the first item's path becomes a File without an
                        // existence check.
                        callBack.onSuccess(File(result[0].availablePath))
                    } else {
                        callBack.onFailure(ERROR_CODE_GALLERY_NO_RESULT, "获取相册结果失败")
                    }
                }

                override fun onCancel() {
                    callBack.onFailure(ERROR_CODE_GALLERY_NO_RESULT, "获取相册结果失败")
                }
            })
    }

    /**
     * Same setup as toGalleryFromFragment but delivered through forSystemResult; tryToGallery
     * reaches it when withCut is false.
     */
    private fun toGalleryWithoutCut(activity: Activity, callBack: CommonCallBack<File>) {
        PictureSelector.create(activity)
            .openSystemGallery(SelectMimeType.ofImage())
            .setSelectionMode(1)
            .setCompressEngine(ImageFileCompressEngine())
            .setSandboxFileEngine { context, srcPath, mimeType, call ->
                call?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mimeType))
            }
            .forSystemResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (!result.isNullOrEmpty()) {
                        callBack.onSuccess(File(result[0].availablePath))
                    } else {
                        callBack.onFailure(ERROR_CODE_GALLERY_NO_RESULT, "获取相册结果失败")
                    }
                }

                override fun onCancel() {
                    callBack.onFailure(ERROR_CODE_GALLERY_NO_RESULT, "获取相册结果失败")
                }
            })
    }

    /**
     * Only tryToPhotoFromFragment reaches this method, with type 0. The gallery opens at once only
     * when both storage permissions are already granted; otherwise the dialog is shown and nothing
     * more happens until its positive button is pressed.
     */
    private fun tryToGalleryFromFragment(activity: BaseActivity, callBack: CommonCallBack<File>) {
        if (XXPermissions.isGranted(activity, Permission.WRITE_EXTERNAL_STORAGE) &&
            XXPermissions.isGranted(
                activity,
                Permission.READ_EXTERNAL_STORAGE
            )
        ) {
            toGalleryFromFragment(activity, callBack)
            return
        }
        // A new dialog is created on each call and shown on the activity's supportFragmentManager
        // at the end; the permission request below runs only from its positive click.
        val cameraDialog = DialogFactory.createAlertDialog(
            "提示", "拍照需要获取相机权限和存储权限",
            "去开启", "取消",
            object : CommonAlertDialog.OnButtonClickListener {
                override fun onPositiveClick(view: View?) {
                    val permissions =
                        arrayOf(Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE)
                    XXPermissions.with(activity).permission(permissions)
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: List<String?>, allGranted: Boolean) {
                                toGalleryFromFragment(activity, callBack)
                            }

                            // With doNotAskAgain the system prompt will not appear again, so the
                            // app's permission settings page is opened for the denied permissions
                            // and code "2" is reported; otherwise code "1" lets the caller ask
                            // again later.
                            override fun onDenied(permissions: List<String?>, doNotAskAgain: Boolean) {
                                if (doNotAskAgain) {
                                    XXPermissions.startPermissionActivity(activity, permissions)
                                    callBack.onFailure(ERROR_CODE_PERMISSION_DENIED_NO_TIP, "权限永久被拒")
                                } else {
                                    callBack.onFailure(ERROR_CODE_PERMISSION_DENIED, "权限本次被拒")
                                }
                            }
                        })
                }

                // Cancelling the dialog calls neither onSuccess nor onFailure, so a caller waiting
                // on callBack gets nothing.
                override fun onNegativeClick(view: View?) {
                }
            })
        cameraDialog.show(activity.supportFragmentManager)
    }

    /**
     * Requires WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE and CAMERA; when all three are
     * already granted it skips the dialog and opens the camera straight away. withCut picks the
     * launcher: true, the default, picks toCamera with cropping, and false picks
     * toCameraWithoutCut with compression and sandbox copy.
     */
    @SuppressLint("CheckResult")
    fun tryToCamera(activity: BaseActivity, callBack: CommonCallBack<File>, withCut: Boolean = true) {
        if (XXPermissions.isGranted(activity, Permission.WRITE_EXTERNAL_STORAGE) &&
            XXPermissions.isGranted(
                activity,
                Permission.READ_EXTERNAL_STORAGE
            ) && XXPermissions.isGranted(
                activity,
                Permission.CAMERA
            )
        ) {
            if (withCut) {
                toCamera(activity, callBack)
            } else {
                toCameraWithoutCut(activity, callBack)
            }
            return
        }
        val cameraDialog = DialogFactory.createAlertDialog(
            "提示", "拍照需要获取相机权限和存储权限",
            "去开启", "取消",
            object : CommonAlertDialog.OnButtonClickListener {
                override fun onPositiveClick(view: View?) {
                    // These are the same three permissions the check above tests, so a full grant
                    // here leads straight to the camera.
                    val permissions = arrayOf(
                        Permission.CAMERA,
                        Permission.WRITE_EXTERNAL_STORAGE,
                        Permission.READ_EXTERNAL_STORAGE
                    )
                    XXPermissions.with(activity).permission(permissions)
                        .request(object : OnPermissionCallback {
                            // The camera opens only when allGranted is true; a partial grant is
                            // reported through onDenied.
                            override fun onGranted(permissions: List<String?>, allGranted: Boolean) {
                                if (!allGranted) return
                                if (withCut) {
                                    toCamera(activity, callBack)
                                } else {
                                    toCameraWithoutCut(activity, callBack)
                                }
                            }

                            // Same denial handling as the gallery flows: code "2" after opening
                            // settings when do-not-ask-again is set, code "1" otherwise.
                            override fun onDenied(permissions: List<String?>, doNotAskAgain: Boolean) {
                                if (doNotAskAgain) {
                                    XXPermissions.startPermissionActivity(activity, permissions)
                                    callBack.onFailure(ERROR_CODE_PERMISSION_DENIED_NO_TIP, "权限永久被拒")
                                } else {
                                    callBack.onFailure(ERROR_CODE_PERMISSION_DENIED, "权限本次被拒")
                                }
                            }
                        })
                }

                override fun onNegativeClick(view: View?) {
                }
            })
        cameraDialog.show(activity.supportFragmentManager)
    }

    /**
     * Same permission gate and dialog as tryToCamera, but always launches toCameraFromFragment, so
     * there is no withCut choice; tryToPhotoFromFragment reaches it with type 1.
     */
    @SuppressLint("CheckResult")
    fun tryToCameraFromFragment(activity: BaseActivity, callBack: CommonCallBack<File>) {
        if (XXPermissions.isGranted(activity, Permission.WRITE_EXTERNAL_STORAGE) &&
            XXPermissions.isGranted(
                activity,
                Permission.READ_EXTERNAL_STORAGE
            ) && XXPermissions.isGranted(
                activity,
                Permission.CAMERA
            )
        ) {
            toCameraFromFragment(activity, callBack)
            return
        }
        val cameraDialog = DialogFactory.createAlertDialog(
            "提示", "拍照需要获取相机权限和存储权限",
            "去开启", "取消",
            object : CommonAlertDialog.OnButtonClickListener {
                override fun onPositiveClick(view: View?) {
                    val permissions = arrayOf(
                        Permission.CAMERA,
                        Permission.WRITE_EXTERNAL_STORAGE,
                        Permission.READ_EXTERNAL_STORAGE
                    )
                    XXPermissions.with(activity).permission(permissions)
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: List<String?>, allGranted: Boolean) {
                                // A partial grant returns here without opening the camera or
                                // touching callBack.
                                if (!allGranted) return
                                toCameraFromFragment(activity, callBack)
                            }

                            override fun onDenied(permissions: List<String?>, doNotAskAgain: Boolean) {
                                if (doNotAskAgain) {
                                    XXPermissions.startPermissionActivity(activity, permissions)
                                    callBack.onFailure(ERROR_CODE_PERMISSION_DENIED_NO_TIP, "权限永久被拒")
                                } else {
                                    callBack.onFailure(ERROR_CODE_PERMISSION_DENIED, "权限本次被拒")
                                }
                            }
                        })
                }

                override fun onNegativeClick(view: View?) {
                }
            })
        cameraDialog.show(activity.supportFragmentManager)
    }

    /**
     * Gallery entry point that needs only the two storage permissions. withCut true routes to
     * toGallery, which crops and checks the file; false routes to toGalleryWithoutCut, which
     * compresses and copies to the sandbox.
     */
    fun tryToGallery(activity: BaseActivity, callBack: CommonCallBack<File>, withCut: Boolean = true) {
        if (XXPermissions.isGranted(activity, Permission.WRITE_EXTERNAL_STORAGE) &&
            XXPermissions.isGranted(
                activity,
                Permission.READ_EXTERNAL_STORAGE
            )
        ) {
            if (withCut) {
                toGallery(activity, callBack)
            } else {
                toGalleryWithoutCut(activity, callBack)
            }
            return
        }
        val cameraDialog = DialogFactory.createAlertDialog(
            "提示", "拍照需要获取相机权限和存储权限",
            "去开启", "取消",
            object : CommonAlertDialog.OnButtonClickListener {
                override fun onPositiveClick(view: View?) {
                    val permissions =
                        arrayOf(Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE)
                    XXPermissions.with(activity).permission(permissions)
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: List<String?>, allGranted: Boolean) {
                                if (withCut) {
                                    toGallery(activity, callBack)
                                } else {
                                    toGalleryWithoutCut(activity, callBack)
                                }
                            }

                            override fun onDenied(permissions: List<String?>, doNotAskAgain: Boolean) {
                                if (doNotAskAgain) {
                                    XXPermissions.startPermissionActivity(activity, permissions)
                                    callBack.onFailure(ERROR_CODE_PERMISSION_DENIED_NO_TIP, "权限永久被拒")
                                } else {
                                    callBack.onFailure(ERROR_CODE_PERMISSION_DENIED, "权限本次被拒")
                                }
                            }
                        })
                }

                override fun onNegativeClick(view: View?) {
                }
            })
        cameraDialog.show(activity.supportFragmentManager)
    }


    /**
     * Type 0 opens the camera and 1 the gallery, both with cropping; any other value does nothing
     * and never calls callBack.
     */
    fun tryToPhoto(activity: BaseActivity, type: Int, callBack: CommonCallBack<File>) {
        when (type) {
            0 -> tryToCamera(activity, callBack)
            1 -> tryToGallery(activity, callBack)
        }
    }

    /**
     * Unlike tryToPhoto, here 0 opens the gallery and 1 the camera, both through the fragment
     * variants without cropping; any other value does nothing.
     */
    fun tryToPhotoFromFragment(activity: BaseActivity, type: Int, callBack: CommonCallBack<File>) {
        when (type) {
            0 -> tryToGalleryFromFragment(activity, callBack)
            1 -> tryToCameraFromFragment(activity, callBack)
        }
    }

    /**
     * Same mapping as tryToPhoto, 0 for camera and 1 for gallery, but with withCut false, so both
     * go through compression and sandbox copy instead of cropping.
     */
    fun tryToPhotoWithoutCut(activity: BaseActivity, type: Int, callBack: CommonCallBack<File>) {
        when (type) {
            0 -> tryToCamera(activity, callBack, false)
            1 -> tryToGallery(activity, callBack, false)
        }
    }

    /**
     * 获取系统相册
     */
    fun toGalleryDefault(activity: Activity, callBack: CommonCallBack<Uri>) {
        // Hands the selection to SDKUtil.gotoChoosePhoto, returns a Uri instead of a File, and
        // makes no permission check here. The lambda's first argument is compared with
        // Activity.RESULT_OK, and any other value gives code "5".
        SDKUtil.gotoChoosePhoto(activity) { requestCode, data ->
            if (requestCode != Activity.RESULT_OK) {
                callBack.onFailure(ERROR_CODE_GALLERY_NO_RESULT, "获取相册结果失败")
            } else {
                // data?.data is null when the Intent or its data is missing, and that null is
                // still passed to onSuccess.
                val uri = data?.data
                callBack.onSuccess(uri)
            }
        }
    }
}
