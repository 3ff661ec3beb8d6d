package com.fenvolin.bus.memodule.ui;

import android.view.View;

/** Settings, the reminder row: opens the stops-before wheel. */
class RemindSettingClickListener implements View.OnClickListener {
    private final SettingSoftActivity activity;

    RemindSettingClickListener(SettingSoftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showAdvancePicker();
    }
}
