// A stand-in for the JPush push service's client (cn.jpush.android.api.JPushInterface), not the real SDK.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    /** The id the push server gives this device; without the push service there is none (""). */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
