package com.fenvolin.bus.memodule.ui;

import android.view.View;

/** The feedback row opens the feedback chat page. */
class FeedbackClickListener implements View.OnClickListener {
    private final AboutWbusActivity activity;

    FeedbackClickListener(AboutWbusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openFeedback();
    }
}
