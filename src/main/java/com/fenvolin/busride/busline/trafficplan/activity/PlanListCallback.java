package com.fenvolin.busride.busline.trafficplan.activity;

import com.fenvolin.busride.busline.trafficplan.model.RenteVoInfo;
import com.fenvolin.busride.busline.trafficplan.util.Compensation;

import java.util.ArrayList;

/** The plans of the detail screen: the pager, and the steps of the chosen plan. */
class PlanListCallback implements Compensation<ArrayList<RenteVoInfo>> {
    private final RenteVoDetailActivity activity;

    PlanListCallback(RenteVoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBack(ArrayList<RenteVoInfo> plans) {
        activity.planList = plans;
        activity.setupPager();
        show(activity, activity.planIndex);
    }

    /** The steps of the plan at index go to the step list (and their extras are loaded). */
    static void show(RenteVoDetailActivity activity, int index) {
        RenteVoInfo plan = activity.planList.get(index);
        activity.stepAdapter.setData(plan.getSteps());
        activity.stepAdapter.notifyDataSetChanged();
        activity.loadSteps(plan);
    }
}
