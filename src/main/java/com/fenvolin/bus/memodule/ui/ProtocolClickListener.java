package com.fenvolin.bus.memodule.ui;

import android.view.View;

/** The agreement's name opens the user agreement page. */
class ProtocolClickListener implements View.OnClickListener {
    private final ForgetPwdActivity activity;

    ProtocolClickListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.generateRequestCode();
    }
}
