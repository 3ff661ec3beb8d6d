// A stand-in for China Unicom's one-key sign-in SDK (not the real SDK).
package com.sdk.base.api;

import android.content.Context;

public class ToolUtils {
    public static void clearCache(Context context) {
    }
}
