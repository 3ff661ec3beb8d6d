/*
 * Typed readers for a Map with String keys: each looks up the key and returns the caller's default
 * when the value is missing, null or cannot be converted. The numeric and boolean readers parse
 * the value's toString, so both the number 7 and the text "7" give 7. The string, Parcelable and
 * Serializable readers cast the stored object instead of converting it.
 */
package com.fenvolin.common.extension;

import android.os.Parcelable;

import java.io.Serializable;
import java.util.Map;

/** @noinspection unused*/

public final class MapExtensionKt {
    /**
     * A value outside the int range, such as the text "3000000000", or a decimal such as "1.5"
     * fails parseInt and leaves the default.
     */
    public static final int getInt(Map<String, ? extends Object> map, String key, int result) {
        Object objVal = map.get(key);
        if (objVal == null) {
            return result;
        } else {
            try {
                result = Integer.parseInt(objVal.toString());
            } catch (ClassCastException | NumberFormatException e) {
                //Nothing
            }
        }
        return result;

    }

    /**
     * parseBoolean never fails: only text equal to "true", ignoring case, gives true, and anything
     * else, such as "yes" or 1, gives false rather than the default.
     */
    public static final boolean getBoolean(Map<String, ? extends Object> map, String key, boolean result) {
        Object objVal = map.get(key);
        if (objVal == null) {
            return result;
        } else {
            try {
                result = Boolean.parseBoolean(objVal.toString());
            } catch (ClassCastException e) {
                //Nothing
            }
        }
        return result;

    }

    public static final long getLong(Map<String, ? extends Object> map, String key, long result) {
        Object objVal = map.get(key);
        if (objVal == null) {
            return result;
        } else {
            try {
                result = Long.parseLong(objVal.toString());
            } catch (ClassCastException | NumberFormatException e) {
                //Nothing
            }
        }
        return result;

    }

    public static final float getFloat(Map<String, ? extends Object> map, String key, float result) {
        Object objVal = map.get(key);
        if (objVal == null) {
            return result;
        } else {
            try {
                result = Float.parseFloat(objVal.toString());
            } catch (ClassCastException | NumberFormatException e) {
                //Nothing
            }
        }
        return result;

    }

    public static final double getDouble(Map<String, ? extends Object> map, String key, double result) {
        Object objVal = map.get(key);
        if (objVal == null) {
            return result;
        } else {
            try {
                result = Double.parseDouble(objVal.toString());
            } catch (ClassCastException | NumberFormatException e) {
                //Nothing
            }
        }
        return result;

    }

    /**
     * Casts instead of calling toString, so a stored Integer 5 returns the default, not "5".
     */
    public static final String getString(Map<String, ? extends Object> map, String key, String result) {
        Object aiVal = map.get(key);
        if (aiVal == null) {
            return result;
        } else {
            try {
                result = (String) aiVal;
            } catch (ClassCastException ex) {
                //Nothing
            }
        }
        return result;

    }

    /**
     * Returns null both for a missing key and for a value that is not Parcelable; there is no
     * caller default.
     */
    public static final Parcelable getParcelable(Map<String, ? extends Object> map, String key) {
        Object aiVal = map.get(key);
        Parcelable result = null;
        if (aiVal == null) {
            return result;
        } else {
            try {
                result = (Parcelable) aiVal;
            } catch (ClassCastException ex) {
                //Nothing
            }
        }
        return result;
    }

    /**
     * Many stored types, such as String and boxed numbers, are Serializable, so they are returned
     * as they are.
     */
    public static final Serializable getSerializable(Map<String, ? extends Object> map, String key) {
        Object aiVal = map.get(key);
        Serializable result = null;
        if (aiVal == null) {
            return result;
        } else {
            try {
                result = (Serializable) aiVal;
            } catch (ClassCastException ex) {
                //Nothing
            }
        }
        return result;
    }
}
