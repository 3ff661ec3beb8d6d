/*
 * Detail screen for one ride transaction, filled entirely from the launching intent's extras. It
 * shows the amount, status, pay mode, time and transaction number. A repay button becomes visible
 * only when the status text is the failure value. The repay helpers (payAgain, payAgainByCmb,
 * payAgainByWeixinH5, queryPayWays, showPayAgainDialog) are package-private, so this package's
 * listener and callback classes can reach them. Each helper sends its request through AccountCode
 * with the current user id and hands the reply to its own callback. A new intent opens
 * RepayResultActivity, and an OK result from it closes this screen too.
 */
package com.zt.paymodule.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrifen.lib.AccountCode;
import com.belrifen.lib.model.body.PayWayBody;
import com.zt.paymodule.R;
import com.zt.paymodule.adapter.BelriFenPayAgainWayAdapter;
import com.zt.paymodule.util.AmountFormatter;
import com.zt.publicmodule.core.util.UserManager;
import com.zt.publicmodule.core.widget.wheelpicker.PickerDialog;

import java.util.ArrayList;
import java.util.List;

public class BelriFenTransactionDetailActivity extends BasePayActivity {

    final static String TAG = BelriFenTransactionDetailActivity.class.getSimpleName();
    PickerDialog payDialog;
    List<PayWayBody> payWays = new ArrayList<>();
    /**
     * Static, so the value is shared by every instance and outlives this activity. initViews
     * overwrites it each time a detail screen opens.
     */
    public static String payMode;
    private String amount;

    /**
     * Static like payMode, so it holds the transaction number of the most recently opened detail
     * screen.
     */
    public static String transNo;
    /**
     * Request code used both to start RepayResultActivity and to recognise its reply in
     * onActivityResult.
     */
    public static int requestCode = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.check_detail_activity, false, true);

        setTitle(true, "乘车详情");

        initViews();
    }

    /**
     * Starts a plain repayment of orderNo for the logged-in user. The outcome goes to
     * AgainPaymentCallback.
     */
    final void payAgain(String orderNo) {
        AccountCode.getInstance(getApplicationContext())
                .againPayment(UserManager.getInstance().getUserId(),
                        orderNo, new AgainPaymentCallback(this));
    }

    final void payAgainByCmb(String orderNo) {
        // Return address handed to the bank-card repayment along with the order number.
        String url = "http://golden:8888/repay";
        AccountCode.getInstance(getApplicationContext())
                .againPaymentCmb(UserManager.getInstance().getUserId(),
                        orderNo, url, new CmbPayCallback(BelriFenTransactionDetailActivity.this));
    }

    final void payAgainByWeixinH5(String orderNo) {
        AccountCode.getInstance(getApplicationContext())
                .againPaymentWeiXinH5(UserManager.getInstance().getUserId(),
                        orderNo, new WechatH5Callback(this));
    }

    /**
     * Only "0" maps to the stored-value card. Every other code falls through to the card name.
     * payMode must not be null, since equals is called on it.
     */
    private String getPayModeName(String payMode) {
        if (payMode.equals("0"))
            return "出行宝储值卡";
        else
            return "银行卡免密支付卡";
    }

    @SuppressLint("SetTextI18n")
    private void initViews() {

        Intent intent = getIntent();

        TextView chargePrice = (TextView) findViewById(R.id.value);

        TextView payModeText = (TextView) findViewById(R.id.pay_mode);

        TextView proprietorNameText = (TextView) findViewById(R.id.tv_proprietor_name);
        TextView payStatusText = (TextView) findViewById(R.id.pay_stat_tx);
        TextView priceText = (TextView) findViewById(R.id.tv_price);
        TextView transNoText = (TextView) findViewById(R.id.trans_no);
        TextView createDateText = (TextView) findViewById(R.id.crate_date);
        Button repayButton = (Button) findViewById(R.id.re_pay);
        RelativeLayout rlCheck = (RelativeLayout) findViewById(R.id.rl_discount);
        rlCheck.setVisibility(View.GONE);

        proprietorNameText.setText(getString(R.string.company));

        amount = intent.getStringExtra("tran_amount");
        // The amount extra is shown twice: once with a leading minus in the header, and once plain
        // in the price row, both formatted with the "#0.00" pattern and suffixed "元".
        chargePrice.setText("-" + AmountFormatter.format(amount, "#0.00") + "元");

        payStatusText.setText(intent.getStringExtra("tran_status"));
        priceText.setText(AmountFormatter.format(intent.getStringExtra("tran_amount"), "#0.00") + "元");
        payMode = intent.getStringExtra("pay_mode");
        payModeText.setText(getPayModeName(payMode));
        createDateText.setText(intent.getStringExtra("tran_time"));
        transNo = intent.getStringExtra("tran_no");
        transNoText.setText(transNo);

        // tran_status must be present, or equals throws. The button and red colour appear only on
        // an exact match. Otherwise the button keeps its layout visibility.
        if (intent.getStringExtra("tran_status").equals("支付失败")) {
            repayButton.setVisibility(View.VISIBLE);
            payStatusText.setTextColor(Color.parseColor("#FF3B30"));
        }

        // The listener is attached unconditionally. Whether it can be tapped depends only on the
        // visibility set above.
        repayButton.setOnClickListener(new RepayButtonClickListener(this));

    }

    /**
     * Shows the waiting dialog before the query, so whatever handles QueryPayWayCallback is
     * expected to dismiss it.
     */
    final void queryPayWays() {
        waitingDialog.show();
        AccountCode.getInstance(getApplicationContext())
                .queryPayWay(UserManager.getInstance().getUserId(),
                        "orgCode", new QueryPayWayCallback(BelriFenTransactionDetailActivity.this));
    }

    /**
     * Builds a fresh bottom dialog on every call. The adapter reads the payWays list as it stands,
     * so that list should hold the available ways before this runs.
     */
    final void showPayAgainDialog() {
        payDialog = new PickerDialog(this, R.style.slideDialog);
        payDialog.setCanceledOnTouchOutside(false);
        View v = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_pay_again, null);
        RecyclerView rvPay = (RecyclerView) v.findViewById(R.id.rv_pay_again_way);

        BelriFenPayAgainWayAdapter payAgainWayAdapter = new BelriFenPayAgainWayAdapter(payWays);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvPay.setLayoutManager(manager);
        rvPay.setAdapter(payAgainWayAdapter);
        //设置弹出的对话框的宽高
        v.setMinimumWidth(10000);

        TextView cacelText = (TextView) v.findViewById(R.id.cacel);
        TextView payAgainButton = (TextView) v.findViewById(R.id.confirm);

        Window d = payDialog.getWindow();
        WindowManager.LayoutParams lp = d.getAttributes();
        lp.x = 0;
        lp.y = -1000;
        // Bottom gravity anchors the sheet to the screen's lower edge. The edited attributes are
        // applied through onWindowAttributesChanged.
        lp.gravity = Gravity.BOTTOM;

        Rect r = new Rect();
        d.getDecorView().getWindowVisibleDisplayFrame(r);
        payDialog.onWindowAttributesChanged(lp);
        //设置可以取消
        payDialog.setCanceledOnTouchOutside(true);
        payDialog.setContentView(v);
        payDialog.show();

        cacelText.setOnClickListener(new PayAgainCancelListener(this));
        // The confirm listener gets the adapter so it can read which pay way is selected.
        payAgainButton.setOnClickListener(new PayAgainConfirmListener(this, payAgainWayAdapter));
    }

    void launchRepayResult() {
        Intent intent = new Intent(this, RepayResultActivity.class);
        intent.putExtra("repayValue", AmountFormatter.format(amount, "#0.00"));
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered here, for example after returning from a repayment page, opens
        // the repay result with the formatted amount.
        launchRepayResult();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the reply to the static requestCode with RESULT_OK closes the screen. Other results
        // leave it open.
        if (requestCode == BelriFenTransactionDetailActivity.requestCode && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

}
