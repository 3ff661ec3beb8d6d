/*
 * Payment mode screen showing whether the stored-value mode and the bank-card mode are opened and
 * which one is in use. onCreate requests the channel configuration and wires both rows.
 * refreshStatus redraws the labels from PayPrefs on every resume. setPaymentMode sends a chosen
 * mode through AccountCode and passes the mode on to its callback. showChooseDialog shows a bottom
 * sheet with open and cancel actions. applyECardSign builds a signing body with RidingCode and
 * sends it through BusApiClient. The help action opens a feedback web page.
 */
package com.zt.paymodule.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.xiaoma.TQR.accountcodelib.AccountCode;
import com.xiaoma.TQR.ridingcodelib.RidingCode;
import com.xiaoma.TQR.ridingcodelib.model.info.ResultDataInfo;
import com.zt.paymodule.R;
import com.zt.paymodule.net.BusApiClient;
import com.zt.paymodule.util.PayPrefs;
import com.zt.publicmodule.core.util.MetaDataUtil;
import com.zt.publicmodule.core.util.UserManager;
import com.zt.publicmodule.core.widget.wheelpicker.PickerDialog;

/**
 * 支付模式页面
 */
public class PayModeActivity extends BasePayActivity {

    private TextView chargeText;
    private TextView payText;
    PickerDialog chooseDialog = null;

    String currentMode = "0";

    private void bindViews() {
        chargeText = (TextView) findViewById(R.id.charge_text);
        payText = (TextView) findViewById(R.id.pay_text);
    }

    /**
     * 获取开通状态
     */

    final void refreshStatus() {
        // With no stored charge status, both rows read "未开通" (not opened). Otherwise pay status
        // "1" marks the charge row in use and the pay row opened, and "2" does the reverse. Any
        // other pay status leaves the labels as they were. Each branch that runs enables both
        // rows.
        if (TextUtils.isEmpty(PayPrefs.getInstance(this).getChargeStatus())) {
            chargeText.setText("未开通");
            payText.setText("未开通");
            findViewById(R.id.chuzhi_mode).setEnabled(true);
            findViewById(R.id.pay_mode).setEnabled(true);
        } else {
            // Once a charge status exists, pay status must be non-null, or equals throws.
            if (PayPrefs.getInstance(this).getPayStatus().equals("1")) {
                chargeText.setText("使用中");
                chargeText.setTextColor(getResources().getColor(R.color.color_pay_mode_text));

                findViewById(R.id.chuzhi_mode).setEnabled(true);

                payText.setText("已开通");
                payText.setTextColor(getResources().getColor(R.color.color_pay_mode_normal_text));

                findViewById(R.id.pay_mode).setEnabled(true);

            } else if (PayPrefs.getInstance(this).getPayStatus().equals("2")) {
                payText.setText("使用中");
                payText.setTextColor(getResources().getColor(R.color.color_pay_mode_text));

                findViewById(R.id.pay_mode).setEnabled(true);

                chargeText.setText("已开通");
                chargeText.setTextColor(getResources().getColor(R.color.color_pay_mode_normal_text));

                findViewById(R.id.chuzhi_mode).setEnabled(true);

            }
        }
    }

    /**
     * 设置电子现金或者银行卡
     */
    void setPaymentMode(String mode) {
        // The waiting dialog is shown here. The callback receives the requested mode so it can
        // apply that mode once the server answers.
        waitingDialog.show();
        AccountCode.getInstance(getApplicationContext())
                .setPaymentMode(UserManager.getInstance().getUserId(),
                        mode, new PaymentModeCallback(PayModeActivity.this, mode));
    }

    void showChooseDialog(String message) {
        // A new dialog is built on each call. The open and cancel listeners get this activity to
        // act on the choice.
        chooseDialog = new PickerDialog(this, R.style.slideDialog);

        View v = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pay_mode_choose_dialog, null);

        //设置弹出的对话框的宽高
        v.setMinimumWidth(10000);
        TextView notOpenText = (TextView) v.findViewById(R.id.cacel);
        TextView OpenText = (TextView) v.findViewById(R.id.open);
        OpenText.setOnClickListener(new OpenClickListener(this));
        notOpenText.setOnClickListener(new CancelClickListener(this));

        Window d = chooseDialog.getWindow();
        WindowManager.LayoutParams lp = d.getAttributes();
        lp.x = 0;
        lp.y = -1000;
        // Bottom gravity turns the dialog into a bottom sheet. The attributes take effect through
        // onWindowAttributesChanged.
        lp.gravity = Gravity.BOTTOM;

        Rect r = new Rect();
        d.getDecorView().getWindowVisibleDisplayFrame(r);
        chooseDialog.onWindowAttributesChanged(lp);
        //设置可以取消
        chooseDialog.setCanceledOnTouchOutside(true);
        chooseDialog.setContentView(v);
        chooseDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_mode_activity);
        setTitleAndSaveColor(true, "支付模式", "帮助", R.color.orange);

        // 获取通道信息及开通状态
        AccountCode.getInstance(getApplicationContext())
                .getChannelConfList(UserManager.getInstance().getUserId(),
                        new ChannelConfCallback(this));

        bindViews();
        findViewById(R.id.chuzhi_mode).setOnClickListener(new ChuzhiModeClickListener(this));
        findViewById(R.id.pay_mode).setOnClickListener(new PayModeClickListener(this));

    }

    @Override
    protected void onSecondaryAction() {
        openFeedback();
        // The feedback page is launched before the base handling of the secondary action.
        super.onSecondaryAction();
    }

    /**
     * 从meta-data读取SDK公钥
     */
    String getPublicKey() {
        // Reads the key from the application's manifest meta-data under this fixed name.
        return MetaDataUtil.getMetaData(this, "com.xiaoma.TQR.v2.SDK.PUBLICKEY");
    }

    /**
     * 请求E卡签名
     */
    void applyECardSign() {
        // Nothing happens without a user id. Otherwise the sign body produced locally is posted,
        // and the callback also gets the full info to finish signing.
        if (!TextUtils.isEmpty(UserManager.getInstance().getUserId())) {
            ResultDataInfo info = RidingCode.getInstance(getApplicationContext())
                    .applyECardSignBodyData(UserManager.getInstance().getUserId());
            BusApiClient.getInstance().requestECardSign(info.getSignBodyData(),
                    new ECardSignCallback(PayModeActivity.this, info));
        }
    }

    public void openFeedback() {
        Intent intent = new Intent(this, XiaomaWebActivity.class);
        intent.putExtra("title", "意见反馈");
        intent.putExtra("url", "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TENANT_ID&scene=YOUR_SCENE_ID");
        startActivity(intent);
    }


    @Override
    protected void onResume() {
        // Runs before super.onResume and on every return to the screen, so status changes saved to
        // PayPrefs elsewhere show up here.
        refreshStatus();
        super.onResume();
    }
}
