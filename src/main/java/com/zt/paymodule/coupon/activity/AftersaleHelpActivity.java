/*
 * Shows the after-sale help screen for one purchase record: the refund entry passes the record
 * from the "PurchaseRecordBody" extra on to ApplyRefundActivity, and the customer-service entry
 * opens XiaomaWebActivity on a fixed chat page.
 */
package com.zt.paymodule.coupon.activity;

import android.content.Intent;
import android.os.Bundle;

import com.xiaoma.TQR.couponlib.model.vo.PurchaseRecordBody;
import com.zt.paymodule.R;
import com.zt.paymodule.activity.XiaomaWebActivity;
import com.zt.publicmodule.core.ui.BaseActivity;

/**
 * 售后帮助
 */
public class AftersaleHelpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutWithTitle(R.layout.activity_aftersale_service, false);
        setTitleText(getString(R.string.aftersale_help));
        initClick();
    }

    private void initClick() {
        // Read once here and captured by the refund click lambda, then forwarded under the same
        // key, so ApplyRefundActivity gets exactly what the caller put in.
        PurchaseRecordBody record = (PurchaseRecordBody) getIntent().getSerializableExtra("PurchaseRecordBody");
        findViewById(R.id.ll_apply_for_refund).setOnClickListener(v -> {
            // 申请退款
            Intent intent = new Intent(this, ApplyRefundActivity.class);
            intent.putExtra("PurchaseRecordBody", record);
            startActivity(intent);
        });

        findViewById(R.id.ll_customer_service).setOnClickListener(v -> generateRequestCode());
    }

    /**
     * Despite its name, only starts XiaomaWebActivity with a feedback title and the fixed
     * customer-service page address under "url".
     */
    public void generateRequestCode() {
        Intent intent = new Intent(this, XiaomaWebActivity.class);
        intent.putExtra("title", "意见反馈");
        intent.putExtra("url", "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TNT_INST_ID&scene=YOUR_SCENE_ID");
        startActivity(intent);
    }

}
