package com.fenvolin.bus.memodule.ui;

import android.view.View;

/** The share row asks for storage, then offers the share targets. */
class ShareClickListener implements View.OnClickListener {
    private final AboutWbusActivity activity;

    ShareClickListener(AboutWbusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareApp();
    }
}
