// Stand-in for the JCore SDK's collection-consent switch (not the real SDK).
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    static boolean auth;

    public static void setAuth(Context context, boolean enable) {
        auth = enable;
    }
}
