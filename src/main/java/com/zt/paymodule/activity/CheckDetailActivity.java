/*
 * Shows one bill from values in the starting intent: amount, pay mode, date, serial number, and a
 * status label with its colour. A failed bill also shows a repay button that opens a bottom dialog
 * offering Alipay or WeChat repayment, each sending the bill's serial number with the user id and
 * handing the reply to a callback that holds this activity. The class is marked deprecated.
 */
package com.zt.paymodule.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.xiaoma.TQR.accountcodelib.AccountCode;
import com.zt.paymodule.R;
import com.zt.publicmodule.core.util.UserManager;
import com.zt.publicmodule.core.widget.wheelpicker.PickerDialog;

@Deprecated
public class CheckDetailActivity extends BasePayActivity {

    PickerDialog pickerDialog;
    private TextView statusText;

    @Override    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.check_detail_activity,false,true);
        setTitleText("账单详情");
        showDetail();

    }


    private void showDetail() {
        // The amount is shown negated with a 元 suffix, so tranAmtYuan "3.50" gives "-3.50元";
        // payChannel "0" means stored-value mode and any other value post-paid mode.
        statusText=(TextView) findViewById(R.id.pay_stat_tx);
        ((TextView)findViewById(R.id.value)).setText("-"+getIntent().getStringExtra("tranAmtYuan")+"元");
        ((TextView)findViewById(R.id.pay_mode)).setText(getIntent().getStringExtra("payChannel").equals("0")?getResources().getString(R.string.card_name)+"-储值模式":getResources().getString(R.string.card_name)+"-后付模式");
        ((TextView)findViewById(R.id.crate_date)).setText(getIntent().getStringExtra("tranDate"));
        ((TextView)findViewById(R.id.trans_no)).setText(getIntent().getStringExtra("tranSno"));

//        【待支付】1[等待支付:#000000]、【支付成功】2[#000000]、【支付失败】3[#ff3b30]）
        if("1".equals(getIntent().getStringExtra("tranStat"))){
            // tranStat "1" and "2" give black labels and "3" a red one; any other value, or none,
            // leaves the label as the layout sets it.
            statusText.setText("等待支付");
            statusText.setTextColor(Color.parseColor("#000000"));
        }else if("2".equals(getIntent().getStringExtra("tranStat"))){
            statusText.setText("支付成功");
            statusText.setTextColor(Color.parseColor("#000000"));
        }else if("3".equals(getIntent().getStringExtra("tranStat"))){
            statusText.setText("支付失败");
            statusText.setTextColor(Color.parseColor("#FF3B30"));
        }
        // A failed bill also turns the amount red, and this is the only case where the repay
        // button is shown and wired.
        if("3".equals(getIntent().getStringExtra("tranStat"))){
            findViewById(R.id.re_pay).setVisibility(View.VISIBLE);
            ((TextView)findViewById(R.id.value)).setTextColor(Color.parseColor("#FF3B30"));
            ((TextView)findViewById(R.id.pay_stat_tx)).setTextColor(Color.parseColor("#FF3B30"));
            findViewById(R.id.re_pay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRepayDialog();
                }
            });
        }
    }

    /**
     * Repays the bill named by the tranSno extra; repayByWeixin does the same through the WeChat
     * request, and each hands its reply to its own callback.
     */
    void repayByAlipay(){
        AccountCode.getInstance(getApplicationContext()).againPayment(UserManager.getInstance().getUserId(), getIntent().getStringExtra("tranSno"), new AlipayRepayCallback(this));
    }


    void repayByWeixin(){
        AccountCode.getInstance(getApplicationContext()).againPaymentWeiXin(UserManager.getInstance().getUserId(), getIntent().getStringExtra("tranSno"), new WeixinRepayCallback(this));
    }

    /**
     * Builds a new dialog on each call and stores it in pickerDialog; the cancel button dismisses
     * whichever dialog that field holds when it is tapped.
     */
    void showRepayDialog() {
        pickerDialog = new PickerDialog(CheckDetailActivity.this, R.style.slideDialog);
        final View mDatePickerView =  ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pay_mode_repay_dialog, null);
        mDatePickerView.setMinimumWidth(10000);
        TextView cacel = (TextView) mDatePickerView.findViewById(R.id.cacel);
        final TextView openAlipay = (TextView) mDatePickerView.findViewById(R.id.open_alipay);
        final TextView openWx = (TextView) mDatePickerView.findViewById(R.id.open_wx);

        openAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                repayByAlipay();
            }
        });
        openWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                repayByWeixin();
            }
        });

        cacel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickerDialog.dismiss();
            }
        });

        // The window is anchored to the bottom with gravity BOTTOM and x 0 before the content is
        // set and shown, and a tap outside closes it.
        Window dialogWindow = pickerDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = -1000;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.getDecorView().getWindowVisibleDisplayFrame(new Rect());
        pickerDialog.onWindowAttributesChanged(lp);
        pickerDialog.setCanceledOnTouchOutside(true);
        pickerDialog.setContentView(mDatePickerView);
        pickerDialog.show();
    }
}
