// Stand-in for the AMap 3D map SDK's MapsInitializer (map renderer; not the real SDK): privacy switches only.
package com.amap.api.maps;

import android.content.Context;

public class MapsInitializer {
    static boolean privacyShow;
    static boolean privacyAgree;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShow = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgree = isAgree;
    }
}
