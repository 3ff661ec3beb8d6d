package com.zt.paymodule.util;

import com.zt.publicmodule.core.model.ClientEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Coupon helpers of the pay screens.
 */
public class CouponHelper {

    /** Tells the coupon screens to load the user's coupons again (XiaomaCouponFragment listens). */
    public static void refresh() {
        EventBus.getDefault().post(new ClientEvent("refresh_coupon_buy_suc", true));
    }
}
