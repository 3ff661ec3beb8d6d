// A stand-in for Tencent MMKV (its storage engine is native code), not the real library: the same
// key-value calls, stored in the app's SharedPreferences file "mmkv.default".
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.util.HashSet;
import java.util.Set;

public class MMKV {
    private static Context sContext;
    private static MMKV sDefault;
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static String initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return sContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static synchronized MMKV defaultMMKV() {
        if (sContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (sDefault == null) {
            sDefault = new MMKV(sContext.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
        }
        return sDefault;
    }

    public boolean encode(String key, String value) { prefs.edit().putString(key, value).apply(); return true; }
    public boolean encode(String key, int value) { prefs.edit().putInt(key, value).apply(); return true; }
    public boolean encode(String key, long value) { prefs.edit().putLong(key, value).apply(); return true; }
    public boolean encode(String key, float value) { prefs.edit().putFloat(key, value).apply(); return true; }
    public boolean encode(String key, boolean value) { prefs.edit().putBoolean(key, value).apply(); return true; }
    public boolean encode(String key, double value) { prefs.edit().putLong(key, Double.doubleToRawLongBits(value)).apply(); return true; }
    public boolean encode(String key, Set<String> value) { prefs.edit().putStringSet(key, value).apply(); return true; }

    public boolean encode(String key, byte[] value) {
        prefs.edit().putString(key, value == null ? null : Base64.encodeToString(value, Base64.NO_WRAP)).apply();
        return true;
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            return encode(key, (byte[]) null);
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return encode(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public String decodeString(String key, String defaultValue) { return read(key) instanceof String ? prefs.getString(key, defaultValue) : defaultValue; }
    public int decodeInt(String key, int defaultValue) { return read(key) instanceof Integer ? prefs.getInt(key, defaultValue) : defaultValue; }
    public long decodeLong(String key, long defaultValue) { return read(key) instanceof Long ? prefs.getLong(key, defaultValue) : defaultValue; }
    public float decodeFloat(String key, float defaultValue) { return read(key) instanceof Float ? prefs.getFloat(key, defaultValue) : defaultValue; }
    public boolean decodeBool(String key, boolean defaultValue) { return read(key) instanceof Boolean ? prefs.getBoolean(key, defaultValue) : defaultValue; }

    public double decodeDouble(String key, double defaultValue) {
        return read(key) instanceof Long ? Double.longBitsToDouble(prefs.getLong(key, 0L)) : defaultValue;
    }

    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object value = read(key);
        return value instanceof Set ? new HashSet<>((Set<String>) value) : defaultValue;
    }

    public byte[] decodeBytes(String key) {
        Object value = read(key);
        if (!(value instanceof String)) return null;
        try {
            return Base64.decode((String) value, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        byte[] bytes = decodeBytes(key);
        if (bytes == null) return null;
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    public void removeValueForKey(String key) { prefs.edit().remove(key).apply(); }
    public boolean containsKey(String key) { return prefs.contains(key); }
    public void clearAll() { prefs.edit().clear().apply(); }

    private Object read(String key) {
        return prefs.getAll().get(key);
    }
}
