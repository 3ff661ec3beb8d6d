package com.zt.paymodule.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.zt.paymodule.R;

/**
 * Pay-channel helpers of the pay screens.
 */
public class AlipayInstallChecker {

    /** The icon shown for a pay channel until (or unless) its remote icon loads: "1" Alipay, "2" WeChat, else UnionPay. */
    public static Drawable getDefaultIcon(Context context, String channelId) {
        int icon;
        if ("1".equals(channelId)) {
            icon = R.drawable.channelid_1;
        } else if ("2".equals(channelId)) {
            icon = R.drawable.channelid_2;
        } else {
            icon = R.drawable.channelid_3;
        }
        return context.getResources().getDrawable(icon);
    }

    /** Whether the Alipay app (which the Alipay-inside card runs in) is installed. */
    public static boolean isAlipayInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 0);
            return true;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** A withdrawal's free text (the payee's name) as it goes to the SDK: URL-encoded UTF-8. */
    public static String encode(String text) {
        try {
            return java.net.URLEncoder.encode(text == null ? "" : text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
