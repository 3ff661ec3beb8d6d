package com.fenvolin.bus.memodule.ui;

import android.view.View;

/** The register button opens the registration form, as the screen's secondary action. */
class RegisterClickListener implements View.OnClickListener {
    private final LoginActivity activity;

    RegisterClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onSecondaryAction();
    }
}
