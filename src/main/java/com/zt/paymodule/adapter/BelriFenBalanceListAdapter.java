package com.zt.paymodule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belrifen.lib.model.info.BalanceDetailInfo;
import com.zt.paymodule.R;

import java.util.List;

/**
 * Rows of the gold card's balance details: a recharge ("1") adds to the balance, a withdrawal
 * ("2") takes from it; the order state "1" is under way, "2" done, "3" failed, "4" withdrawn.
 */
public class BelriFenBalanceListAdapter extends ArrayAdapter<BalanceDetailInfo> {
    private final int layout;

    public BelriFenBalanceListAdapter(Context context, int layout, List<BalanceDetailInfo> details) {
        super(context, layout, details);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        BalanceDetailInfo info = getItem(position);
        boolean withdrawal = "2".equals(info.getRefundFlag());
        String type = withdrawal ? "提现" : "充值";
        ((TextView) view.findViewById(R.id.tv_type)).setText("余额" + type);
        ((TextView) view.findViewById(R.id.tv_time)).setText(info.getCreateTime());
        ((TextView) view.findViewById(R.id.tv_amount)).setText((withdrawal ? "-" : "+") + info.getTranAmtYuan());
        String[] states = {"", "中", "成功", "失败", "撤销"};
        int state = "1234".indexOf(info.getOrderStat()) + 1;
        ((TextView) view.findViewById(R.id.tv_state)).setText(info.getOrderStat().length() == 1 && state > 0 ? type + states[state] : "");
        return view;
    }
}
