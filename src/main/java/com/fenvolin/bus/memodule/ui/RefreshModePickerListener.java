package com.fenvolin.bus.memodule.ui;

import com.zt.publicmodule.core.database.BusDatabase;
import com.zt.publicmodule.core.database.DatabaseHelper;
import com.zt.publicmodule.core.widget.wheelpicker.ISlideUpWheelPickerListener;

/** Keeps the refresh mode chosen on the wheel: row 0 by hand, row 1 every 10 s, row 2 every 15 s. */
class RefreshModePickerListener implements ISlideUpWheelPickerListener {
    private static final int[] SECONDS = {0, 10, 15};
    private final SettingSoftActivity activity;

    RefreshModePickerListener(SettingSoftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
    }

    @Override
    public void onFinished(String label, int position) {
        new BusDatabase(DatabaseHelper.newInstance(activity)).setRefreshInterval(SECONDS[position]);
        activity.refreshText.setText(label);
    }

    @Override
    public void onCancel() {
    }
}
