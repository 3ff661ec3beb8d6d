package com.zt.paymodule.coupon.adpater;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xiaoma.TQR.couponlib.model.vo.PurchaseRecordBody;
import com.zt.paymodule.R;
import com.zt.paymodule.adapter.DayListAdapter;
import com.zt.paymodule.model.PurchaseRecordCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * The package purchases: each day gives a header row followed by one row per purchase; a purchase
 * row opens its detail.
 */
public class PurchaseRecordAdapter extends DayListAdapter<PurchaseRecordCategory> {
    private final Context context;

    public PurchaseRecordAdapter(Context context, ArrayList<PurchaseRecordCategory> categories) {
        super(categories);
        this.context = context;
    }

    public void setCategories(List<PurchaseRecordCategory> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    protected int sizeOf(PurchaseRecordCategory category) {
        return category.getItemCount();
    }

    @Override
    protected Object itemOf(PurchaseRecordCategory category, int index) {
        return category.getItem(index);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object item = getItem(position);
        if (item instanceof String) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(context).inflate(R.layout.item_take_bus_category, parent, false);
            ((TextView) view.findViewById(R.id.tv_category)).setText((String) item);
            return view;
        }
        final PurchaseRecordBody record = (PurchaseRecordBody) item;
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_take_bus, parent, false);
        ((TextView) view.findViewById(R.id.trans_type)).setText(record.getTemplateName());
        ((TextView) view.findViewById(R.id.trans_time)).setText(record.getCreateTime());
        // pay states as the detail shows them: "1" paid, "2" refunded, "3" refunding
        String stat = record.getPayStat();
        ((TextView) view.findViewById(R.id.pay_result)).setText(
                "1".equals(stat) ? "支付成功" : "2".equals(stat) ? "已退款" : "3".equals(stat) ? "退款中" : stat);
        ((TextView) view.findViewById(R.id.tv_money)).setText("- " + record.getTransMoney());
        view.setOnClickListener(v -> {
            Intent intent = new Intent().setClassName(context, "com.zt.paymodule.coupon.activity.PurchaseRecordDetailActivity");
            intent.putExtra("PurchaseRecordBody", record);
            context.startActivity(intent);
        });
        return view;
    }
}
