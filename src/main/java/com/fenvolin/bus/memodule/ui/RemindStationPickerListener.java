package com.fenvolin.bus.memodule.ui;

import com.zt.publicmodule.core.util.AdCache;
import com.zt.publicmodule.core.widget.wheelpicker.ISlideUpWheelPickerListener;

/** Keeps how many stops before the reminded stop the reminder rings. */
class RemindStationPickerListener implements ISlideUpWheelPickerListener {
    private final SettingSoftActivity activity;

    RemindStationPickerListener(SettingSoftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
    }

    @Override
    public void onFinished(String label, int position) {
        AdCache.setRemindStationCount(activity.parseAdvanceStation(label));
        activity.remindText.setText(label);
    }

    @Override
    public void onCancel() {
    }
}
