package com.zt.paymodule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xiaoma.TQR.accountcodelib.model.info.PaymentOrderInfo;
import com.zt.paymodule.R;
import com.zt.paymodule.model.Category;

import java.util.List;

/** The old wallet's bills grouped by day: a day's header, then its bills (amount and state). */
public class CheckListAdapter extends DayListAdapter<Category> {
    private final Context context;

    public CheckListAdapter(Context context, List<Category> categories) {
        super(categories);
        this.context = context;
    }

    @Override
    protected int sizeOf(Category category) {
        return category.getItemCount();
    }

    @Override
    protected Object itemOf(Category category, int index) {
        return category.getItem(index);
    }

    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) == 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object item = getItem(position);
        if (!(item instanceof PaymentOrderInfo)) {
            if (convertView == null) convertView = LayoutInflater.from(context).inflate(R.layout.check_list_category, parent, false);
            ((TextView) convertView.findViewById(R.id.category_name)).setText((String) item);
            return convertView;
        }
        PaymentOrderInfo order = (PaymentOrderInfo) item;
        if (convertView == null) convertView = LayoutInflater.from(context).inflate(R.layout.check_list_item, parent, false);
        ((TextView) convertView.findViewById(R.id.tran_amt)).setText("-" + order.getTranAmtYuan() + "元");
        String state = "1".equals(order.getTranStat()) ? "等待支付" : "2".equals(order.getTranStat()) ? "支付成功" : "支付失败";
        ((TextView) convertView.findViewById(R.id.tran_stat)).setText(state);
        return convertView;
    }
}
