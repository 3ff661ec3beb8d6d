package com.zt.paymodule.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.gson.GsonBuilder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.xiaoma.TQR.couponlib.model.vo.CouponCommonBody;
import com.zt.publicmodule.core.net.bean.XiaomaConfigResponse;
import com.zt.publicmodule.core.util.AdCache;

/** The title's icon opens the used and expired ride coupons. */
class BackClickListener implements View.OnClickListener {
    private final TakeBusCouponListActivity host;

    BackClickListener(TakeBusCouponListActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent().setClassName(host, "com.zt.paymodule.activity.InvaildCouponListActivity");
        intent.putExtra("couponType", 1);
        host.startActivity(intent);
    }
}

/** Opens the coupons' usage rules (the config's coupon page) in the web page. */
class UsageRuleClickListener implements View.OnClickListener {
    private final TakeBusCouponListActivity host;

    UsageRuleClickListener(TakeBusCouponListActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        XiaomaConfigResponse config = new GsonBuilder().create().fromJson(AdCache.getConfigJson(), XiaomaConfigResponse.class);
        if (config == null || config.getCoupon() == null) {
            return;
        }
        Intent intent = new Intent().setClassName(host, "com.zt.paymodule.activity.XiaomaWebActivity");
        intent.putExtra("title", "使用规则");
        intent.putExtra("url", config.getCoupon());
        host.startActivity(intent);
    }
}

/** Opens the package purchase center. */
class PurchaseClickListener implements View.OnClickListener {
    private final TakeBusCouponListActivity host;

    PurchaseClickListener(TakeBusCouponListActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.startActivity(new Intent().setClassName(host, "com.zt.paymodule.coupon.activity.PurchaseCenterActivity"));
    }
}

/** Pull down loads page 1 again; pulling up loads the next page. */
class CouponRefreshListener implements OnRefreshLoadMoreListener {
    private final TakeBusCouponListActivity host;

    CouponRefreshListener(TakeBusCouponListActivity host) {
        this.host = host;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        host.pageNo = 1;
        host.loadCoupons();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        host.pageNo++;
        host.loadCoupons();
    }
}

/** A page of the user's ride coupons. */
class CouponListCallback extends CouponPageCallback<CouponCommonBody> {
    private final TakeBusCouponListActivity host;

    CouponListCallback(TakeBusCouponListActivity host) {
        super(host, host.coupons);
        this.host = host;
    }

    @Override
    int page() {
        return host.pageNo;
    }

    @Override
    void finishLoading() {
        host.waitingDialog.dismiss();
        host.finishRefresh();
    }

    @Override
    void rowsChanged() {
        host.adapter.notifyDataSetChanged();
    }

    @Override
    void pageFailed() {
        if (host.pageNo > 1) {
            host.pageNo--;
        }
    }
}
