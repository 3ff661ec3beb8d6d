package com.fenvolin.bus.memodule.ui;

import android.view.View;

/** The online help row opens the configured help link. */
class OnlineHelpClickListener implements View.OnClickListener {
    private final AboutWbusActivity activity;

    OnlineHelpClickListener(AboutWbusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.config != null && activity.config.getOnlineHelp() != null) {
            activity.openOnlineService(activity.config.getOnlineHelp().getUrl());
        }
    }
}
