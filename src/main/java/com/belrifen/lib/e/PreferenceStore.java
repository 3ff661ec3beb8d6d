package com.belrifen.lib.e;

import android.content.Context;
import android.content.SharedPreferences;

/** The ride-code library's stored values (user, keys, issuer information, real name). */
public final class PreferenceStore {
    private static final String NAME = "belrifen_riding_code";

    private PreferenceStore() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** Clears everything stored. */
    public static void clear(Context context) {
        prefs(context).edit().clear().commit();
    }

    /** Stores a value. */
    public static void put(String key, String value, Context context) {
        prefs(context).edit().putString(key, value).commit();
    }

    /** The stored value of key, or defaultValue. */
    public static Object b(String key, String defaultValue, Context context) {
        return prefs(context).getString(key, defaultValue);
    }
}
