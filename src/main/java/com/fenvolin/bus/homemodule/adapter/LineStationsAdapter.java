/*
 * Renders each stop of one bus line as a row with its name, a station icon, two connecting line
 * segments, and indicators for buses that have left or reached the stop. Flippers cycle through
 * the bus numbers when there is more than one. The stop list is held by reference, and
 * updateStations clears and refills that same list before redrawing. Views are inflated with the
 * Activity held in contextRef, which only the two-argument constructor sets. Taps on a station go
 * to a StationClickHandler that each bind builds from the adapter and the position.
 */
package com.fenvolin.bus.homemodule.adapter;

import android.app.Activity;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.fenvolin.bus.homemodule.R;
import com.zt.publicmodule.core.model.BusStop;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LineStationsAdapter extends RecyclerView.Adapter<LineStationsAdapter.StationViewHolder> {

    /**
     * The caller's list object itself, so updateStations changes the caller's copy too.
     */
    private List<BusStop> stops;

    public void setStationClickListener(OnStationClickListener stationClickListener) {
        this.stationClickListener = stationClickListener;
    }

    OnStationClickListener stationClickListener;

    /**
     * A weak reference does not keep the Activity alive; get() returns null once the Activity has
     * been collected.
     */
    private WeakReference<Activity> contextRef;

    public LineStationsAdapter(List<BusStop> stops) {
        this.stops = stops;
    }

    public LineStationsAdapter(List<BusStop> stops, Activity context) {
        this(stops);
        contextRef = new WeakReference<Activity>(context);
    }

    @Override
    public StationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(contextRef.get()).inflate(R.layout.station_list_item, parent, false);
        return new StationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StationViewHolder holder, final int i) {
        BusStop item = stops.get(i);
        // isFirst and isLast choose the start and end icons and hide the outer line segments.
        final boolean isFirst = i == 0;
        final boolean isLast = i == getItemCount() - 1;
        holder.stationLayout.setOnClickListener(new StationClickHandler(this, i));
        holder.stationName.setText(item.getStopName());
        int leavedBusNum = item.getLeavedBusNum();
        int arrivedBusNum = item.getArrivedBusNum();
        ArrayList<String> leavedBusNo = item.getLeavedBusNo();
        ArrayList<String> arrivedBusNo = item.getArrivedBusNo();
        // A null list hides the flipper, while any non-null list, even an empty one, shows it. Old
        // children are removed first because a recycled flipper still holds the previous stop's
        // bus numbers.
        if (leavedBusNo != null) {
            holder.leaveBusFlipper.setVisibility(View.VISIBLE);
            holder.leaveBusFlipper.removeAllViews();
            for (int index = 0; index < leavedBusNo.size(); index++) {
                View view = View.inflate(contextRef.get(), R.layout.item_bus_no, null);
                TextView tvBusNo = (TextView) view.findViewById(R.id.tv_bus_no);
                tvBusNo.setText(leavedBusNo.get(index));
                holder.leaveBusFlipper.addView(view);

            }
            // Only two or more numbers flip, every 3000 ms. The arrive flipper below sets no
            // interval, so it keeps whatever interval the view already has.
            if (leavedBusNo.size() > 1) {
                holder.leaveBusFlipper.setAutoStart(true);
                holder.leaveBusFlipper.setFlipInterval(3000);
            }
        } else {
            holder.leaveBusFlipper.removeAllViews();
            holder.leaveBusFlipper.setVisibility(View.GONE);
        }
        if (arrivedBusNo != null) {
            holder.arriveBusFlipper.setVisibility(View.VISIBLE);
            holder.arriveBusFlipper.removeAllViews();
            for (int index = 0; index < arrivedBusNo.size(); index++) {
                View view = View.inflate(contextRef.get(), R.layout.item_bus_no, null);
                TextView tvBusNo = (TextView) view.findViewById(R.id.tv_bus_no);
                tvBusNo.setText(arrivedBusNo.get(index));
                holder.arriveBusFlipper.addView(view);

            }
            if (arrivedBusNo.size() > 1) {
                holder.arriveBusFlipper.setAutoStart(true);
            }
        } else {
            holder.arriveBusFlipper.removeAllViews();
            holder.arriveBusFlipper.setVisibility(View.GONE);
        }
        // These are the defaults: a leaving bus uses the state-3 icon and an arriving bus uses the
        // default icon. The stop-state branch below may replace them.
        int leaveBusIcon = getBusIcon(3);
        int arriveBusIcon = getBusIcon(2);
        boolean remind = item.isRemind();


        boolean isNear = item.isPassed();
        boolean isNearestStop = item.isNearest();
        // A single bus shows only the icon; the count text appears only from two buses up. For
        // example, 1 gives an icon with a hidden count, and 3 gives the icon with "3".
        if (leavedBusNum > 0) {
            holder.leaveBusIcon.setVisibility(View.VISIBLE);
            holder.leaveBusCount.setText("" + leavedBusNum);
            holder.leaveBusCount.setVisibility(leavedBusNum > 1 ? View.VISIBLE : View.INVISIBLE);
        } else {
            holder.leaveBusIcon.setVisibility(View.INVISIBLE);
            holder.leaveBusCount.setVisibility(View.INVISIBLE);
        }
        if (arrivedBusNum > 0) {
            holder.arriveBusIcon.setVisibility(View.VISIBLE);
            holder.arriveBusCount.setText("" + arrivedBusNum);
            holder.arriveBusCount.setVisibility(arrivedBusNum > 1 ? View.VISIBLE : View.INVISIBLE);
        } else {
            holder.arriveBusIcon.setVisibility(View.INVISIBLE);
            holder.arriveBusCount.setVisibility(View.INVISIBLE);
        }
        // An upcoming stop keeps these colors: green segments on both sides and the normal name
        // color.
        int leftLineColor = Color.parseColor("#56BC6D");
        int rightLineColor = Color.parseColor("#56BC6D");
        int stationNameColor = Color.parseColor("#495776");
        // isNearest is checked before isPassed, so the nearest stop is never greyed out. It gets
        // green on the left, grey on the right, and an orange name when a reminder is set. Passed
        // stops turn grey and use the left icon for both buses, and upcoming stops use the default
        // icon for leaving buses.
        if (isNearestStop) {
            leftLineColor = Color.parseColor("#56BC6D");
            rightLineColor = Color.parseColor("#C9CFDB");
            stationNameColor = Color.parseColor((remind ? "#FE6D12" : "#2D3D52"));
        } else if (isNear) {
            arriveBusIcon = getBusIcon(3);
            leaveBusIcon = getBusIcon(3);
            leftLineColor = Color.parseColor("#C9CFDB");
            rightLineColor = Color.parseColor("#C9CFDB");
            stationNameColor = Color.parseColor("#A0A8BA");
        } else {
            leaveBusIcon = getBusIcon(2);
        }
        holder.stationName.setTextColor(stationNameColor);
        // Only the nearest stop's name is drawn bold; the others are reset to normal because
        // holders are reused.
        holder.stationName.getPaint().setFakeBoldText(isNearestStop);
        holder.arriveBusIcon.setImageResource(arriveBusIcon);
        holder.leaveBusIcon.setImageResource(leaveBusIcon);

        holder.leftLine.setBackgroundColor(leftLineColor);
        holder.rightLine.setBackgroundColor(rightLineColor);
        // INVISIBLE keeps the first row's left space so the icons stay aligned, while GONE removes
        // the last row's right segment. The last stop also drops its leaving-bus indicator, as no
        // bus leaves it along this line.
        holder.leftLine.setVisibility(isFirst ? View.INVISIBLE : View.VISIBLE);
        holder.rightLine.setVisibility(isLast ? View.GONE : View.VISIBLE);
        if (isLast) {
            holder.leaveBusIcon.setVisibility(View.GONE);
            holder.leaveBusCount.setVisibility(View.GONE);
        }

        // The checks run in order: first, then last, then nearest with its reminder variant, then
        // the plain arrow. So a one-stop list gets the start icon.
        int stationIcon = isFirst ? R.drawable.icon_start_station
                : isLast ? R.drawable.icon_end_station
                : isNearestStop ? (remind ? R.drawable.icon_current_station_remind : R.drawable.icon_current_station_normal)
                : R.drawable.icon_station_arrow;
        // The "nearest" tag follows isRealyNearest, a separate flag from the isNearest value used
        // for colors and icons.
        holder.nearestTag.setVisibility(!item.isRealyNearest() ? View.GONE : View.VISIBLE);
        holder.stationIcon.setImageResource(stationIcon);

    }

    // only state 3 uses the "leaved" bus icon
    private int getBusIcon(int leavedState) {
        switch (leavedState) {
            case 1:
            case 2:
                return R.drawable.icon_bus_default;
            case 3:
                return R.drawable.icon_bus_leaved;
        }
        return R.drawable.icon_bus_default;
    }

    /**
     * busStops must not be the held list itself, because clear() would empty it before addAll
     * copies it.
     */
    public void updateStations(List<BusStop> busStops) {
        stops.clear();
        stops.addAll(busStops);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return stops.size();
    }

    /**
     * Looks up each row's views once when the holder is created, so binding only updates them.
     */
    static class StationViewHolder extends RecyclerView.ViewHolder {
        ViewFlipper leaveBusFlipper;
        ViewFlipper arriveBusFlipper;

        ImageView arriveBusIcon;

        TextView arriveBusCount;

        ImageView leaveBusIcon;
        TextView leaveBusCount;
        View leftLine, rightLine;
        TextView stationName;
        ImageView stationIcon;

        ImageView collectedTag;
        ImageView nearestTag;
        LinearLayout stationLayout;

        StationViewHolder(View view) {
            super(view);
            arriveBusIcon = (ImageView) view.findViewById(R.id.iv_arrive_bus);
            arriveBusCount = (TextView) view.findViewById(R.id.tv_arrive_bus_count);
            leaveBusIcon = (ImageView) view.findViewById(R.id.iv_leave_bus);
            leaveBusCount = (TextView) view.findViewById(R.id.tv_leave_bus_count);

            leftLine = view.findViewById(R.id.v_left_line);
            rightLine = view.findViewById(R.id.v_right_line);
            stationLayout = (LinearLayout) view.findViewById(R.id.ll_station);
            stationIcon = (ImageView) view.findViewById(R.id.iv_station);
            stationName = (TextView) view.findViewById(R.id.tv_station_name);

            collectedTag = (ImageView) view.findViewById(R.id.iv_tag_collected);
            nearestTag = (ImageView) view.findViewById(R.id.iv_tag_nearest);
            arriveBusFlipper = (ViewFlipper) view.findViewById(R.id.vfl_arrive_bus);
            leaveBusFlipper = (ViewFlipper) view.findViewById(R.id.vfl_leave_bus);
        }
    }

    public interface OnStationClickListener {
        void onStationClick(View v, int position);
    }
}
