/*
 * Shows the repayment amount from the "repayValue" extra with a currency suffix, and returns
 * RESULT_OK to the caller when the secondary action closes the screen.
 */
package com.zt.paymodule.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.zt.paymodule.R;
import com.zt.publicmodule.core.Constant.AppConstants;

public class RepayResultActivity extends BasePayActivity {
    @Override
    protected void onSecondaryAction() {
        setResult(RESULT_OK);
        finish();
        super.onSecondaryAction();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstants.init(this);

        setContentView(R.layout.repay_result_activity);

        setTitleAndSaveColor(false, "", "完成", R.color.orange);

        final TextView tv = findViewById(R.id.recharge_value);
        String value = getIntent().getStringExtra("repayValue");
        // The extra is shown as given with "元" added, e.g. "25.00" becomes "25.00元".
        tv.setText(value + "元");
    }
}
