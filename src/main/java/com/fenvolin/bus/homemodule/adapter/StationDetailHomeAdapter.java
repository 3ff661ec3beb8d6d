/*
 * Shows the lines serving one station, followed by one footer row that expands or collapses the
 * list, whose clicks go to LoadMoreClickListener. When setData receives more than three lines the
 * list starts collapsed and shows only the first three. getItemCount both counts rows and rebuilds
 * visibleLines from lines; getItemViewType and onBindViewHolder rely on that rebuild. Each line
 * row shows a direction only when its line id is set, with text, colour and a signal animation
 * taken from the line's parameter map.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvolin.bus.homemodule.R;
import com.zt.publicmodule.core.model.BusStationDetailLine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class StationDetailHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    WeakReference<Activity> activityRef;
    private List<BusStationDetailLine> lines, visibleLines;
    final String stationId;
    /**
     * True shows at most three lines; setData sets it only when a non-null list arrives, true for
     * more than three lines.
     */
    boolean collapsed = false;

    public StationDetailHomeAdapter(Activity activity, String stationId) {
        this.activityRef = new WeakReference<>(activity);
        lines = new ArrayList<>();
        visibleLines = new ArrayList<>();
        this.stationId = stationId;

    }

    // the extra item is the expand/collapse footer
    @Override
    public int getItemCount() {
        // Example: five lines collapsed give three visible lines and a count of 4, with the footer
        // at position 3; expanded give five and 6. With no lines the count is 1, the footer alone.
        if (collapsed) {
            if (lines == null || lines.isEmpty()) {
                return 1;
            }
            visibleLines.clear();
            // The min guard keeps subList inside the list, so two lines give both.
            visibleLines.addAll(lines.subList(0, Math.min(lines.size(), 3)));
            return visibleLines.size() + 1;
        } else {
            if (lines == null || lines.isEmpty()) {
                return 1;
            }
            visibleLines.clear();
            visibleLines.addAll(lines);
            return visibleLines.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position, the footer, gets type 2 and every other position type 1; calling
        // getItemCount here also refreshes visibleLines.
        if (position == getItemCount() - 1) {
            return 2;
        } else {
            return 1;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LineViewHolder) {
            // Indexes visibleLines, not lines, so positions match the rows counted in the current
            // collapsed or expanded form.
            BusStationDetailLine line = visibleLines.get(position);
            activityRef.get().getApplicationContext();
            ((LineViewHolder) holder).lineName.setText(line.getLineName());

            ((AnimationDrawable) Objects.requireNonNull(((LineViewHolder) holder).positiveSignal).getDrawable()).start();
            ((AnimationDrawable) Objects.requireNonNull(((LineViewHolder) holder).negativeSignal).getDrawable()).start();
            // An empty or null positive line id hides the whole positive block; the negative block
            // follows the same rule.
            if (!TextUtils.isEmpty(line.getPositiveLineId())) {
                ((LineViewHolder) holder).positiveLayout.setVisibility(View.VISIBLE);
                ((LineViewHolder) holder).positiveEndStation.setText(String.format("开往-%s", line.getPositiveEndStationName()));
                // In the map, internal_stations_info is the shown text, text_color must be a
                // colour string Color.parseColor accepts or it throws, and show_signal "1" shows
                // the icon.
                Map<String, String> positiveParams = line.getInternalStationsParams(line.getPositiveStopsFromCurrentStation());
                ((LineViewHolder) holder).positiveRealTime.setText(positiveParams.get("internal_stations_info"));
                ((LineViewHolder) holder).positiveRealTime.setTextColor(Color.parseColor(positiveParams.get("text_color")));
                ((LineViewHolder) holder).positiveSignal.setVisibility(TextUtils.equals(positiveParams.get("show_signal"), "1") ? View.VISIBLE : View.GONE);
            } else {
                ((LineViewHolder) holder).positiveLayout.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(line.getNegativeLineId())) {
                ((LineViewHolder) holder).negativeLayout.setVisibility(View.VISIBLE);
                ((LineViewHolder) holder).negativeEndStation.setText(String.format("开往-%s", line.getNegativeEndStationName()));
                Map<String, String> negativeParams = line.getInternalStationsParams(line.getNegativeStopsFromCurrentStation());
                ((LineViewHolder) holder).negativeRealTime.setText(negativeParams.get("internal_stations_info"));
                ((LineViewHolder) holder).negativeRealTime.setTextColor(Color.parseColor(negativeParams.get("text_color")));
                ((LineViewHolder) holder).negativeSignal.setVisibility(TextUtils.equals(negativeParams.get("show_signal"), "1") ? View.VISIBLE : View.GONE);
            } else {
                ((LineViewHolder) holder).negativeLayout.setVisibility(View.GONE);
            }
            ((LineViewHolder) holder).positiveLayout.setOnClickListener(new HomePositiveLineClickListener(this, line));
            ((LineViewHolder) holder).negativeLayout.setOnClickListener(new HomeNegativeLineClickListener(this, line));
        } else if (holder instanceof LoadMoreViewHolder) {
            // The expand label and icon show when collapsed or when there are three lines or
            // fewer; only an expanded list of more than three shows the collapse label. Two lines
            // always show expand, eight expanded lines show collapse.
            if (collapsed || lines.size() <= 3) {
                ((LoadMoreViewHolder) holder).loadMoreText.setText("展开全部");
                ((LoadMoreViewHolder) holder).loadMoreIcon.setImageResource(R.drawable.ic_expand);


            } else {
                ((LoadMoreViewHolder) holder).loadMoreText.setText("收起线路");
                ((LoadMoreViewHolder) holder).loadMoreIcon.setImageResource(R.drawable.ic_flod);

            }

            ((LoadMoreViewHolder) holder).loadMoreLayout.setOnClickListener(new LoadMoreClickListener(this));

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 2 selects the footer layout; any other type inflates a line row.
        if (viewType == 2) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loadmore_footer, parent, false);
            return new LoadMoreViewHolder(v);
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_home_station_detail, parent, false);
        return new LineViewHolder(v);

    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Only line rows carry signal animations; their drawables must be AnimationDrawables,
        // stopped so a reused row does not keep animating.
        if (holder instanceof LineViewHolder) {
            super.onViewRecycled(holder);
            ((AnimationDrawable) Objects.requireNonNull(((LineViewHolder) holder).positiveSignal).getDrawable()).stop();
            ((AnimationDrawable) Objects.requireNonNull(((LineViewHolder) holder).negativeSignal).getDrawable()).stop();

        }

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

    static class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout loadMoreLayout;
        TextView loadMoreText;
        ImageView loadMoreIcon;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            loadMoreLayout = itemView.findViewById(R.id.ll_loadmore);
            loadMoreText = itemView.findViewById(R.id.tv_load);
            loadMoreIcon = itemView.findViewById(R.id.iv_load);

        }

    }

    /**
     * Copies into the adapter's own list and sets the starting collapsed state, without notifying.
     * Four lines give collapsed true, three rows plus the footer; three lines give false.
     */
    public void setData(List<BusStationDetailLine> lines) {
        this.lines.clear();
        if (lines != null) {

            this.lines.addAll(lines);
            collapsed = this.lines.size() > 3;
        }
    }

}
