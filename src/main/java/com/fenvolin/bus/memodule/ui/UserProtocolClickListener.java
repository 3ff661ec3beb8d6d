package com.fenvolin.bus.memodule.ui;

import android.view.View;

/** The user agreement row opens the agreement page. */
class UserProtocolClickListener implements View.OnClickListener {
    private final AboutWbusActivity activity;

    UserProtocolClickListener(AboutWbusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openUserAgreement();
    }
}
