package com.fenvolin.bus.homemodule.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

/** Picks the city shown in the current-city row: it goes back to the caller as "city". */
class CurrentCityClickListener implements View.OnClickListener {
    private final Activity activity;

    CurrentCityClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("city", ((TextView) v).getText().toString()));
        activity.finish();
    }
}
