package com.zt.publicmodule.core.util;

import android.content.Context;

/** Values the old modules keep on the device by key ("" when none is kept). */
public class LocalDataUtil {
    public static String read(Context context, String key) {
        return context.getSharedPreferences("xiaoma_local_data", Context.MODE_PRIVATE).getString(key, "");
    }
}
