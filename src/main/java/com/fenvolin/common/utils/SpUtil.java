/*
 * Reads and writes typed values in one MMKV store held in a static field, starting from the
 * default instance; setMmkv swaps that store for every later call. Readers return a caller's
 * default or a zero value when a key is missing, and getString never returns null.
 */
package com.fenvolin.common.utils;

import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

import java.util.Collections;
import java.util.Set;

/**
 * 基于 MMKV 的键值存储工具类
 */
public final class SpUtil {

    public final static SpUtil INSTANCE = new SpUtil();
    private static MMKV mmkv = MMKV.defaultMMKV();

    private SpUtil() { }

    public static final void clearAll() {
        getMmkv().clearAll();
    }

    /**
     * Writes by runtime type. A null value, Void, or any type not listed here stores nothing and
     * raises no error.
     */
    public static final void put(String key, Object value) {
        if(value instanceof String){
            getMmkv().encode(key, (String)value);
        }
        else if(value instanceof java.lang.Float){
            getMmkv().encode(key, ((Number)value).floatValue());
        }
        else if(value instanceof Boolean){
            getMmkv().encode(key, ((Boolean)value).booleanValue());
        }
        else if(value instanceof java.lang.Integer){
            getMmkv().encode(key, ((Number)value).intValue());
        }
        else if(value instanceof Long){
            getMmkv().encode(key, ((Number)value).longValue());
        }
        else if(value instanceof java.lang.Double){
            getMmkv().encode(key, ((Number)value).doubleValue());
        }
        else if(value instanceof java.lang.Void){
        }
        else if(value instanceof byte[]){
            getMmkv().encode(key, (byte[])value);
        }
    }

    /**
     * Despite its name this writes: it stores the Parcelable under key, and a null value is
     * ignored.
     */
    public static final <T extends Parcelable> void get(String key, T value) {
        if(value==null){
            return;
        }
        getMmkv().encode(key, (android.os.Parcelable)value);
    }

    public static final Boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    /**
     * The one-argument overloads of each getter pass false, 0 or an empty string as the default
     * for a missing key.
     */
    public static final boolean getBoolean(String key, boolean defaultValue) {
        return getMmkv().decodeBool(key, defaultValue);
    }

    public static final byte[] getByteArray(String key) {
        return getMmkv().decodeBytes(key);
    }

    public static final double getDouble(String key) {
        return getDouble(key, 0.0d);
    }

    public static final double getDouble(String key, double defaultValue) {
        return getMmkv().decodeDouble(key, defaultValue);
    }

    public static final Float getFloat(String key) {
        return getFloat(key, 0.0f);
    }

    public static final float getFloat(String key, float defaultValue) {
        return getMmkv().decodeFloat(key, defaultValue);
    }

    public static final int getInt(String key) {
        return getInt(key, 0);
    }

    public static final int getInt(String key, int defaultValue) {
        return getMmkv().decodeInt(key, defaultValue);
    }

    public static final long getLong(String key) {
        return getLong(key, 0L);
    }

    public static final long getLong(String key, long defaultValue) {
        return getMmkv().decodeLong(key, defaultValue);
    }

    public static final MMKV getMmkv() {
        return mmkv;
    }

    public static final <T extends Parcelable> T getParcelable(String key, Class<T> tClass) {
        return (T)getMmkv().decodeParcelable(key, tClass);
    }

    public static final String getString(String key) {
        return getString(key, "");
    }

    public static final String getString(String key, String defaultValue) {
        // A null from MMKV, including when the caller's default is null, is turned into an empty
        // string.
        String value = getMmkv().decodeString(key, defaultValue);
        return value != null ? value : "";
    }

    public static final void putStringSet(String key, Set<String> set) {
        if (set==null) return;
        getMmkv().encode(key, set);
    }

    /**
     * Reads the set stored under key; a missing key gives an empty set.
     */
    public static final Set<String> putStringSet(String key) {
        return getMmkv().decodeStringSet(key, Collections.emptySet());
    }

    public static final void removeValueForKey(String key) {
        getMmkv().removeValueForKey(key);
    }

    public static final void setMmkv(MMKV mmkv) {
        SpUtil.mmkv = mmkv;
    }


}
