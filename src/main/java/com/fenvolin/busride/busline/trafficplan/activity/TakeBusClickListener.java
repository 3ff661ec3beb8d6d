package com.fenvolin.busride.busline.trafficplan.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Collections;
import java.util.HashMap;

/** "Take bus" opens the app's ride-code tab (index 2). */
class TakeBusClickListener implements View.OnClickListener {
    private final RenteVoDetailActivity activity;

    TakeBusClickListener(RenteVoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ARouter.getInstance().build("/app/tab")
                .withSerializable("route_params_map", new HashMap<>(Collections.singletonMap("index", 2))).navigation(activity);
    }
}
