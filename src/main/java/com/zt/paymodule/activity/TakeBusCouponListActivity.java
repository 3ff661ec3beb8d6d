/*
 * Pages through the logged-in account's coupons. loadCoupons requests page pageNo from the coupon
 * API, CouponListCallback receives the reply, and CouponRefreshListener is attached for
 * pull-to-refresh and load-more. finishRefresh uses pageNo to pick which refresh state to end.
 * onCreate must build the waiting dialog and run initViews before the first loadCoupons, since
 * that call uses both.
 */
package com.zt.paymodule.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiaoma.TQR.couponlib.model.vo.CouponCommonBody;
import com.zt.paymodule.R;
import com.zt.paymodule.adapter.CouponListAdapter;
import com.zt.paymodule.coupon.CouponApiProvider;
import com.zt.publicmodule.core.ui.BaseActivity;
import com.zt.publicmodule.core.util.UserManager;
import com.zt.publicmodule.core.widget.DialogWaiting;

import java.util.ArrayList;
import java.util.List;

public class TakeBusCouponListActivity extends BaseActivity {

    /**
     * The page number is 1-based; it is sent as a string and also decides which refresh state
     * finishRefresh ends.
     */
    int pageNo = 1;
    private int pageSize = 10;
    List<CouponCommonBody> coupons = new ArrayList<>();
    DialogWaiting waitingDialog;
    CouponListAdapter adapter;
    private SmartRefreshLayout refreshLayout;

    /**
     * Starts this screen from the given activity with no extras.
     */
    public static void start(Activity context) {
        Intent starter = new Intent(context, TakeBusCouponListActivity.class);
        context.startActivity(starter);
    }

    /**
     * When logged out only the pull ends: no dialog is shown and the list stays as it is. The "1"
     * argument is sent unchanged for every page.
     */
    final void loadCoupons() {
        if (!UserManager.getInstance().isLogin()) {
            finishRefresh();
            return;
        }
        waitingDialog.show();
        CouponApiProvider.getInstance().getApi()
                .queryCouponList(UserManager.getInstance().getAccountId(), "1", String.valueOf(pageNo), "10", new CouponListCallback(this));
    }

    private void initViews() {
        titleSaveView.setOnClickListener(new BackClickListener(this));

        findViewById(R.id.common_coupon_usge_rule).setOnClickListener(new UsageRuleClickListener(this));

        RecyclerView rvCoupons = findViewById(R.id.rv_coupon_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvCoupons.setLayoutManager(layoutManager);
        // The adapter holds the same coupons list, so changes to that list show once the adapter
        // is notified.
        adapter = new CouponListAdapter(this, coupons);
        rvCoupons.setAdapter(adapter);

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(new CouponRefreshListener(this));

        findViewById(R.id.btn_purchase).setOnClickListener(new PurchaseClickListener(this));
    }

    /**
     * refreshLayout is assigned in initViews, so this must not run before it.
     */
    final void finishRefresh() {
        // first page finishes the refresh, later pages finish the load-more
        if (pageNo == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_list);
        // The dialog is built before initViews and loadCoupons because loadCoupons shows it at
        // once when the user is logged in.
        waitingDialog = DialogWaiting.build(this);
        showTitleWithIcon(getString(R.string.take_bus_ticket),R.drawable.invaild_coupon);
        initViews();
        loadCoupons();
    }

}
