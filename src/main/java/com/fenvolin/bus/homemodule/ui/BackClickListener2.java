package com.fenvolin.bus.homemodule.ui;

import android.app.Activity;
import android.view.View;

/** The map page's back arrow: closes the page. */
class BackClickListener2 implements View.OnClickListener {
    private final Activity activity;

    BackClickListener2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
