/*
 * Shows the recharge amount passed in the "rechargeValue" extra below a title bar whose secondary
 * action closes the screen.
 */
package com.zt.paymodule.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.zt.paymodule.R;
import com.zt.publicmodule.core.Constant.AppConstants;

public class RechargeResultActivity extends BasePayActivity {
    @Override
    protected void onSecondaryAction() {
        // The result is set before finish so the calling activity receives RESULT_OK, and the base
        // handler runs after that.
        setResult(RESULT_OK);
        finish();
        super.onSecondaryAction();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstants.init(this);

        setContentWithTitle(R.layout.recharge_result_activity, false, R.drawable.icon_return_blk, -1);

        setTitleAndSaveColor(false, "充值结果", "完成", R.color.button_green);

        final TextView tv = findViewById(R.id.recharge_value);
        String value = getIntent().getStringExtra("rechargeValue");
        tv.setText(value);
    }
}
