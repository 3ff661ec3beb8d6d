package com.fenvolin.bus.homemodule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenvolin.bus.homemodule.R;
import com.zt.publicmodule.core.model.RingEneity;

import java.util.ArrayList;
import java.util.List;

/** The ring list of the reminder settings: one title a row. */
public class RingAdapter extends BaseAdapter {
    private final Context context;
    private List<RingEneity> data = new ArrayList<>();

    public RingAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<RingEneity> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public RingEneity getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ring, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.ring_title)).setText(getItem(position).getTitle());
        return convertView;
    }
}
