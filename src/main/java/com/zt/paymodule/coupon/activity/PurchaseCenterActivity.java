/*
 * Lists purchasable packages page by page from the coupon API, and the SmartRefreshLayout's
 * load-more gesture fetches the next page. The page field is the shared cursor.
 * loadActivityDetails requests that page, replaces the adapter's data on page 1 and appends it
 * otherwise, and advances the cursor only on a usable response. finishLoading reads the cursor to
 * decide which loading state to end. The title's right-hand action opens the purchase records,
 * while both the primary action and the back key finish the whole activity stack.
 */
package com.zt.paymodule.coupon.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.xiaoma.TQR.couponlib.model.info.BaseResultBean;
import com.xiaoma.TQR.couponlib.model.info.ResultInfo;
import com.xiaoma.TQR.couponlib.model.vo.ActivityDetailBody;
import com.zt.paymodule.R;
import com.zt.paymodule.coupon.CouponApiProvider;
import com.zt.paymodule.coupon.adpater.PurchaseCenterAdapter;
import com.zt.publicmodule.activity.stack.ActivityStack;
import com.zt.publicmodule.core.ui.BaseActivity;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 套餐购买--购买中心
 */
public class PurchaseCenterActivity extends BaseActivity {

    PurchaseCenterAdapter adapter;
    /**
     * 1-based number of the next page to request. It advances only after a response carrying a
     * result list, so a failed or empty reply makes the next load ask for the same page again.
     */
    int page = 1;
    private int pageSize = 10;
    private SmartRefreshLayout refreshLayout;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PurchaseCenterActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puchase_center);
        showTitleWithRightText(getString(R.string.purchase_center), getString(R.string.purchase_record));
        initViews();
        loadActivityDetails();
    }

    private void initViews() {
        RecyclerView rc = (RecyclerView) findViewById(R.id.fg_rc_pc);
        rc.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PurchaseCenterAdapter(this);
        rc.setAdapter(adapter);

         refreshLayout = (SmartRefreshLayout)findViewById(R.id.smartRefreshLayout);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadActivityDetails();
            }
        });
    }

    final void loadActivityDetails() {
        CouponApiProvider.getInstance().getApi().getActivityDetailById(String.valueOf(page), String.valueOf(pageSize) , new Callback<BaseResultBean<ResultInfo<List<ActivityDetailBody>>>>() {
            @Override
            public void success(BaseResultBean<ResultInfo<List<ActivityDetailBody>>> resultBeanBaseResultBean, Response response) {
                if (resultBeanBaseResultBean != null && resultBeanBaseResultBean.getResponseBody() != null) {
                    ResultInfo<List<ActivityDetailBody>> resultInfoResultInfo = resultBeanBaseResultBean.getResponseBody();
                    if (resultInfoResultInfo != null && resultInfoResultInfo.getResultList() != null) {
                        // Page 1 replaces the adapter's list and later pages are appended, so
                        // loading page 1 again does not duplicate entries.
                        if (page == 1) {
                            adapter.setActivities(resultInfoResultInfo.getResultList());
                        } else {
                            adapter.addActivities(resultInfoResultInfo.getResultList());
                        }
                        adapter.notifyDataSetChanged();
                        page++;
                    }
                }
                // Both callbacks end with finishLoading, including a success that carried no list,
                // so the loading indicator is released either way.
                finishLoading();
            }

            @Override
            public void failure(RetrofitError error) {
                finishLoading();
            }
        });
    }

    /**
     * Runs after page has already been advanced: after a first successful load page is 2, so
     * finishLoadMore is used. finishRefresh is reached only while page is still 1, that is, when
     * the first load brought no list or failed.
     */
    final void finishLoading() {
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void onSecondaryAction() {
        super.onSecondaryAction();
        PurchaseRecordActivity.start(this);
    }

    @Override
    protected void dispatchPrimaryAction(int where) {
        // Does not call super; it calls finishAll on ActivityStack, the same as the back key
        // below.
        ActivityStack.getInstance().finishAll();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads with the current page value, so a new intent fetches and appends the next page
        // instead of restarting at page 1.
        loadActivityDetails();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling entirely, without calling super.
        ActivityStack.getInstance().finishAll();
    }
}
