/*
 * Recharge screen: the user picks an amount in a grid, with the first entry preselected, and picks
 * a pay way from a list the presenter fills through setPayWays. The presenter drives the rest
 * through the RechargeView callbacks. It toggles the waiting dialog, opens a web screen for WeChat
 * or China Merchants Bank payment, and calls onPaySuccess when the payment is done. A success, or
 * a new intent arriving at this activity, opens RechargeResultActivity with rechargeValue. When
 * that screen returns RESULT_OK, this activity reports back to its own caller and finishes.
 */
package com.zt.paymodule.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.Button;

import com.belrifen.lib.model.body.PayWayBody;
import com.zt.paymodule.R;
import com.zt.paymodule.adapter.AmountAdapter;
import com.zt.paymodule.adapter.BelriFenPayWayAdapter;
import com.zt.paymodule.constant.PayConstants;
import com.zt.paymodule.contract.RechargePresenter;
import com.zt.paymodule.contract.RechargeView;
import com.zt.paymodule.presenter.RechargePresenterImpl;
import com.zt.publicmodule.core.widget.LineGridView;

import java.util.List;

public class BelriFenRechargeActivity extends BasePayActivity implements RechargeView {

    final static String TAG = BelriFenRechargeActivity.class.getSimpleName();
    RechargePresenter presenter;
    private LineGridView gridList;
    private RecyclerView payWayList;
    AmountAdapter gridAdapter;
    BelriFenPayWayAdapter payWayAdapter;
    List<PayWayBody> payWays;
    private Button startButton;
    /**
     * Amount text handed to the result screen. onCreate seeds it from the first grid item with "元"
     * replaced by ".00", so an item "50元" becomes "50.00".
     */
    String rechargeValue;

    private void launchResultActivity() {
        Intent intent = new Intent(this, RechargeResultActivity.class);
        intent.putExtra("rechargeValue", rechargeValue);
        // The reply comes back in onActivityResult under the same request code.
        startActivityForResult(intent, PayConstants.REQUEST_CODE_RECHARGE);
    }

    @Override
    public void showLoading() {
        waitingDialog.show();
    }

    @Override
    public void launchWechatPay(String url) {
        Intent intent = new Intent(BelriFenRechargeActivity.this, XiaomaWebActivity.class);
        intent.putExtra("wechat_pay_h5_url", url);
        intent.putExtra("title", "微信支付");
        startActivity(intent);
    }

    @Override
    public void launchCmbPay(String returnUrl, String content) {
        // The CMB path dismisses the waiting dialog itself before leaving. The WeChat path does
        // not.
        waitingDialog.dismiss();
        Intent intent = new Intent(BelriFenRechargeActivity.this, XiaomaWebActivity.class);
        intent.putExtra("zhaohang_payurl", returnUrl);
        // The bank page receives the JSON as a form body with a single jsonRequestData field, sent
        // as bytes.
        intent.putExtra("zhaohang_postdata", ("jsonRequestData=" + content).getBytes());
        intent.putExtra("title", "招商银行");
        startActivity(intent);
    }

    @Override
    public void setPayWays(List<PayWayBody> payWays) {
        // Each call builds a new adapter over the given list, so the last list delivered wins.
        this.payWays = payWays;
        payWayAdapter = new BelriFenPayWayAdapter(this.payWays);
        payWayList.setAdapter(payWayAdapter);
    }

    @Override
    public void hideLoading() {
        waitingDialog.dimiss();
    }

    @Override
    public void onPaySuccess() {
        waitingDialog.dismiss();
        launchResultActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PayConstants.REQUEST_CODE_RECHARGE && resultCode == Activity.RESULT_OK) {
            // The result code passed up is REQUEST_CODE_RECHARGE, not RESULT_OK, so the caller
            // must compare against that constant.
            setResult(PayConstants.REQUEST_CODE_RECHARGE);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.recharge_activity);

        setTitle(true, "充值");

        // The presenter gets this view now. loadPayWays is only called at the end of onCreate,
        // after payWayList exists, because setPayWays writes straight into payWayList.
        presenter = new RechargePresenterImpl(this);

        gridList = (LineGridView) findViewById(R.id.custombus_gridlist);
        gridAdapter = new AmountAdapter(this, 1001);
        // Preselecting position 0 keeps the highlighted item and rechargeValue in step before the
        // user taps anything.
        gridAdapter.setSelectedPosition(0);
        rechargeValue = (String) gridAdapter.getItem(0);
        rechargeValue = rechargeValue.replace("元", ".00");
        gridList.setAdapter(gridAdapter);
        gridList.setOnItemClickListener(new RechargeItemClickListener(this));

        payWayList = (RecyclerView) findViewById(R.id.rv_pay_way);
        payWayList.setHasFixedSize(true);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        payWayList.setLayoutManager(manager);

        startButton = (Button) findViewById(R.id.start);
        startButton.setOnClickListener(new RechargeButtonClickListener(this));

        //加载支付方式
        presenter.loadPayWays();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to the running activity, for example on the way back from a
        // payment page, goes straight to the result screen with the current rechargeValue.
        launchResultActivity();
    }

}
