package com.fenvolin.busride.busline.trafficplan.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Keeps the sheet's state for the top bar's taps and turns the bar's arrow with it. */
class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    private final RenteVoDetailActivity activity;

    SheetStateCallback(RenteVoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED
                || newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            activity.bottomSheet.settledState = newState;
            activity.topBar.setRotation(newState == BottomSheetBehavior.STATE_EXPANDED ? 180f : 0f);
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
