package com.fenvolin.bus.homemodule.ui;

import android.view.View;

import com.zt.publicmodule.core.util.AdCache;
import com.zt.publicmodule.core.widget.wheelpicker.WheelPicker;

/** Keeps the stop count chosen on the wheel and shows it. */
class WheelSelectClickListener implements View.OnClickListener {
    private final RemindSettingsActivity activity;

    WheelSelectClickListener(RemindSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WheelPicker picker = activity.wheelPopup.getContentView().findViewById(com.zt.publicmodule.R.id.wheel_picker);
        String label = activity.generateRequestCode().get(picker.getValue());
        AdCache.setRemindStationCount(activity.parseEarlyCount(label));
        activity.wheelPopup.dismiss();
        activity.refreshLabels();
    }
}
