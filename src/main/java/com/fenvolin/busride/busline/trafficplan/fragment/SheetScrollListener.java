package com.fenvolin.busride.busline.trafficplan.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.busride.busline.trafficplan.util.InputMethodUtil;

/** Scrolling the place list puts the keyboard away. */
class SheetScrollListener extends RecyclerView.OnScrollListener {
    private final TrafficPlanFragment fragment;

    SheetScrollListener(TrafficPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING && fragment.getActivity() != null) {
            InputMethodUtil.hideSoftInput(fragment.getActivity());
        }
    }
}
