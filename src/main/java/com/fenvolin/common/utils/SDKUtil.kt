package com.fenvolin.common.utils

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.FileProvider
import com.fenvolin.common.base.BaseActivity
import com.fenvolin.common.base.BaseApp
import com.fenvolin.common.core.ActivityResultCallBack
import com.fenvolin.common.core.ActivityResultHelper
import java.io.File

object SDKUtil {

    private const val FILE_PROVIDER_AUTHORITY = "com.example.busapp.fileProvider"

    /**
     * Sent as the package-name extra to the Huawei, OPPO, Meizu and 360 screens.
     */
    private const val APPLICATION_ID = "com.example.busapp"

    /**
     * 跳转权限设置界面
     * @param activity 活动
     */
    fun goToPermissionSetting(activity: Activity) {
        // E.g. "QIHU" goes to _360; any name not listed goes to app details, and if starting that
        // throws, the general settings screen opens.
        when (RomUtil.getName()) {
            "MIUI" -> Xiaomi(activity)
            "EMUI" -> Huawei(activity)
            "OPPO" -> OPPO(activity)
            "QIHU" -> _360(activity)
            "FLYME" -> Meizu(activity)
            else -> try {
                openAppDetailSetting(activity)
            } catch (e: Exception) {
                SystemConfig(activity)
            }
        }
    }

    /**
     * 跳转系统设置界面
     * @param activity 活动
     */
    fun SystemConfig(activity: Activity) {
        val intent = Intent(Settings.ACTION_SETTINGS)
        activity.startActivity(intent)
    }

    /**
     * 跳转应用设置界面
     * @param activity 活动
     */
    fun Huawei(activity: Activity) {
        try {
            val intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("packageName", APPLICATION_ID)
            val comp = ComponentName(
                "com.huawei.systemmanager",
                "com.huawei.permissionmanager.ui.MainActivity"
            )
            intent.component = comp
            // If startActivity throws, for example because that component is not installed, the
            // catch opens the app details screen instead.
            activity.startActivity(intent)
        } catch (e: Exception) {
            openAppDetailSetting(
                activity
            )
        }
    }

    /**
     * 跳转应用设置界面
     * @param activity 活动
     */
    fun Xiaomi(activity: Activity){
        try {
            val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
            intent.setClassName("com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity")
            intent.putExtra("extra_pkgname", activity.packageName)
            activity.startActivity(intent)
        } catch (e: Exception) {
            // Tries a second editor activity in the same package, then app details if that also
            // throws.
            try {
                val localIntent = Intent("miui.intent.action.APP_PERM_EDITOR")
                localIntent.setClassName("com.miui.securitycenter",
                        "com.miui.permcenter.permissions.AppPermissionsEditorActivity")
                localIntent.putExtra("extra_pkgname", activity.packageName)
                activity.startActivity(localIntent)
            } catch (e: Exception) {
                openAppDetailSetting(activity)
            }
        }
    }

    /**
     * 跳转应用设置界面
     * @param activity 活动
     */
    fun OPPO(activity: Activity) {
        try {
            val intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("packageName", APPLICATION_ID)
            val comp = ComponentName(
                "com.color.safecenter",
                "com.color.safecenter.permission.PermissionManagerActivity"
            )
            intent.component = comp
            activity.startActivity(intent)
        } catch (e: Exception) {
            openAppDetailSetting(activity)
        }
    }

    /**
     * 跳转应用设置界面
     * @param activity 活动
     */
    fun Meizu(activity: Activity) {
        try {
            // Targets the screen by action and default category rather than by an explicit
            // component.
            val intent = Intent("com.meizu.safe.security.SHOW_APPSEC")
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.putExtra("packageName", APPLICATION_ID)
            activity.startActivity(intent)
        } catch (e: Exception) {
            openAppDetailSetting(activity)
        }
    }

    /**
     * 跳转应用设置界面
     * @param activity 活动
     */
    fun _360(activity: Activity) {
        try {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("packageName", APPLICATION_ID)
            val comp = ComponentName(
                "com.qihoo360.mobilesafe",
                "com.qihoo360.mobilesafe.ui.index.AppEnterActivity"
            )
            intent.component = comp
            activity.startActivity(intent)
        } catch (e: Exception) {
            openAppDetailSetting(
                activity
            )
        }
    }

    /**
     * NotificationManagerCompat 兼容库
     */
    fun areNotificationsEnabled(): Boolean {
        val appContext = BaseApp.appContext
        val manager = NotificationManagerCompat.from(appContext)
        // Uses the application context, so no activity is needed.
        return manager.areNotificationsEnabled()
    }

    /**
     * 检查传递 Uri权限
     */
    fun checkUriPermission(context: Context, uri: Uri): Boolean {
        // Passes read and write together to the private overload below.
        return checkUriPermission(
            context,
            uri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        )
    }

    fun checkUriReadPermission(context: Context, uri: Uri): Boolean {
        return checkUriPermission(context, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    fun checkUriWritePermission(context: Context, uri: Uri): Boolean {
        return checkUriPermission(context, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }

    /**
     * 从指定的[File]生成一个[Uri]
     */
    fun getUriForFile(context: Context, file: File, intent: Intent?): Uri {
        return getUriForFile(
            file,
            intent,
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        )
    }

    fun getUriForReadFile(file: File, intent: Intent?): Uri {
        return getUriForFile(file, intent, Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    fun getUriForWriteFile(context: Context, file: File, intent: Intent?): Uri {
        return getUriForFile(file, intent, Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }

    /**
     * 跳转到应用详情设置页面
     */
    fun openAppDetailSetting(activity: Activity) {
        // Opens the system app details page for the activity's own package.
        activity.startActivity(getAppDetailSettingIntent(activity))
    }

    fun isLocationEnabled(): Boolean {
        val locationManager = BaseApp.appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // True if either the GPS or the network provider is on, so network-only location counts as
        // enabled.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(
            LocationManager.NETWORK_PROVIDER
        )
    }


    /**
     * 撤销对特定[Uri]的权限
     */
    fun revokeUriPermission(context: Context, uri: Uri) {
        // Revokes read and write together; below Nougat this does nothing.
        revokeUriPermission(
            context,
            uri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        )
    }

    fun revokeUriReadPermission(context: Context, uri: Uri) {
        revokeUriPermission(context, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    fun revokeUriWritePermission(context: Context, uri: Uri) {
        revokeUriPermission(context, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }

    private fun getAppDetailSettingIntent(activity: Activity): Intent {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The data Uri has the form package:<package name>, which tells the details screen which
        // app to show.
        intent.data = Uri.fromParts("package", activity.packageName, null)
        return intent
    }

    private fun checkUriPermission(context: Context, uri: Uri, modeFlags: Int): Boolean {
        // Below API 24 this returns true without checking; from 24 on, it asks whether the calling
        // process holds modeFlags for the Uri.
        return !isAtLeastNougat() || context.checkCallingUriPermission(uri, modeFlags) == PackageManager.PERMISSION_GRANTED
    }

    private fun getUriForFile(file: File, intent: Intent?, modeFlags: Int): Uri {
        val appContext = BaseApp.appContext
        var result: Uri
        if (isAtLeastNougat()) {
            result = try {
                FileProvider.getUriForFile(appContext, FILE_PROVIDER_AUTHORITY, file)
            } catch (t: Throwable) {
                return getUriForFile(
                    file
                )
            }
            // addFlags returns the intent, so grantUriPermission runs only when intent is null,
            // granting access to this app's own package; with an intent, the flags go with it to
            // the handling activity.
            intent?.addFlags(modeFlags) ?: appContext.grantUriPermission(appContext.packageName, result, modeFlags)
        } else {
            result = getUriForFile(file)
        }
        return result
    }

    private fun revokeUriPermission(context: Context, uri: Uri, modeFlags: Int) {
        if (isAtLeastNougat()) {
            context.revokeUriPermission(uri, modeFlags)
        }
    }

    private fun getUriForFile(file: File): Uri {
        return try {
            Uri.fromFile(file)
        } catch (t: Throwable) {
            // A failure gives Uri.EMPTY instead of an exception, so callers receive an empty Uri.
            Uri.EMPTY
        }
    }

    private fun isAtLeastNougat(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
    }

    fun gotoChoosePhoto(activity: Activity, back: ActivityResultCallBack?) {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        // With a null callback the intent is built but nothing is launched.
        if (back != null) {
            ActivityResultHelper.startActivityForResult(activity, intent, back)
        }
    }

    fun gotoTakePhoto(activity: Activity, file: File, back: ActivityResultCallBack?) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Passing the intent puts the read and write grant flags on it, so the camera app can
        // write to the FileProvider Uri.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getUriForFile(activity, file, intent))
        if (back != null) {
            ActivityResultHelper.startActivityForResult(activity, intent, back)
        }
    }

    fun gotoPhotoCrop(activity: Activity, uri: Uri, cropFile: File, back: ActivityResultCallBack?) {
        val intent = Intent("com.android.camera.action.CROP")
        intent.setDataAndType(uri, "image/*")
        intent.putExtra("crop", "true")
        intent.putExtra("aspectX", 1)
        intent.putExtra("aspectY", 1)
        intent.putExtra("outputX", 180)
        // Asks for a square crop scaled to 180 by 180 pixels.
        intent.putExtra("outputY", 180)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile))
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // False asks the crop activity to write to EXTRA_OUTPUT instead of returning a bitmap in
        // the result intent.
        intent.putExtra("return-data", false)
        if (back != null) {
            ActivityResultHelper.startActivityForResult(activity, intent, back)
        }
    }

    fun openLocationSetting(activity: BaseActivity, back: ActivityResultCallBack?) {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        if (back != null) {
            // Goes through BaseActivity's callback form of startActivityForResult, while the photo
            // helpers use ActivityResultHelper.
            activity.startActivityForResult(intent, back)
        }
    }
    
    fun openNfcSetting(activity: BaseActivity, back: ActivityResultCallBack?) {
        val intent: Intent?
        try {
            intent = Intent(Settings.ACTION_NFC_SETTINGS)
            if (back != null) {
                activity.startActivityForResult(intent, back)
            }
        } catch (e: Exception) {
            // The exception is only printed, and the callback is not called.
            e.printStackTrace();
        }
    }
    
    fun openNotificationSetting(activity: BaseActivity, back: ActivityResultCallBack?) {
        var intent: Intent
        val mAppPkg = activity.packageName
        val mAppUid = activity.applicationInfo.uid
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //直接跳到应用通知设置的代码：
                intent = Intent()
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, mAppPkg)
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, mAppUid)
                if (back != null) {
                    activity.startActivityForResult(intent, back)
                }
            } else {
                intent = Intent()
                // Before Android O, the screen is opened by a string action with "app_package" and
                // "app_uid" extras.
                intent.action = "android.settings.NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", mAppPkg)
                intent.putExtra("app_uid", mAppUid)
                if (back != null) {
                    activity.startActivityForResult(intent, back)
                }
            }
        } catch (e: Exception) { //抛出异常就直接打开设置页面
            // If either branch throws, the general settings screen opens with the same callback.
            intent = Intent(Settings.ACTION_SETTINGS)
            if (back != null) {
                activity.startActivityForResult(intent, back)
            }
        }
    }
}
