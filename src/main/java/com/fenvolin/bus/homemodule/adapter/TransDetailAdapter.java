package com.fenvolin.bus.homemodule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.fenvolin.bus.homemodule.R;

import java.util.ArrayList;
import java.util.List;

/** The steps of one plan, one row each: walks, rides (boarding stop, stops passed, alighting stop), arrival. */
public class TransDetailAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> rows = new ArrayList<>();

    public TransDetailAdapter(Context context) {
        this.context = context;
    }

    public void setPath(BusPath path, String destStopName) {
        rows.clear();
        for (BusStep step : path.getSteps()) {
            if (step.getWalk() != null && step.getWalk().getDistance() > 0) {
                rows.add("步行" + (int) step.getWalk().getDistance() + "米");
            }
            RouteBusLineItem line = step.getBusLine();
            if (line != null) {
                rows.add("从" + line.getDepartureBusStation().getBusStationName() + "乘坐" + line.getBusLineName()
                        + "，经过" + (line.getPassStationNum() + 1) + "站，在"
                        + line.getArrivalBusStation().getBusStationName() + "下车");
            }
        }
        rows.add("到达" + (destStopName == null ? "终点" : destStopName));
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_trans_detail, parent, false);
        ((TextView) view.findViewById(R.id.trans_detail_text)).setText(rows.get(position));
        return view;
    }
}
