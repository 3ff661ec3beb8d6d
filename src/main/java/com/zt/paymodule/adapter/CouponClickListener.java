package com.zt.paymodule.adapter;

import android.content.Intent;
import android.view.View;

import com.xiaoma.TQR.couponlib.model.vo.CouponCommonBody;

/** A tap on a coupon opens its group's usable coupons (status 1) in the coupon detail. */
class CouponClickListener implements View.OnClickListener {
    private final CouponListAdapter adapter;
    private final CouponCommonBody coupon;

    CouponClickListener(CouponListAdapter adapter, CouponCommonBody coupon) {
        this.adapter = adapter;
        this.coupon = coupon;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent().setClassName(adapter.activity, "com.zt.paymodule.activity.XiaomaCouponDetaiActivity");
        intent.putExtra("status", 1);
        intent.putExtra("groupId", coupon.getGroupId());
        adapter.activity.startActivity(intent);
    }
}
