package com.zt.paymodule.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.gson.GsonBuilder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.xiaoma.TQR.couponlib.model.info.BaseResultBean;
import com.xiaoma.TQR.couponlib.model.info.ResultInfo;
import com.xiaoma.TQR.couponlib.model.vo.CouponCommonBody;
import com.zt.publicmodule.core.net.bean.XiaomaConfigResponse;
import com.zt.publicmodule.core.util.AdCache;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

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

/** A page of coupons: page 1 replaces the list, later pages add to it. */
class CouponListCallback implements Callback<BaseResultBean<ResultInfo<List<CouponCommonBody>>>> {
    private final TakeBusCouponListActivity host;

    CouponListCallback(TakeBusCouponListActivity host) {
        this.host = host;
    }

    @Override
    public void success(BaseResultBean<ResultInfo<List<CouponCommonBody>>> answer, Response response) {
        host.waitingDialog.dismiss();
        host.finishRefresh();
        if (answer == null || !"0000".equals(answer.getResponseCode())) {
            Toast.makeText(host, answer == null ? "查询失败" : answer.getResponseMsg(), Toast.LENGTH_SHORT).show();
            return;
        }
        if (host.pageNo == 1) {
            host.coupons.clear();
        }
        ResultInfo<List<CouponCommonBody>> page = answer.getResponseBody();
        if (page != null && page.getResultList() != null) {
            host.coupons.addAll(page.getResultList());
        }
        host.adapter.notifyDataSetChanged();
    }

    @Override
    public void failure(RetrofitError error) {
        host.waitingDialog.dismiss();
        host.finishRefresh();
        Toast.makeText(host, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
    }
}
