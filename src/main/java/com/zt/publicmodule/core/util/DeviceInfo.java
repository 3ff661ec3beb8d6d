package com.zt.publicmodule.core.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import com.zt.publicmodule.core.Constant.AppContextHolder;

/** Device and app facts that the old modules send with each request. */
public class DeviceInfo {

    public static String getDeviceId() {
        Context context = AppContextHolder.getContext();
        return context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The device's id for partner links; apps may no longer read the IMEI, so it is the Android id. */
    public static String getImei(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getPhoneManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getPhoneVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null ? null : info.versionName;
    }

    public static String getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? null : String.valueOf(info.versionCode);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    private static PackageInfo packageInfo() {
        Context context = AppContextHolder.getContext();
        try {
            return context == null ? null : context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    /** The lock made by acquireWakeLock when the caller had none, so releaseWakeLock finds it. */
    private static PowerManager.WakeLock heldLock;

    /** Keeps the CPU running (a partial wake lock); a null lock is made here under the tag. */
    public static synchronized void acquireWakeLock(Context context, PowerManager.WakeLock lock, String tag) {
        if (lock == null) {
            if (heldLock == null) {
                PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                heldLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag);
            }
            lock = heldLock;
        }
        if (!lock.isHeld()) {
            lock.acquire();
        }
    }

    public static synchronized void releaseWakeLock(PowerManager.WakeLock lock) {
        if (lock == null) {
            lock = heldLock;
            heldLock = null;
        }
        if (lock != null && lock.isHeld()) {
            lock.release();
        }
    }
}
