package com.fenvolin.bus.memodule.ui;

import android.view.View;

/** The copyright row opens the version and copyright page. */
class AppApplicationClickListener implements View.OnClickListener {
    private final AboutWbusActivity activity;

    AppApplicationClickListener(AboutWbusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.generateRequestCode();
    }
}
