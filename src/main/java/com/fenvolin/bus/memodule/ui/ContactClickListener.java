package com.fenvolin.bus.memodule.ui;

import android.view.View;

/** The contact row opens the contact page. */
class ContactClickListener implements View.OnClickListener {
    private final AboutWbusActivity activity;

    ContactClickListener(AboutWbusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openContactUs();
    }
}
