package com.fenvolin.bus.memodule.ui;

import android.view.View;

/** The privacy row opens the privacy policy page. */
class PrivateProtocolClickListener implements View.OnClickListener {
    private final AboutWbusActivity activity;

    PrivateProtocolClickListener(AboutWbusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openPrivacyPolicy();
    }
}
