/*
 * Shows the signed-in user's merchant coupons in a pull-to-refresh list, ten per page. page,
 * coupons and the waiting dialog are shared by the activity, the refresh listener that sets page
 * and reloads, and the callback that fills coupons and ends the refresh animation. The adapter
 * renders the same coupons list, so the callback only has to notify it.
 */
package com.zt.paymodule.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.xiaoma.TQR.couponlib.model.vo.CommercialTenantBody;
import com.zt.paymodule.R;
import com.zt.paymodule.adapter.CommericalCouponListAdapter;
import com.zt.paymodule.coupon.CouponApiProvider;
import com.zt.publicmodule.core.ui.BaseActivity;
import com.zt.publicmodule.core.util.UserManager;
import com.zt.publicmodule.core.widget.DialogWaiting;

import java.util.ArrayList;
import java.util.List;

public class CommericalCouponListActivity extends BaseActivity {

    CommericalCouponListAdapter adapter;
    int page  = 1;
    DialogWaiting waitingDialog;
    private SmartRefreshLayout refreshLayout;
    private int pageSize = 10;
    List<CommercialTenantBody> coupons = new ArrayList<>();

    /**
     * Starts the screen with no extras.
     */
    public static void start(Activity activity){
        Intent intent = new Intent(activity, CommericalCouponListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commerical_coupon_list);
        waitingDialog = DialogWaiting.build(this);
        showTitleWithIcon(getString(R.string.commercial_ticket), R.drawable.invaild_coupon);
        initViews();
        loadCoupons();
    }

    private void initViews() {
        // the title's icon opens the used and expired merchant coupons, as the ride coupons' does
        titleSaveView.setOnClickListener(view -> {
            Intent intent = new Intent(this, InvaildCouponListActivity.class);
            intent.putExtra("couponType", 2);
            startActivity(intent);
        });

        RecyclerView listView = findViewById(R.id.rv_coupon_list);
        listView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        adapter = new CommericalCouponListAdapter(this, coupons);
        listView.setAdapter(adapter);
        refreshLayout = findViewById(R.id.smartRefreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(new CouponRefreshListener(this));
    }

    /**
     * Signed-out users get no request; only the refresh animation is ended, so the list does not
     * keep spinning.
     */
    final void loadCoupons(){
        if(!UserManager.getInstance().isLogin()){
            finishRefresh();
            return;
        }
        waitingDialog.show();
        CouponApiProvider.getInstance().getApi().praiseCouponByUserId(UserManager.getInstance().getUserId(), "1", String.valueOf(page),
                String.valueOf(pageSize), new CouponListCallback(this));

    }

    /**
     * page decides which animation to stop: page 1 means a pull-down refresh, any higher page a
     * pull-up load.
     */
    final void finishRefresh(){
        if(page == 1){
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /** Pull down loads page 1 again; pulling up loads the next page. */
    static class CouponRefreshListener implements OnRefreshLoadMoreListener {
        private final CommericalCouponListActivity host;

        CouponRefreshListener(CommericalCouponListActivity host) {
            this.host = host;
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            host.page = 1;
            host.loadCoupons();
        }

        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            host.page++;
            host.loadCoupons();
        }
    }

    /** A page of merchant coupons. */
    static class CouponListCallback extends CouponPageCallback<CommercialTenantBody> {
        private final CommericalCouponListActivity host;

        CouponListCallback(CommericalCouponListActivity host) {
            // The shared coupons list is handed to the base class, the same list the adapter was
            // built on.
            super(host, host.coupons);
            this.host = host;
        }

        @Override
        int page() {
            return host.page;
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
            if (host.page > 1) {
                host.page--;
            }
        }
    }
}
