package tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/** Device and app facts the one-tap login SDK reads, each guarded by its permission. */
public class DeviceInfo {
    private static DeviceInfo instance;
    private final Context context;

    private DeviceInfo(Context context) {
        this.context = context;
    }

    public static synchronized DeviceInfo getInstance(Context context) {
        if (instance == null || instance.context != context) {
            instance = new DeviceInfo(context);
        }
        return instance;
    }

    public static DeviceInfo of(Context context) {
        return getInstance(context);
    }

    public Object getSystemService(String name) {
        return context.getSystemService(name);
    }

    public boolean checkPermission(String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasPermission(String permission) {
        return checkPermission(permission);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getSubscriberId() {
        if (!checkPermission("android.permission.READ_PHONE_STATE")) return null;
        try {
            return ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The SIM's operator code (MCC+MNC), "" without a ready SIM. */
    public String getSimOperator() {
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null || tm.getSimState() != TelephonyManager.SIM_STATE_READY) return "";
        String op = tm.getSimOperator();
        return op == null ? "" : op;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getSimId() {
        if (!checkPermission("android.permission.READ_PHONE_STATE")) return "";
        try {
            String serial = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getSimSerialNumber();
            return serial == null ? "" : serial;
        } catch (RuntimeException e) {
            return "";
        }
    }

    public String getPackageName() {
        return context.getPackageName();
    }

    public String getAppVersion() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return String.valueOf(info.versionName);
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public String getDeviceId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public String getClientInfo() {
        return Build.MANUFACTURER + "|" + Build.MODEL + "|" + Build.VERSION.SDK_INT;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getDeviceName() {
        return Build.DEVICE;
    }

    public int getSystemVersion() {
        return Build.VERSION.SDK_INT;
    }

    public String getRomVersion() {
        return Build.DISPLAY;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getImei() {
        if (!checkPermission("android.permission.READ_PHONE_STATE")) return "";
        try {
            String imei = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getImei();
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            return "";
        }
    }

    public String getSimSerial() {
        return getSimId();
    }
}
