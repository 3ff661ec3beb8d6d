package com.fenvolin.busride.busline.trafficplan.activity;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.fenvolin.busride.busline.trafficplan.R;

/** Paging to another plan marks its dot, sizes the sheet, and shows its steps and route. */
class PlanPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final RenteVoDetailActivity activity;

    PlanPageChangeListener(RenteVoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        ((ImageView) activity.indicatorLayout.getChildAt(activity.planIndex)).setImageResource(R.drawable.bg_indicator_gray);
        ((ImageView) activity.indicatorLayout.getChildAt(position)).setImageResource(R.drawable.bg_indicator_blue);
        activity.planIndex = position;
        activity.updateSheetHeight(position);
        PlanListCallback.show(activity, position);
        activity.drawRoute(activity.planList.get(position).getOriginalData(), activity.busRouteResult);
    }
}
