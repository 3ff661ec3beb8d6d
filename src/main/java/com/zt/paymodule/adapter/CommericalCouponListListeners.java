package com.zt.paymodule.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.xiaoma.TQR.couponlib.model.vo.CommercialTenantBody;

/** A tap on a merchant coupon opens its group's usable coupons (status 1) in the coupon detail. */
class CommercialCouponClickListener implements View.OnClickListener {
    private final CommericalCouponListAdapter adapter;
    private final CommercialTenantBody item;

    CommercialCouponClickListener(CommericalCouponListAdapter adapter, CommercialTenantBody item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        CouponDetailLink.open(adapter.context, item.getGroupId(), 1);
    }
}

/** A tap on a used or expired ride coupon opens its group in the coupon detail (status 2). */
class InvaildCouponClickListener implements View.OnClickListener {
    private final InvaildCouponListAdapter adapter;
    private final int position;

    InvaildCouponClickListener(InvaildCouponListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        CouponDetailLink.open(adapter.activity, adapter.coupons.get(position).getGroupId(), 2);
    }
}

/** The coupon detail, by class name as the card pack's rows open it. */
final class CouponDetailLink {
    private CouponDetailLink() {
    }

    static void open(Context context, String groupId, int status) {
        Intent intent = new Intent().setClassName(context, "com.zt.paymodule.activity.XiaomaCouponDetaiActivity");
        intent.putExtra("status", status);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }
}
