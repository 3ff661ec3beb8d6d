/*
 * Holds two fixed string constants and a single shared instance; the private constructor prevents
 * any other instance.
 */
package com.fenvolin.common.uni;

public final class UniConstant {
    public static final String UNI_APPID_1 = "__UNI__0000000";
    public static final String UNI_VERSION_1 = "136";
    public static final UniConstant INSTANCE = new UniConstant();

    private UniConstant() {
    }
}
