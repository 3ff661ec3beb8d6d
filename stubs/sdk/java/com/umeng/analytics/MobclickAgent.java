// A stand-in for Umeng analytics' MobclickAgent (com.umeng.analytics), not the real SDK: the served AAR's
// classes fail bytecode verification under Robolectric, and its reports go to the analytics server.
package com.umeng.analytics;

import android.content.Context;

/** Page and session events for the analytics service, which this build has not: they go nowhere. */
public class MobclickAgent {

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }
}
