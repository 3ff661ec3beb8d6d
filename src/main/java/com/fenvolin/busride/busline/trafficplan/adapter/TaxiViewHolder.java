/*
 * Fills a taxi row in the plan detail list, using the same walk-or-transfer header logic as the
 * other step rows, then sets the pickup name, travel time and drop-off name from the step's taxi
 * item, with fallback labels when names are empty.
 */
package com.fenvolin.busride.busline.trafficplan.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.route.RouteBusWalkItem;
import com.amap.api.services.route.TaxiItem;
import com.fenvolin.busride.busline.trafficplan.R;
import com.fenvolin.busride.busline.trafficplan.model.RenteVoInfo.RenteVoStepInfo;
import com.fenvolin.busride.busline.trafficplan.util.DurationFormatter;
import com.fenvolin.busride.busline.trafficplan.util.PlanUtils;

public class TaxiViewHolder extends PlanDetailStepListAdapter.StepViewHolder {

    LinearLayout entranceLayout;
    View entrancePointView;
    TextView entranceNameView;

    View transView;
    TextView transDescView;
    View lineView;

    TextView depNameView;

    TextView timeDescView;

    TextView arrNameView;
    ImageView depIconView;
    ImageView arrIconView;

    public TaxiViewHolder(View itemView) {
        super(itemView);
        entranceLayout = itemView.findViewById(R.id.ll_entrance);
        entrancePointView = itemView.findViewById(R.id.v_entrance_point);
        entranceNameView = itemView.findViewById(R.id.tv_entrance_name);

        transView = itemView.findViewById(R.id.trans_view);
        transDescView = transView.findViewById(R.id.tv_trans_desc);
        lineView = itemView.findViewById(R.id.v_line);

        depNameView = itemView.findViewById(R.id.tv_depname);

        timeDescView = itemView.findViewById(R.id.tv_time_desc);
        arrNameView = itemView.findViewById(R.id.tv_arrname);

        depIconView = itemView.findViewById(R.id.iv_dep);
        arrIconView = itemView.findViewById(R.id.iv_arr);
    }

    @Override
    public void bindStep(RenteVoStepInfo step, RenteVoStepInfo last, int position) {
        RouteBusWalkItem walk = step.getWalk();

        // For the first step, the header appears only when a walk exists; later steps show
        // transfer text built from this step and the one before it, and hide the entrance row.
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

        TaxiItem taxiItem = step.getOriginalData().getTaxi();

        // With no taxi item, the name and time views keep whatever text they already had.
        if (taxiItem != null) {

            // An empty pickup name falls back to a fixed boarding label.
            depNameView.setText(TextUtils.isEmpty(taxiItem.getmSname()) ? "上车" : taxiItem.getmSname());


            float duration = taxiItem.getDuration();
            // The float duration is cut down to whole units before formatting.
            timeDescView.setText(DurationFormatter.format((long) duration));

            String tname = taxiItem.getmTname();
            // A given drop-off name is used as it is; if it is empty, the final step shows the
            // adapter's arrival name and any other step shows a fixed drop-off label.
            arrNameView.setText(TextUtils.isEmpty(tname) ? step.isLast() ? arrivalName : "下车" : tname);

        }
    }
}
