package com.zt.paymodule.adapter;

import android.content.Intent;
import android.view.View;

import com.xiaoma.TQR.couponlib.model.vo.CommercialTenantBody;
import com.xiaoma.TQR.couponlib.model.vo.CouponCommonBody;
import com.zt.paymodule.activity.CommericalCouponListActivity;
import com.zt.paymodule.activity.TakeBusCouponListActivity;
import com.zt.paymodule.coupon.activity.PurchaseCenterActivity;

/** A card opens the ride-code pager on that card's tab. */
class BusCardClickListener implements View.OnClickListener {
    private final XiaomaCardPackAdapter adapter;
    private final String cardType;

    BusCardClickListener(XiaomaCardPackAdapter adapter, String cardType) {
        this.adapter = adapter;
        this.cardType = cardType;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent().setClassName(adapter.activity, "com.zt.paymodule.activity.TakeBusNewActivity");
        intent.putExtra("cardType", cardType);
        adapter.activity.startActivity(intent);
    }
}

/** A ride coupon opens its group's usable coupons in the coupon detail. */
class CouponTicketClickListener implements View.OnClickListener {
    private final XiaomaCardPackAdapter adapter;
    private final CouponCommonBody coupon;

    CouponTicketClickListener(XiaomaCardPackAdapter adapter, CouponCommonBody coupon) {
        this.adapter = adapter;
        this.coupon = coupon;
    }

    @Override
    public void onClick(View v) {
        CouponDetailLink.open(adapter.activity, coupon.getGroupId(), 1);
    }
}

/** A merchant coupon opens its group's usable coupons in the coupon detail. */
class CommercialTicketClickListener implements View.OnClickListener {
    private final XiaomaCardPackAdapter adapter;
    private final CommercialTenantBody tenant;

    CommercialTicketClickListener(XiaomaCardPackAdapter adapter, CommercialTenantBody tenant) {
        this.adapter = adapter;
        this.tenant = tenant;
    }

    @Override
    public void onClick(View v) {
        CouponDetailLink.open(adapter.activity, tenant.getGroupId(), 1);
    }
}

/** The ride coupons' count opens all of them. */
class TakeBusTicketMoreClickListener implements View.OnClickListener {
    private final XiaomaCardPackAdapter adapter;

    TakeBusTicketMoreClickListener(XiaomaCardPackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        TakeBusCouponListActivity.start(adapter.activity);
    }
}

/** The merchant coupons' count opens all of them. */
class CommercialTicketMoreClickListener implements View.OnClickListener {
    private final XiaomaCardPackAdapter adapter;

    CommercialTicketMoreClickListener(XiaomaCardPackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        CommericalCouponListActivity.start(adapter.activity);
    }
}

/** With no ride coupons, the buy button opens the package purchase center. */
class BuyTicketClickListener implements View.OnClickListener {
    private final XiaomaCardPackAdapter adapter;

    BuyTicketClickListener(XiaomaCardPackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        PurchaseCenterActivity.start(adapter.activity);
    }
}
