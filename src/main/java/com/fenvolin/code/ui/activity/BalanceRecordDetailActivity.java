/*
 * Fills a detail page from a record that getDataFromIntent reads from the intent. initViews then
 * copies the record's fields into the layout. Along the way it divides the amounts by 100 and
 * formats them through formatMoney, builds the discount list, and lets updatePayStatus set the
 * status text and colours.
 */
package com.fenvolin.code.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenvolin.code.R;
import com.fenvolin.code.databinding.ActivityBalanceRecordDetailBinding;
import com.fenvolin.code.model.TakeVelreDor;
import com.fenvolin.common.base.BaseBindingActivity;
import com.fenvolin.common.base.BaseViewModel;
import com.fenvolin.common.widget.TitleBar;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Detail page for one ride record, which arrives as the serializable extra "TakeVelreDor".
 */
@Route(path = "/code/BalanceRecordDetailActivity")
public final class BalanceRecordDetailActivity extends BaseBindingActivity<ActivityBalanceRecordDetailBinding, BaseViewModel> {
    @Override
    public int getLayoutRes() {
        return R.layout.activity_balance_record_detail;
    }

    public TakeVelreDor takeVelreDor;

    /**
     * Parses the string as a double and formats it with the given DecimalFormat pattern. A null or
     * unparseable string is swallowed and formatted as 0, so "abc" with "#0.00" gives "0.00".
     */
    public final String formatMoney(String money, String formatStr) {
        NumberFormat format = new DecimalFormat(formatStr);
        double result = 0;
        try {
            result = Double.parseDouble(money);
        } catch (Exception e) {
        }
        return format.format(result);
    }


    /**
     * Only the codes 100 (black, success) and 13 (red, failure) are handled. Any other code leaves
     * the status text and colours as the layout defines them.
     */
    public final void updatePayStatus(int payStat) {
        if (100 == payStat) {
            getMBinding().payStatTx.setText("支付成功");
            getMBinding().payStatTx.setTextColor(Color.parseColor("#000000"));
            getMBinding().value.setTextColor(Color.parseColor("#000000"));
        } else if (13 == payStat) {
            getMBinding().value.setTextColor(Color.parseColor("#FF3B30"));
            getMBinding().payStatTx.setTextColor(Color.parseColor("#FF3B30"));
            getMBinding().payStatTx.setText("支付失败");
        }
    }

    @Override
    public void getDataFromIntent(Intent intent) {
        takeVelreDor = (TakeVelreDor) getSerializableExtra("TakeVelreDor");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Without a record every view keeps its layout default.
        if (takeVelreDor == null) {
            return;
        }
        // The stored price is divided by 100 before formatting, so a payPrice of 250 becomes 2.5
        // and is shown as "- 2.50元".
        getMBinding().value.setText("- " + formatMoney(String.valueOf(takeVelreDor.getPayPrice() / 100.00), "#0.00") + "元");
        //支付方式
        getMBinding().payMode.setText("太原电子公交卡 - " + getString(R.string.self_card_storage));
        getMBinding().crateDate.setText(takeVelreDor.getCreateTime());
        getMBinding().transNo.setText(takeVelreDor.getOutTradeNo());
        // Starts with the default company string and replaces it only when the record has a
        // non-empty proprietor name.
        getMBinding().tvProprietorName.setText(getString(R.string.company));
        if (!TextUtils.isEmpty(takeVelreDor.getProprietorName())) {
            getMBinding().tvProprietorName.setText(takeVelreDor.getProprietorName());
        }
        getMBinding().tvPrice.setText(formatMoney(String.valueOf(takeVelreDor.getOrderPrice() / 100.00), "#0.00") + "元");
        getMBinding().takebusDate.setText(takeVelreDor.getActualOrderTime());
        getMBinding().lineNum.setText(takeVelreDor.getLineShort());
        getMBinding().carNum.setText(takeVelreDor.getCarryNo());
        // The discount row is shown only for a non-null, non-empty coupon list; otherwise it is
        // hidden.
        if (takeVelreDor.getCoupList() != null && !takeVelreDor.getCoupList().isEmpty()) {
            getMBinding().rlDiscount.setVisibility(View.VISIBLE);
            StringBuffer discountStr = new StringBuffer();
            for (TakeVelreDor.CoupListEntity coupListEntity : takeVelreDor.getCoupList()) {
                // String.valueOf turns a null marketing name into the text "null" instead of
                // failing.
                String ss = String.valueOf(coupListEntity.getMarketingName());
                ss += " -" + formatMoney(String.valueOf(coupListEntity.getVerificationAmt() / 100.00), "#0.00") + "元";
                discountStr.append(ss);
                discountStr.append("\n");
            }
            // Each coupon line ends with "\n", and this drops the last one. The list is known to
            // be non-empty here, so the length is at least 1. For example, two coupons give "A
            // -1.00元\nB -0.50元".
            getMBinding().tvDiscount.setText(discountStr.subSequence(0, discountStr.length() - 1));
        } else {
            getMBinding().rlDiscount.setVisibility(View.GONE);
        }
        updatePayStatus(takeVelreDor.getStatus());
    }

    @Override
    public String getDefaultTitle() {
        return "乘车详情";
    }

    @Override
    public int getTitleBarMode() {
        return TitleBar.MODE_WHITE;
    }
}
