package com.fenvolin.bus.memodule.ui;

import android.view.View;

/** Settings, the ring row: opens the ring wheel. */
class RemindRingClickListener implements View.OnClickListener {
    private final SettingSoftActivity activity;

    RemindRingClickListener(SettingSoftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showRingPicker();
    }
}
