package com.fenvolin.bus.homemodule.ui;

import android.view.View;

import com.zt.publicmodule.core.util.AdCache;

/** Goes back to the default sound: the stored ring is cleared and the list closes. */
class DefaultRingClickListener implements View.OnClickListener {
    private final RemindSettingsActivity activity;

    DefaultRingClickListener(RemindSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.stopPlayback();
        AdCache.setArrivalRing("");
        activity.soundNameText.setText(activity.defaultRingText.getText());
        activity.soundListView.setVisibility(View.GONE);
    }
}
