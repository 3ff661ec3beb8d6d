// Stand-in for the AMap search SDK's ServiceSettings (map search service; not the real SDK): privacy switches only.
package com.amap.api.services.core;

import android.content.Context;

public class ServiceSettings {
    static boolean privacyShow;
    static boolean privacyAgree;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShow = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgree = isAgree;
    }
}
