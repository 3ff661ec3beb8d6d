package com.zt.paymodule.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
public class TakeVelreDorAdapter extends BaseAdapter {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_RECORD = 1;
    private final Context context;
    private List<TakeVelreDorCategory> categories;

    public TakeVelreDorAdapter(Context context, ArrayList<TakeVelreDorCategory> categories) {
        this.context = context;
        this.categories = categories;
    }

    public void setData(List<TakeVelreDorCategory> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int count = 0;
        for (TakeVelreDorCategory category : categories) {
            count += category.getItemCount();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        for (TakeVelreDorCategory category : categories) {
            if (position < category.getItemCount()) {
                return category.getItem(position);
            }
            position -= category.getItemCount();
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position) instanceof String ? TYPE_HEADER : TYPE_RECORD;
    }

    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) == TYPE_RECORD;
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
