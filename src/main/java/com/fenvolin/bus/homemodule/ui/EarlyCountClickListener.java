package com.fenvolin.bus.homemodule.ui;

import android.view.Gravity;
import android.view.View;

import com.zt.publicmodule.core.util.AdCache;
import com.zt.publicmodule.core.widget.wheelpicker.WheelPicker;

/** Opens the wheel of "how many stops before" at the bottom, on the stored choice. */
class EarlyCountClickListener implements View.OnClickListener {
    private final RemindSettingsActivity activity;

    EarlyCountClickListener(RemindSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WheelPicker picker = activity.wheelPopup.getContentView().findViewById(com.zt.publicmodule.R.id.wheel_picker);
        picker.setData(activity.generateRequestCode());
        picker.setSelectedItemPosition(Math.min(AdCache.getEarlyCount(), activity.generateRequestCode().size() - 1));
        activity.wheelPopup.showAtLocation((View) activity.findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }
}
