/*
 * Shows one purchase record passed as the Serializable "PurchaseRecordBody" extra. bindViews
 * copies its fields into text views and maps code values to labels. The right-hand title text
 * opens AftersaleHelpActivity with the same record.
 */
package com.zt.paymodule.coupon.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.xiaoma.TQR.couponlib.model.vo.PurchaseRecordBody;
import com.zt.paymodule.R;
import com.zt.publicmodule.core.Constant.AppConstants;
import com.zt.publicmodule.core.ui.BaseActivity;

public class PurchaseRecordDetailActivity extends BaseActivity {


    private int couponCount;
    private String payChannel;
    private String templateName;
    private String transMoneyText;
    private String payStatus;
    private String createTime;
    private String orderNo;
    private PurchaseRecordBody purchaseRecord;
    private TextView payStatView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstants.init(this);
        setLayoutWithFlags(R.layout.activity_purchase_record_detail, false, true);
        showTitleWithRightText(getString(R.string.check_detail), getString(R.string.aftersale_help));
        bindViews();
    }

    private void bindViews() {
        // The extra must be present, since every following line dereferences purchaseRecord.
        purchaseRecord = (PurchaseRecordBody) getIntent().getSerializableExtra("PurchaseRecordBody");
        payChannel = purchaseRecord.getPayChannel();
        templateName = purchaseRecord.getTemplateName();
        transMoneyText = String.valueOf(purchaseRecord.getTransMoney());
        payStatus = purchaseRecord.getPayStat();
        createTime = purchaseRecord.getCreateTime();
        orderNo = purchaseRecord.getOrderNo();
        couponCount = purchaseRecord.getCouponCount();

        ((TextView) findViewById(R.id.value)).setText("-" + transMoneyText + "元");
        // Pay channels "1" and "2" each map to a fixed payment-app name; any other value,
        // including null, gives an empty label.
        String payChannelText = "1".equals(payChannel) ? "支付宝" : "2".equals(payChannel) ? "微信" :"";
        ((TextView) findViewById(R.id.pay_mode)).setText(payChannelText);
        ((TextView) findViewById(R.id.crate_date)).setText(createTime);
        ((TextView) findViewById(R.id.trans_no)).setText(orderNo);
        ((TextView) findViewById(R.id.coupon_num)).setText(couponCount + "张");
        ((TextView) findViewById(R.id.tv_proprietor_name)).setText(templateName);
        payStatView = (TextView) findViewById(R.id.pay_stat_tx);
        // Status "1" shows as paid and "2" as refunded, both in black; "3" shows as refund in
        // progress in red. Any other code leaves the layout's own text and colour in place.
        if ("1".equals(payStatus)) {
            payStatView.setText("支付成功");
            payStatView.setTextColor(Color.parseColor("#000000"));
        } else if ("2".equals(payStatus)) {
            payStatView.setText("已退款");
            payStatView.setTextColor(Color.parseColor("#000000"));
        } else if ("3".equals(payStatus)) {
            payStatView.setText("退款中");
            payStatView.setTextColor(Color.parseColor("#FF3B30"));
        }
    }

    @Override
    protected void onSecondaryAction() {
        super.onSecondaryAction();
        // After the base class handles the secondary action, opens the after-sale help screen with
        // the same record under the same extra key.
        Intent intent = new Intent(this, AftersaleHelpActivity.class);
        intent.putExtra("PurchaseRecordBody",purchaseRecord);
        startActivity(intent);
    }
}
