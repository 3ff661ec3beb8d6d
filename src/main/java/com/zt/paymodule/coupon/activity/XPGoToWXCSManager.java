package com.zt.paymodule.coupon.activity;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.GsonBuilder;
import com.zt.paymodule.activity.XiaomaWebActivity;
import com.zt.publicmodule.core.net.bean.XiaomaConfigResponse;
import com.zt.publicmodule.core.util.AdCache;

/** The refund screen's links to the web pages. */
class XPGoToWXCSManager {

    /** The refund rules: the coupons' rule page of the app config, in the web page. */
    static void gotoRefundRule(Activity activity) {
        XiaomaConfigResponse config = new GsonBuilder().create().fromJson(AdCache.getConfigJson(), XiaomaConfigResponse.class);
        if (config == null || config.getCoupon() == null) {
            return;
        }
        Intent intent = new Intent(activity, XiaomaWebActivity.class);
        intent.putExtra("title", "退款规则");
        intent.putExtra("url", config.getCoupon());
        activity.startActivity(intent);
    }
}
