package com.fenvolin.bus.memodule.ui;

import android.view.View;

/** Settings, the location row: asks for the permission or opens the location settings. */
class LocationSettingClickListener implements View.OnClickListener {
    private final SettingSoftActivity activity;

    LocationSettingClickListener(SettingSoftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openLocationSettings();
    }
}
