package com.fenvolin.bus.homemodule.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvolin.bus.homemodule.adapter.StationLineAdapter;
import com.zt.publicmodule.core.model.BusStationDetailLine;

/** A tapped direction of a line at the stop opens that line's detail at this stop. */
class StopLineAdapterCallback implements StationLineAdapter.Callback {
    private final NewStationDetailActivity activity;

    StopLineAdapterCallback(NewStationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLineClick(BusStationDetailLine line, boolean positive) {
        ARouter.getInstance().build("/bus_live/lineDetail")
                .withString("station_id", activity.busStop.getStopId())
                .withString("line_name", line.getLineName())
                .withString("line_id", positive ? line.getPositiveLineId() : line.getNegativeLineId())
                .navigation(activity);
    }
}
