package com.zt.publicmodule.core.util;

/** The older base's toast call, shown through the app's ToastUtil. */
public class ToastUtil {
    public static void show(String message) {
        com.fenvolin.common.utils.ToastUtil.showShort(message);
    }
}
