/*
 * Converts between dp, sp and pixels using the display metrics from the application context held
 * by BaseApp, and reads the window height of a given Activity. Each conversion adds 0.5 before the
 * int cast so positive results round to the nearest pixel, for example 10dp at density 3 gives
 * 30.5, which becomes 30.
 */
package com.fenvolin.common.utils;

import android.app.Activity;
import android.view.Display;

import com.fenvolin.common.base.BaseApp;

public class DimenUtil {

    //窗口高度
    public static int getWindowHeight(Activity activity) {
        Display d = activity.getWindowManager().getDefaultDisplay();
        return d.getHeight();
    }

    /**
     * 根据手机分辨率从dp转成px
     */
    public static int dip2px(float dpValue) {
        final float scale = BaseApp.Companion.getAppContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * 根据手机分辨率把px转成dp
     */
    public static int px2dip(float pxValue) {
        final float scale = BaseApp.Companion.getAppContext().getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 根据手机分辨率把px转成sp
     */
    public static int px2sp(float pxValue) {
        // scaledDensity is used here and in sp2px rather than density, so sp values follow the
        // font scale as well as the screen density.
        final float fontScale = BaseApp.Companion.getAppContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
     */
    public static int sp2px(float spValue) {
        final float fontScale = BaseApp.Companion.getAppContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
