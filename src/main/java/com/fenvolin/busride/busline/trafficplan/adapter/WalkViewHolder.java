/*
 * Binds one walking step of a route plan to a row. The constructor caches the entrance, walk and
 * exit views. bindStep shows the entrance block only on the first step and the exit block only on
 * the last, and fills the middle with the walk's distance and formatted duration.
 */
package com.fenvolin.busride.busline.trafficplan.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.route.Path;
import com.fenvolin.busride.busline.trafficplan.R;
import com.fenvolin.busride.busline.trafficplan.model.RenteVoInfo;
import com.fenvolin.busride.busline.trafficplan.util.DurationFormatter;

public class WalkViewHolder extends PlanDetailStepListAdapter.StepViewHolder {
    LinearLayout entranceLayout;
    View entrancePointView;
    TextView entranceNameView;
    View transView;
    TextView transDescView;
    LinearLayout exitLayout;
    View exitPointView;
    TextView exitNameView;

    /**
     * Every id here must exist in the inflated step layout, because each lookup runs once and
     * bindStep only uses the cached references.
     */
    public WalkViewHolder( View itemView) {
        super(itemView);
        entranceLayout = itemView.findViewById(R.id.ll_entrance);
        entrancePointView = itemView.findViewById(R.id.v_entrance_point);
        entranceNameView = itemView.findViewById(R.id.tv_entrance_name);

        transView = itemView.findViewById(R.id.trans_view);
        transDescView = itemView.findViewById(R.id.tv_trans_desc);

        exitLayout = itemView.findViewById(R.id.ll_exit);
        exitPointView = itemView.findViewById(R.id.v_exit_point);
        exitNameView = itemView.findViewById(R.id.tv_exit_name);

    }

    @Override
    public void bindStep(RenteVoInfo.RenteVoStepInfo stepInfo, RenteVoInfo.RenteVoStepInfo nextStep, int index) {
        // The walk path may be null; that case is handled below by clearing the description.
        Path walk = stepInfo.getWalk();

        // Visibility is set both ways on every bind, since a recycled holder may last have shown a
        // first or last step.
        boolean isFirst = stepInfo.isFirst();
        entranceLayout.setVisibility(isFirst ? View.VISIBLE : View.GONE);
        entranceNameView.setText(entranceName);

        exitNameView.setText(arrivalName);
        boolean isLast = stepInfo.isLast();
        exitLayout.setVisibility(isLast? View.VISIBLE: View.GONE);
        

        // With no walk data the description text is cleared, so a recycled holder does not keep its
        // previous text. The distance cast truncates, e.g. 1234.7 shows as 1234.
        if (walk != null) {
            transDescView.setText(String.format("步行%d米(%s)",(int) walk.getDistance()
                    , DurationFormatter.format(walk.getDuration())));
        } else {
            transDescView.setText("");
        }


    }
}
