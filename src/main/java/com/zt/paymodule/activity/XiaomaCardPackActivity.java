/*
 * Card-pack screen that lists the user's bus cards and coupons in a single RecyclerView. onCreate
 * builds the waiting dialog, sets the title with a right-hand text action, attaches
 * XiaomaCardPackAdapter and then loads the data. onNewIntent loads it again. loadCouponData sends
 * three requests: the bus cards through BusCardManager, and two coupon queries through
 * CouponApiProvider. Back and the primary action finish every activity in ActivityStack, and the
 * right-hand action starts TakeVelreDorActivity.
 */
package com.zt.paymodule.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xiaoma.TQR.couponlib.model.info.BaseResultBean;
import com.xiaoma.TQR.couponlib.model.info.ResultInfo;
import com.xiaoma.TQR.couponlib.model.vo.CouponCommonBody;
import com.zt.paymodule.R;
import com.zt.paymodule.adapter.XiaomaCardPackAdapter;
import com.zt.paymodule.coupon.CouponApiProvider;
import com.zt.paymodule.util.BusCardManager;
import com.zt.publicmodule.activity.stack.ActivityStack;
import com.zt.publicmodule.core.ui.BaseActivity;
import com.zt.publicmodule.core.util.UserManager;
import com.zt.publicmodule.core.widget.DialogWaiting;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class XiaomaCardPackActivity extends BaseActivity {

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, XiaomaCardPackActivity.class);
        activity.startActivity(intent);
    }

    XiaomaCardPackAdapter cardPackAdapter;
    DialogWaiting waitingDialog;

    /**
     * A logged-out user gets no requests and no waiting dialog. The dialog is shown once for all
     * three requests, and CouponListCallback dismisses it on both success and failure.
     */
    private void loadCouponData() {
        if (!UserManager.getInstance().isLogin())
            return;
        waitingDialog.show();
        // 公交卡查询列表 刷新
        BusCardManager.getInstance().loadCards(new BusCardCallback(this));


        if(UserManager.getInstance().isLogin()){
            // Both coupon queries take the same user id and the same three string arguments, and
            // each has its own callback.
            CouponApiProvider.getInstance().getApi().queryCouponList(UserManager.getInstance().getUserId(), "1","1", "10",
                    new CouponListCallback(this));

            CouponApiProvider.getInstance().getApi().praiseCouponByUserId(UserManager.getInstance().getUserId(), "1", "1", "10",
                    new CouponPraiseCallback(this));
        }


    }

    private void initRecyclerView() {
        RecyclerView rvCardPack = (RecyclerView)findViewById(R.id.rv_card_pack);
        rvCardPack.setLayoutManager(new LinearLayoutManager(this));

        cardPackAdapter = new XiaomaCardPackAdapter(this);
        rvCardPack.setAdapter(cardPackAdapter);
    }


    /**
     * The action code is ignored. Every activity on the stack is finished, the same as for back.
     */
    @Override
    protected void dispatchPrimaryAction(int action) {
        ActivityStack.getInstance().finishAll();
    }

    @Override
    protected void onSecondaryAction() {
        super.onSecondaryAction();
        TakeVelreDorActivity.start(this);
    }

    /**
     * super.onBackPressed is not called. Back closes the whole ActivityStack instead of only this
     * screen.
     */
    @Override
    public void onBackPressed() {
        ActivityStack.getInstance().finishAll();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiaoma_card_pack);

        waitingDialog = DialogWaiting.build(this);

        showTitleWithRightText(getString(R.string.card_pack), getString(R.string.take_bus_record));
        initRecyclerView();
        loadCouponData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloading here refreshes the list when the screen is brought back with a new intent.
        loadCouponData();
    }

    /** The first page of the usable ride coupons: at most three rows, the total in the header. */
    static class CouponListCallback implements Callback<BaseResultBean<ResultInfo<List<CouponCommonBody>>>> {
        /**
         * The callback keeps a reference to the activity until the request finishes, and uses it
         * to reach the dialog and the adapter.
         */
        private final XiaomaCardPackActivity host;

        CouponListCallback(XiaomaCardPackActivity host) {
            this.host = host;
        }

        @Override
        public void success(BaseResultBean<ResultInfo<List<CouponCommonBody>>> answer, Response response) {
            // The dialog is dismissed before the reply is checked, so even a rejected reply closes
            // it.
            host.waitingDialog.dismiss();
            // The adapter is updated only for response code "0000" with a non-null body and list.
            // Any other reply keeps the rows already shown.
            if (answer != null && "0000".equals(answer.getResponseCode()) && answer.getResponseBody() != null
                    && answer.getResponseBody().getResultList() != null) {
                host.cardPackAdapter.setCouponTickets(answer.getResponseBody().getResultList(), answer.getResponseBody().getTotal());
                host.cardPackAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void failure(RetrofitError error) {
            // A failure only closes the dialog, and no error is shown.
            host.waitingDialog.dismiss();
        }
    }
}
