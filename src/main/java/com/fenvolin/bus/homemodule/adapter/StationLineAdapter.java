package com.fenvolin.bus.homemodule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenvolin.bus.homemodule.R;
import com.zt.publicmodule.core.model.BusStationDetailLine;

import java.util.ArrayList;
import java.util.List;

/**
 * The lines at a stop, one row a line with its two directions: where each goes and how far its
 * nearest coming bus is ("暂无车辆" when none comes). A direction without a line id is hidden.
 */
public class StationLineAdapter extends BaseAdapter {

    /** Told which direction of which line was tapped. */
    public interface Callback {
        void onLineClick(BusStationDetailLine line, boolean positive);
    }

    private final Context context;
    private final Callback callback;
    private List<BusStationDetailLine> data = new ArrayList<>();

    public StationLineAdapter(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void setData(List<BusStationDetailLine> data) {
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    /** How far the nearest coming bus is, as the row shows it. */
    public static String distanceText(int stops) {
        if (stops < 0) return "暂无车辆";
        return stops == 0 ? "即将到站" : stops + "站";
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public BusStationDetailLine getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_station_line, parent, false);
        }
        BusStationDetailLine line = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_line_name)).setText(line.getLineName());
        bind(convertView.findViewById(R.id.ll_line_positive), line, true, line.getPositiveLineId(),
                line.getPositiveEndStationName(), line.getPositiveStopsFromCurrentStation());
        bind(convertView.findViewById(R.id.ll_line_negative), line, false, line.getNegativeLineId(),
                line.getNegativeEndStationName(), line.getNegativeStopsFromCurrentStation());
        return convertView;
    }

    private void bind(View row, BusStationDetailLine line, boolean positive, String lineId, String end, int stops) {
        if (lineId == null || lineId.isEmpty()) {
            row.setVisibility(View.GONE);
            return;
        }
        row.setVisibility(View.VISIBLE);
        ((TextView) row.findViewWithTag("end")).setText("开往 " + end);
        ((TextView) row.findViewWithTag("distance")).setText(distanceText(stops));
        row.setOnClickListener(v -> callback.onLineClick(line, positive));
    }
}
