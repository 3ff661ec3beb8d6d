package com.fenvolin.bus.memodule.ui;

import android.view.View;

/** The clear icon empties the profile field. */
class ClearInputClickListener implements View.OnClickListener {
    private final UserModifyActivity activity;

    ClearInputClickListener(UserModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.inputEdit.setText("");
    }
}
