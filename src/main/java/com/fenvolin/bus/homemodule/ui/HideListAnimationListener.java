package com.fenvolin.bus.homemodule.ui;

import android.view.View;
import android.view.animation.Animation;

/** Hides the plan's step list once it has slid out. */
class HideListAnimationListener implements Animation.AnimationListener {
    private final TransPlanOldActivity activity;

    HideListAnimationListener(TransPlanOldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.transListView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
