/*
 * Shows the result of a balance recharge. getDataFromIntent reads the amount and the channel from
 * the intent extras into two fields, and initViews then writes those fields into the layout. The
 * base class therefore has to call getDataFromIntent before initViews, or the texts stay empty.
 */
package com.fenvolin.code.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenvolin.code.R;
import com.fenvolin.code.databinding.ActivityBalanceRechargeResultNewBinding;
import com.fenvolin.common.base.BaseBindingActivity;
import com.fenvolin.common.base.BaseViewModel;
import com.fenvolin.common.widget.TitleBar;

@Route(path = "/code/BalanceRechargeResultActivity")
public final class BalanceRechargeResultActivity extends BaseBindingActivity<ActivityBalanceRechargeResultNewBinding, BaseViewModel> {

    public String rechargeValue;

    public String rechargeChannel;

    @Override
    public void getDataFromIntent(Intent intent) {
        // A missing extra falls back to an empty string, so the amount line would then read "+元".
        rechargeValue = getStringExtra("rechargeValue", "");
        rechargeChannel = getStringExtra("rechargeChannel", "");
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void initViews(Bundle savedInstanceState) {
        getMBinding().rechargeValue.setText(rechargeValue);
        // The value is shown as given, with no number formatting: an extra of "50" is shown as
        // "+50元".
        getMBinding().tvRechargeAmount.setText("+" + rechargeValue + "元");
        getMBinding().tvRechargeChannel.setText(String.valueOf(rechargeChannel));
        // The back link only closes this screen and passes nothing back.
        getMBinding().tvBack.setOnClickListener(v -> finish());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_balance_recharge_result_new;
    }

    @Override
    public int getTitleBarType() {
        return TitleBar.TITLE_BAR_TYPE_LINEAR_VERTICAL;
    }
}
