package com.fenvolin.bus.memodule.ui;

import android.view.View;

/** Settings, the refresh row: opens the refresh-mode wheel. */
class RefreshSettingClickListener implements View.OnClickListener {
    private final SettingSoftActivity activity;

    RefreshSettingClickListener(SettingSoftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showRefreshPicker();
    }
}
