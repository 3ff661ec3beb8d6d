package com.belrifen.lib.e;

import android.content.Context;
import android.provider.Settings;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The device id and the validity checks of the stored key and card issuer information. */
public final class CodeUtils {
    private CodeUtils() {
    }

    /** The device's id (ANDROID_ID), "" where there is none. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** Whether a key's effective time (ms since the epoch) is still ahead. */
    public static boolean a(String keyEffectiveTime) {
        try {
            return Long.parseLong(keyEffectiveTime) > System.currentTimeMillis();
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Whether stored card issuer information has its signature and its service deadline (yyyyMMdd) is not past. */
    public static boolean b(String cardIssuingInfo) {
        JsonObject info = JsonParser.a(cardIssuingInfo, JsonObject.class);
        if (info == null || !info.has("sign") || !info.has("serviceDeadline")) return false;
        String today = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date());
        return info.get("serviceDeadline").getAsString().compareTo(today) >= 0;
    }
}
