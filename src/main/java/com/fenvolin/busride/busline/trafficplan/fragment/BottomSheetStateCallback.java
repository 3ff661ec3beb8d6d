package com.fenvolin.busride.busline.trafficplan.fragment;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Keeps the sheet's settled state; the position button shows only while the sheet is not expanded. */
class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    private final TrafficPlanFragment fragment;
    private final View positionWrapper;

    BottomSheetStateCallback(TrafficPlanFragment fragment, View positionWrapper) {
        this.fragment = fragment;
        this.positionWrapper = positionWrapper;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED
                || newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            fragment.bottomSheetState = newState;
            if (newState != BottomSheetBehavior.STATE_EXPANDED) {
                fragment.sheetExpanded = false;
            }
            positionWrapper.setVisibility(newState == BottomSheetBehavior.STATE_EXPANDED ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
