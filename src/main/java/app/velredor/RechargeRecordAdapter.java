/*
 * Turns each recharge or withdrawal record into a list row with an icon, a type label, a signed
 * amount, a status text and the creation time. convert picks its branch from the refund flag,
 * formats amounts through formatAmount and converts the creation time with DateUtil.
 */
package app.velredor;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvolin.code.R;
import com.fenvolin.common.utils.DateUtil;
import com.xiaoma.TQR.accountcodelib.model.info.RechargeAndWithdrawDetailInfo;

import java.text.DecimalFormat;
import java.util.Objects;

public final class RechargeRecordAdapter extends BaseQuickAdapter<RechargeAndWithdrawDetailInfo, BaseViewHolder> {
    public RechargeRecordAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, @NonNull RechargeAndWithdrawDetailInfo item) {
        TextView transTime = helper.getView(R.id.trans_time);
        TextView payValue = helper.getView(R.id.pay_value);
        TextView transType = helper.getView(R.id.trans_type);
        TextView payResult = helper.getView(R.id.pay_result);
        ImageView payMode = helper.getView(R.id.pay_mode);
        // refund flag "1" is a balance recharge, "2" a balance withdrawal
        if ("1".equals(item.getRefundFlag())) {
            payMode.setImageResource(R.drawable.rechargege_icon);
            transType.setText("余额充值");
            payValue.setText("+"+formatAmount(item.getTranAmtYuan()));
            payValue.setTextColor(Color.parseColor("#FC8653"));
            // A null or unrecognised status leaves the result text as it is.
            if (item.getOrderStat() != null) {
                switch (item.getOrderStat()) {
                    case "1":
                        payResult.setText("充值中");
                        payResult.setTextColor(Color.parseColor("#80222222"));
                        break;
                    case "2":
                        payResult.setText("充值成功");
                        payResult.setTextColor(Color.parseColor("#80222222"));
                        break;
                    case "3":
                        payResult.setText("充值失败");
                        payResult.setTextColor(Color.parseColor("#FE6D12"));
                        break;
                    default:
                        break;
                }
            }
        } else if ("2".equals(item.getRefundFlag())) {
            payMode.setImageResource(R.drawable.withdraw_icon);
            transType.setText("余额提现");
            // While a withdrawal is pending, failed or cancelled, the applied amount is shown. A
            // successful one replaces it below with getTranAmtYuan, the same field that recharges
            // display.
            payValue.setText("-"+formatAmount(item.getTranAmtYuanApply()));
            payValue.setTextColor(Color.parseColor("#000000"));
            // Objects.equals accepts a null status, which then matches no branch and leaves the
            // result text untouched.
            if (Objects.equals(item.getOrderStat(), "1")) {
                payResult.setText("提现中");
                payResult.setTextColor(Color.parseColor("#80222222"));
            } else if (Objects.equals(item.getOrderStat(), "2")) {
                payResult.setText("提现成功");
                payValue.setText("-"+formatAmount(item.getTranAmtYuan()));
                payResult.setTextColor(Color.parseColor("#80222222"));
            } else if (Objects.equals(item.getOrderStat(), "3")) {
                payResult.setText("提现失败");
                payResult.setTextColor(Color.parseColor("#FE6D12"));
            } else if (Objects.equals(item.getOrderStat(), "4")) {
                payResult.setText("提现撤销");
                payResult.setTextColor(Color.parseColor("#33222222"));
            }
        }
        // The time is set for every record, including those whose refund flag matches neither
        // branch.
        transTime.setText(DateUtil.getStringDateWithMDHS(item.getCreateTime()));
    }

    /**
     * Formats a yuan amount string with at most two decimals and no trailing zeros: "12.50"
     * becomes "12.5" and "8.00" becomes "8". Null or empty input yields an empty string, and a
     * non-numeric string makes Float.valueOf throw NumberFormatException.
     */
    public final String formatAmount(String amount) {
        String result = "";
        if (!TextUtils.isEmpty(amount)) {
            DecimalFormat decimalFormat = new DecimalFormat("###.##");
            result = decimalFormat.format(Float.valueOf(amount));
        }
        return result;
    }
}
