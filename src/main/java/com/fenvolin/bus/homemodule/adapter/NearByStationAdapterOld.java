/*
 * Binds each nearby stop into a row of a footer-capable list, showing its name, its distance with
 * an "m" suffix, a tag only on the first row, the lines passing it, and a detail button.
 */
package com.fenvolin.bus.homemodule.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenvolin.bus.homemodule.R;
import com.zt.publicmodule.core.model.NearbyStop;
import com.zt.publicmodule.core.widget.recycleview.BaseRecycleViewHolder;
import com.zt.publicmodule.core.widget.recycleview.BaseRecycleViewWithFooterAdapter;

public class NearByStationAdapterOld extends BaseRecycleViewWithFooterAdapter<NearbyStop> {

    Activity activity;

    @Override
    public void convert(BaseRecycleViewHolder holder, NearbyStop item, int position) {
        TextView tvStationName = (TextView) holder.getView(R.id.tv_nearby_station_name);
        tvStationName.setText(item.getStopName());
        TextView tvDistance = (TextView) holder.getView(R.id.tv_nearby_distance);
        tvDistance.setText(item.getDistance() + "m");
        if (position == 0) {
            holder.getView(R.id.ll_lately_tag).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.ll_lately_tag).setVisibility(View.GONE);
        }
        String lineNames = "";
        // Joins names with commas; getLineList must not be null. Lines "A" and "B" give "A,B", and
        // while the text is still empty a name replaces it, so a leading empty name adds no comma.
        for (NearbyStop.Line line : item.getLineList()) {
            if (TextUtils.isEmpty(lineNames)) {
                lineNames = line.getLineName();
            } else {
                lineNames = lineNames + "," + line.getLineName();
            }
        }
        TextView tvLines = (TextView) holder.getView(R.id.tv_station_line_info);
        tvLines.setText("经过线路：" + lineNames);

        // A new listener per bind ties the button to this row's stop.
        holder.getView(R.id.btn_check_detail).setOnClickListener(new NearbyStationDetailClickListener(this, item));
    }


    @Override
    protected int getItemLayoutRes() {
        return R.layout.adapter_bus_nearby_station;
    }
}
