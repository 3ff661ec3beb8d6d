/*
 * Lists nearby stops, each row showing the stop name and its distance from the coordinates held in
 * Constant.AppConstants. Only the row at position 0 also nests a RecyclerView of that stop's
 * lines. Binding that row creates a presenter that loads the lines, and this adapter, acting as
 * its StationLinesView, receives them in showStationDetails and passes them to the nested
 * StationDetailHomeAdapter.
 */
package com.fenvolin.bus.homemodule.adapter;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvolin.bus.homemodule.R;
import com.fenvolin.bus.homemodule.contract.StationLinesPresenter;
import com.fenvolin.bus.homemodule.contract.StationLinesView;
import com.fenvolin.bus.homemodule.contract.impl.StationLinesPresenterImpl;
import com.zt.publicmodule.core.Constant;
import com.zt.publicmodule.core.model.BusStationDetailLine;
import com.zt.publicmodule.core.model.NearbyStop;
import com.zt.publicmodule.core.util.LocationUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class NearByStationAdapter extends RecyclerView.Adapter<NearByStationAdapter.NearbyStopViewHolder>
        implements StationLinesView {

    /**
     * Set in onAttachedToRecyclerView and reset to null on detach; onCreateViewHolder inflates
     * with it, so holders are only created while attached.
     */
    Context context;
    private List<NearbyStop> stops;

    private Queue<View> recycledViews = new LinkedList<>();
    /**
     * Nested adapter for the stop at position 0, replaced on each bind of that position and filled
     * by showStationDetails.
     */
    private StationDetailHomeAdapter stationDetailAdapter;
    private StationLinesPresenter presenter;

    @Override
    public void onViewRecycled(@NonNull NearByStationAdapter.NearbyStopViewHolder holder) {
        super.onViewRecycled(holder);

        // Counts the row views inside the nested lines list; with none there is nothing to remove.
        int count = holder.linesList.getChildCount();


        if (count == 0) {
            return;
        }
        for (int i = 0; i < count; i++) {
            View child = holder.linesList.getChildAt(i);
            recycledViews.offer(child);
        }
        // Leaves the nested list empty, so a reused holder starts with no line rows.
        holder.linesList.removeAllViews();
        recycledViews.clear();

    }

    @Override
    public void onBindViewHolder(@NonNull NearByStationAdapter.NearbyStopViewHolder holder, int position) {
        NearbyStop item = stops.get(position);
        holder.stationName.setText(item.getStopName());
        // Distance from the stored coordinates to the stop, formatted by LocationUtils and shown
        // after the prefix meaning "from you".
        double distance = LocationUtils.getDistance(Constant.AppConstants.LONGITUDE, Constant.AppConstants.LATITUDE, item.getLongitude(), item.getLatitude());
        String s = LocationUtils.formatDistance(distance);
        holder.distance.setText("距您" + s);
        // Each bind installs a new listener bound to this item, so a reused row never reports the
        // stop it showed before.
        holder.itemView.setOnClickListener(new NearbyStopClickListener(this, item));
        // only the first (nearest) stop shows its lines
        if (position == 0) {
            holder.title.setVisibility(View.VISIBLE);
            // A new presenter is made on each bind of position 0; it reports back through this
            // adapter, ending in showStationDetails.
            presenter = new StationLinesPresenterImpl(this);
            presenter.loadStationLines(holder.context, item.getStopId());
            stationDetailAdapter = new StationDetailHomeAdapter((Activity) holder.context, item.getStopId());
            holder.linesList.setLayoutManager(new NearbyLinesLayoutManager(this, holder.context));
            holder.linesList.setAdapter(stationDetailAdapter);
        } else {
            holder.title.setVisibility(View.GONE);
            // Detaching the adapter keeps a holder reused from position 0 from still showing that
            // stop's lines.
            holder.linesList.setAdapter(null);
        }
    }

    @Override
    public int getItemCount() {
        return stops == null ? 0 : stops.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
    }

    @NonNull
    @Override
    public NearByStationAdapter.NearbyStopViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.nearby_station_list_item,
                parent, false);
        return new NearByStationAdapter.NearbyStopViewHolder(view);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        context = null;
    }

    static class NearbyStopViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView stationName;
        TextView nearByLabel;
        TextView distance;
        RecyclerView linesList;
        Context context;

        public NearbyStopViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.tv_title);
            stationName = itemView.findViewById(R.id.tv_station_name);
            nearByLabel = itemView.findViewById(R.id.tv_near_by_label);
            distance = itemView.findViewById(R.id.tv_distance);
            linesList = itemView.findViewById(R.id.rv_nearby_lines);
            // Position 0 casts this context to Activity for the nested adapter, so the list must
            // sit inside an Activity.
            context = itemView.getContext();

        }
    }

    @Override
    public void clear() {

    }

    public void setData(List<NearbyStop> stops) {
        // Keeps the caller's list as given and does not notify, so rows change only when the
        // caller notifies.
        this.stops = stops;
    }

    @Override
    public void showStationDetails(List<BusStationDetailLine> lines) {
        // Needs position 0 to have been bound so the nested adapter exists; the redraw is needed
        // because its setData does not notify.
        stationDetailAdapter.setData(lines);
        stationDetailAdapter.notifyDataSetChanged();
    }
}
