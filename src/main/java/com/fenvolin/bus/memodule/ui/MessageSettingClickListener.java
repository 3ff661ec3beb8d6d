package com.fenvolin.bus.memodule.ui;

import android.view.View;

/** Settings, the notification row: opens the system notification settings. */
class MessageSettingClickListener implements View.OnClickListener {
    private final SettingSoftActivity activity;

    MessageSettingClickListener(SettingSoftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openNotificationSettings();
    }
}
