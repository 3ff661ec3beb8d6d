package com.zt.paymodule.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zt.paymodule.R;

/**
 * The recharge amounts of a grid ("50元"), one of them selected. The type names the grid's amounts;
 * 1001 is the account recharge.
 */
public class AmountAdapter extends BaseAdapter {
    public static final int TYPE_RECHARGE = 1001;
    private static final String[] RECHARGE_AMOUNTS = {"10元", "20元", "30元", "50元", "100元", "200元"};

    private final Context context;
    private final String[] amounts;
    private int selectedPosition = -1;

    public AmountAdapter(Context context, int type) {
        this.context = context;
        this.amounts = type == TYPE_RECHARGE ? RECHARGE_AMOUNTS : new String[0];
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return amounts.length;
    }

    @Override
    public Object getItem(int position) {
        return amounts[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_recharge_amount, parent, false));
        view.setText(amounts[position]);
        view.setTextColor(position == selectedPosition ? Color.parseColor("#FF0BB968") : Color.parseColor("#FF333333"));
        return view;
    }
}
