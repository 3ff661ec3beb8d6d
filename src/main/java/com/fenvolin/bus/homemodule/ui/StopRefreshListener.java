package com.fenvolin.bus.homemodule.ui;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/** Pulling the stop page down loads its lines again. */
class StopRefreshListener implements OnRefreshListener {
    private final NewStationDetailActivity activity;

    StopRefreshListener(NewStationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        activity.loadBusLines();
    }
}
