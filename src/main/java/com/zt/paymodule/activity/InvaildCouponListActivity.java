/*
 * Shows the user's used and expired coupons, of the kind chosen by the couponType extra. Type 1
 * fills coupons with ride coupons, and type 2 fills tenants with merchant coupons. The adapter
 * holds both lists. Pulling the SmartRefreshLayout changes pageIndex and calls loadCoupons. The
 * PageCallback subclasses then report pageIndex through page(), write rows into their list, notify
 * the adapter, end the gesture and dismiss the waiting dialog. On failure they step the page back.
 */
package com.zt.paymodule.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.xiaoma.TQR.couponlib.model.vo.CommercialTenantBody;
import com.xiaoma.TQR.couponlib.model.vo.CouponCommonBody;
import com.zt.paymodule.R;
import com.zt.paymodule.adapter.InvaildCouponListAdapter;
import com.zt.paymodule.coupon.CouponApiProvider;
import com.zt.publicmodule.core.ui.BaseActivity;
import com.zt.publicmodule.core.util.UserManager;
import com.zt.publicmodule.core.widget.DialogWaiting;

import java.util.ArrayList;
import java.util.List;


/**
 * des:失效优惠券列表
 */
public class InvaildCouponListActivity extends BaseActivity {


    DialogWaiting waitingDialog;
    InvaildCouponListAdapter couponAdapter;
    /**
     * One-based. It is raised before a load-more request and lowered again by pageFailed if that
     * request fails.
     */
    int pageIndex = 1;
    /**
     * Defaults to 0 when the extra is missing. loadCoupons sends a request only for 1 or 2, and
     * any other value just shows the waiting dialog.
     */
    private int couponType;
    private SmartRefreshLayout refreshLayout;
    private int pageSize = 10;
    List<CouponCommonBody> coupons = new ArrayList<>();
    List<CommercialTenantBody> tenants = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_invaild_coupon_list);

        waitingDialog = DialogWaiting.build(this);

        setTitleText(getString(R.string.invaild_ticket));

        couponType = getIntent().getIntExtra("couponType", 0);

        // initList has to run first: the logged-out path of loadCoupons calls finishLoading, which
        // uses refreshLayout, and the callbacks use couponAdapter.
        initList();
        loadCoupons();
    }

    /**
     * Only ends the pull while logged out, and the waiting dialog is not shown then. pageIndex
     * picks the page; the page size is 10.
     */
    final void loadCoupons() {
        if (!UserManager.getInstance().isLogin()) {
            finishLoading();
            return;
        }
        waitingDialog.show();
        if (couponType == 1) {
            CouponApiProvider.getInstance().getApi().queryCouponList(UserManager.getInstance().getUserId(),
                    "2", String.valueOf(pageIndex), "10", new CouponListCallback(this));
        } else if (couponType == 2) {
            CouponApiProvider.getInstance().getApi().praiseCouponByUserId(UserManager.getInstance().getUserId(),
                    "2", String.valueOf(pageIndex), "10", new PraiseCouponCallback(this));
        }
    }

    private void initList() {
        RecyclerView couponList = (RecyclerView) findViewById(R.id.rv_coupon_list);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        couponList.setLayoutManager(layoutManager);

        // The adapter gets the same list instances the callbacks fill, so notifyDataSetChanged is
        // enough to show new rows.
        couponAdapter = new InvaildCouponListAdapter(this, couponType, coupons, tenants);
        couponList.setAdapter(couponAdapter);

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(new RefreshListener(this));//绑定刷新回调

    }

    /**
     * Which gesture to end is inferred from pageIndex: page 1 ends a refresh, and any later page
     * ends a load-more. After two pulls up, pageIndex is 3 and finishLoadMore runs.
     */
    final void finishLoading() {
        if (pageIndex == 1)
            refreshLayout.finishRefresh();
        else
            refreshLayout.finishLoadMore();
    }

    /** Pull down loads page 1 again; pulling up loads the next page. */
    static class RefreshListener implements OnRefreshLoadMoreListener {
        private final InvaildCouponListActivity host;

        RefreshListener(InvaildCouponListActivity host) {
            this.host = host;
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            host.pageIndex = 1;
            host.loadCoupons();
        }

        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // The index is raised before the request goes out. pageFailed undoes this if the page
            // cannot be loaded.
            host.pageIndex++;
            host.loadCoupons();
        }
    }

    /** A page of the list's kind, on this screen. */
    abstract static class PageCallback<T> extends CouponPageCallback<T> {
        final InvaildCouponListActivity host;

        PageCallback(InvaildCouponListActivity host, List<T> rows) {
            super(host, rows);
            this.host = host;
        }

        @Override
        int page() {
            return host.pageIndex;
        }

        @Override
        void finishLoading() {
            host.waitingDialog.dismiss();
            // Stops the spinner first, then ends whichever pull gesture matches the current page.
            host.finishLoading();
        }

        @Override
        void rowsChanged() {
            host.couponAdapter.notifyDataSetChanged();
        }

        @Override
        void pageFailed() {
            // Never goes below 1. A failed load of page 3 returns to 2, and a failed refresh stays
            // at 1.
            if (host.pageIndex > 1) {
                host.pageIndex--;
            }
        }
    }

    /** Used and expired ride coupons. */
    static class CouponListCallback extends PageCallback<CouponCommonBody> {
        CouponListCallback(InvaildCouponListActivity host) {
            // Writes into coupons, the list used when couponType is 1.
            super(host, host.coupons);
        }
    }

    /** Used and expired merchant coupons. */
    static class PraiseCouponCallback extends PageCallback<CommercialTenantBody> {
        PraiseCouponCallback(InvaildCouponListActivity host) {
            // Writes into tenants, the list used when couponType is 2.
            super(host, host.tenants);
        }
    }
}
