/*
 * Shows the lines serving one station, each row giving the line name and up to two directions,
 * positive and negative. A direction's block appears only when its line id is set, and then shows
 * its terminus, a text and colour taken from the line's getInternalStationsParams map, and an
 * animated signal icon when that map asks for it. Both signal animations start on bind and stop
 * when the row is recycled. setData copies into the adapter's own list and does not notify.
 */
package com.fenvolin.bus.homemodule.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvolin.bus.homemodule.R;
import com.zt.publicmodule.core.model.BusStationDetailLine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class StationDetailAdapter extends RecyclerView.Adapter<StationDetailAdapter.LineViewHolder> {
    /**
     * Held weakly, so the adapter does not keep the Activity alive.
     */
    WeakReference<Activity> activityRef;
    private List<BusStationDetailLine> lines;
    String stationId;

    public StationDetailAdapter(Activity activity, String id) {
        this.activityRef = new WeakReference<>(activity);
        // lines is only assigned here, so it is never null and setData can always clear it.
        lines = new ArrayList<>();
        this.stationId = id;

    }

    @Override
    public void onViewRecycled(LineViewHolder holder) {
        // The signal drawables must be AnimationDrawables; stopping them halts the animations
        // started in onBindViewHolder before the row is reused.
        super.onViewRecycled(holder);

        ((AnimationDrawable) Objects.requireNonNull(holder.positiveSignal).getDrawable()).stop();
        ((AnimationDrawable) Objects.requireNonNull(holder.negativeSignal).getDrawable()).stop();

    }

    @Override
    public void onBindViewHolder(LineViewHolder holder, int position) {

        BusStationDetailLine line = lines.get(position);
        activityRef.get().getApplicationContext();
        holder.lineName.setText(line.getLineName());

        ((AnimationDrawable) Objects.requireNonNull(holder.positiveSignal).getDrawable()).start();
        ((AnimationDrawable) Objects.requireNonNull(holder.negativeSignal).getDrawable()).start();
        // An empty or null positive line id hides the whole positive block; the negative block
        // below follows the same rule.
        if (!TextUtils.isEmpty(line.getPositiveLineId())) {
            holder.positiveLayout.setVisibility(View.VISIBLE);
            holder.positiveEndStation.setText(String.format("开往 %s", line.getPositiveEndStationName()));
            // In the map built from the positive stop data, internal_stations_info is the shown
            // text, text_color must be a colour string that Color.parseColor accepts or it throws,
            // and show_signal equal to "1" shows the signal icon.
            Map<String, String> positiveParams = line.getInternalStationsParams(line.getPositiveStopsFromCurrentStation());
            holder.positiveRealTime.setText(positiveParams.get("internal_stations_info"));
            holder.positiveRealTime.setTextColor(Color.parseColor(positiveParams.get("text_color")));
            holder.positiveSignal.setVisibility(TextUtils.equals(positiveParams.get("show_signal"), "1") ? View.VISIBLE : View.GONE);
        } else {
            holder.positiveLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(line.getNegativeLineId())) {
            holder.negativeLayout.setVisibility(View.VISIBLE);
            holder.negativeEndStation.setText(String.format("开往 %s", line.getNegativeEndStationName()));
            Map<String, String> negativeParams = line.getInternalStationsParams(line.getNegativeStopsFromCurrentStation());
            holder.negativeRealTime.setText(negativeParams.get("internal_stations_info"));
            holder.negativeRealTime.setTextColor(Color.parseColor(negativeParams.get("text_color")));
            holder.negativeSignal.setVisibility(TextUtils.equals(negativeParams.get("show_signal"), "1") ? View.VISIBLE : View.GONE);
        } else {
            holder.negativeLayout.setVisibility(View.GONE);
        }
        // Each bind replaces both listeners so they carry the current row's line, even when a
        // block is hidden.
        holder.positiveLayout.setOnClickListener(new PositiveLineClickListener(this, line));
        holder.negativeLayout.setOnClickListener(new NegativeLineClickListener(this, line));
    }

    @Override
    public int getItemCount() {
        if (lines == null || lines.isEmpty()) {
            return 0;
        }
        return lines.size();
    }

    @Override
    public LineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_station_detail, parent, false);
        return new LineViewHolder(v);
    }


    static class LineViewHolder extends RecyclerView.ViewHolder {

        TextView lineName;
        TextView positiveEndStation;
        ImageView positiveSignal;
        TextView positiveRealTime;
        TextView negativeEndStation;
        ImageView negativeSignal;
        TextView negativeRealTime;
        LinearLayout positiveLayout;
        LinearLayout negativeLayout;

        public LineViewHolder(View itemView) {
            super(itemView);
            lineName = itemView.findViewById(R.id.tv_line_name);
            positiveEndStation = itemView.findViewById(R.id.tv_station_end_positive);
            positiveSignal = itemView.findViewById(R.id.iv_positive_signal);
            positiveRealTime = itemView.findViewById(R.id.tv_real_time_positive);
            negativeEndStation = itemView.findViewById(R.id.tv_station_end_negative);
            negativeSignal = itemView.findViewById(R.id.iv_negative_signal);
            negativeRealTime = itemView.findViewById(R.id.tv_real_time_negative);
            positiveLayout = itemView.findViewById(R.id.ll_line_positive);
            negativeLayout = itemView.findViewById(R.id.ll_line_negative);
        }

    }

    /**
     * Copies into the adapter's own list, so later changes to the argument do not show; null just
     * empties it. The caller must notify afterwards.
     */
    public void setData(List<BusStationDetailLine> lines) {
        this.lines.clear();
        if (lines != null) {

            this.lines.addAll(lines);
        }
    }
}
