package com.fenvolin.bus.homemodule.ui;

import android.view.View;

/** Shows or hides the ring list. */
class SoundLayoutClickListener implements View.OnClickListener {
    private final RemindSettingsActivity activity;

    SoundLayoutClickListener(RemindSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean shown = activity.soundListView.getVisibility() == View.VISIBLE;
        activity.soundListView.setVisibility(shown ? View.GONE : View.VISIBLE);
    }
}
