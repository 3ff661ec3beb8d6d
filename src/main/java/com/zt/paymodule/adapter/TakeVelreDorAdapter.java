package com.zt.paymodule.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvolin.code.model.TakeVelreDor;
import com.fenvolin.code.model.TakeVelreDorCategory;
import com.zt.paymodule.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The ride records list: each date category gives a header row (its date) followed by one row per
 * record. A record row opens the record's detail.
 */
public class TakeVelreDorAdapter extends DayListAdapter<TakeVelreDorCategory> {
    private final Context context;

    public TakeVelreDorAdapter(Context context, ArrayList<TakeVelreDorCategory> categories) {
        super(categories);
        this.context = context;
    }

    public void setData(List<TakeVelreDorCategory> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    protected int sizeOf(TakeVelreDorCategory category) {
        return category.getItemCount();
    }

    @Override
    protected Object itemOf(TakeVelreDorCategory category, int index) {
        return category.getItem(index);
    }

    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) == 1;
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
        final TakeVelreDor record = (TakeVelreDor) item;
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_take_bus, parent, false);
        ((TextView) view.findViewById(R.id.trans_type)).setText(R.string.take_bus_record_type);
        ((TextView) view.findViewById(R.id.trans_time)).setText(record.getActualOrderTime());
        TextView result = view.findViewById(R.id.pay_result);
        result.setText(record.getStatus() == 100 ? "支付成功" : record.getStatus() == 13 ? "支付失败" : "");
        result.setTextColor(Color.parseColor(record.getStatus() == 13 ? "#FF3B30" : "#999999"));
        ((TextView) view.findViewById(R.id.tv_money)).setText(
                String.format(java.util.Locale.US, "- %.2f", record.getPayPrice() / 100.0));
        view.setOnClickListener(v -> {
            Intent intent = new Intent().setClassName(context, "com.zt.paymodule.activity.TakeVelreDorDetailActivity");
            intent.putExtra("TakeVelreDor", record);
            context.startActivity(intent);
        });
        return view;
    }
}
