package com.fenvolin.bus.memodule.ui;

import android.widget.CompoundButton;

/** The agreement box: registration is sent only while it is ticked. */
class ProtocolCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final ForgetPwdActivity activity;

    ProtocolCheckChangeListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.accepted = isChecked;
    }
}
