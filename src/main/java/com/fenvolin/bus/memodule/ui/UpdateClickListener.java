package com.fenvolin.bus.memodule.ui;

import android.view.View;

import com.fenvolin.common.manager.NewUpdateManager;

/** The update row asks the app's update check, which says so when the app is the newest. */
class UpdateClickListener implements View.OnClickListener {
    private final AboutWbusActivity activity;

    UpdateClickListener(AboutWbusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new NewUpdateManager.Builder(activity).isHintNewVersion(true).build().check();
    }
}
