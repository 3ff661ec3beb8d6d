/*
 * Fills a railway row in the plan detail list. The top part shows either the walk to the first
 * station or the transfer text from the previous step; the rest shows the train name, its end
 * stop, the travel time and the two station names, all read from the step's railway item. The
 * entrance name comes from the adapter when the holder is created.
 */
package com.fenvolin.busride.busline.trafficplan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.route.RailwayStationItem;
import com.amap.api.services.route.RouteBusWalkItem;
import com.amap.api.services.route.RouteRailwayItem;
import com.fenvolin.busride.busline.trafficplan.R;
import com.fenvolin.busride.busline.trafficplan.model.RenteVoInfo.RenteVoStepInfo;
import com.fenvolin.busride.busline.trafficplan.util.PlanUtils;

public class RailwayViewHolder extends PlanDetailStepListAdapter.StepViewHolder {
    LinearLayout entranceLayout;
    View entrancePointView;
    TextView entranceNameView;

    View transView;
    TextView transDescView;
    View lineView;

    TextView depNameView;

    LinearLayout lineInfoLayout;
    ImageView lineIconView;
    TextView lineContentView;

    View bottomBgView;
    TextView lineEndStopView;

    TextView timeDescView;

    TextView arrNameView;
    ImageView depIconView;
    ImageView arrIconView;

    public RailwayViewHolder(View itemView) {
        super(itemView);
        entranceLayout = itemView.findViewById(R.id.ll_entrance);
        entrancePointView = itemView.findViewById(R.id.v_entrance_point);
        entranceNameView = itemView.findViewById(R.id.tv_entrance_name);

        transView = itemView.findViewById(R.id.trans_view);
        // The transfer text lives inside the transfer block, so it is looked up within that view,
        // not the whole row.
        transDescView = transView.findViewById(R.id.tv_trans_desc);
        lineView = itemView.findViewById(R.id.v_line);

        depNameView = itemView.findViewById(R.id.tv_depname);
        lineInfoLayout = itemView.findViewById(R.id.ll_line_info);
        lineIconView = itemView.findViewById(R.id.iv_line);
        lineContentView = itemView.findViewById(R.id.tv_line_content);

        bottomBgView = itemView.findViewById(R.id.v_bottom_bg);
        lineEndStopView = itemView.findViewById(R.id.tv_line_end_stop);

        timeDescView = itemView.findViewById(R.id.tv_time_desc);

        arrNameView = itemView.findViewById(R.id.tv_arrname);

        depIconView = itemView.findViewById(R.id.iv_dep);
        arrIconView = itemView.findViewById(R.id.iv_arr);

    }

    @Override
    public void bindStep(RenteVoStepInfo step, RenteVoStepInfo last, int position) {
        RouteBusWalkItem walk = step.getWalk();

        // For the first step, the transfer block and entrance row appear only when the step has a
        // walk; later steps always show transfer text built from this step and the one before it,
        // and hide the entrance row.
        if (step.isFirst()) {
            transView.setVisibility(walk == null ? View.GONE : View.VISIBLE);
            entranceLayout.setVisibility(walk == null ? View.GONE : View.VISIBLE);
            transDescView.setText(PlanUtils.getWalkDesc(walk));
        } else {
            transView.setVisibility(View.VISIBLE);
            String transDesc = PlanUtils.getTransferDesc(step, last);
            transDescView.setText(transDesc);
            entranceLayout.setVisibility(View.GONE);
        }

        entranceNameView.setText(entranceName);

        RouteRailwayItem railwayItem = step.getOriginalData().getRailway();
        // The railway item is read from the step's original data, and its time string becomes the
        // time description.
        String time = railwayItem.getTime();

        lineIconView.setImageResource(R.drawable.icon_railway_gray);

        timeDescView.setText(PlanUtils.getTimeDesc(time));

        String lineName = railwayItem.getName();

        if (lineName.contains("(")) {
            // Drops everything from the first opening parenthesis, so "D301(X-Y)" shows as "D301".
            lineName = lineName.substring(0, lineName.indexOf("("));
        }
        lineContentView.setText(lineName);

        lineEndStopView.setText(PlanUtils.getRailwayEndStop(railwayItem));

        RailwayStationItem departureStation = railwayItem.getDeparturestop();
        RailwayStationItem arrivalStation = railwayItem.getArrivalstop();
        // A missing station shows empty text, which also replaces a name left from an earlier
        // binding of this holder.
        depNameView.setText(departureStation != null ? departureStation.getName() : "");
        arrNameView.setText(arrivalStation != null ? arrivalStation.getName() : "");
    }
}
