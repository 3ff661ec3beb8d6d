package deviceid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import sdk.AppContext;

/** The system identifiers a device id is made from. */
public class SystemIdSource {
    private final Context context = AppContext.getContext();

    @SuppressLint("HardwareIds")
    public String getAndroidId() {
        String id = context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public String getHardware() {
        return Build.MANUFACTURER + "|" + Build.MODEL + "|" + Build.HARDWARE;
    }

    public String getPackageName() {
        return context == null ? "" : context.getPackageName();
    }
}
