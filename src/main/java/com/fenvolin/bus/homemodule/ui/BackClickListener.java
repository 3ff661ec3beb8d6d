package com.fenvolin.bus.homemodule.ui;

import android.app.Activity;
import android.view.View;

/** The map page's back arrow: closes the page. */
class BackClickListener implements View.OnClickListener {
    private final Activity activity;

    BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
