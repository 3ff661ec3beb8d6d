package com.fenvolin.busride.busline.trafficplan.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

/** Opens the line detail of the step's line at its boarding stop; the view's tag is the map's line id. */
class LineInfoClickListener implements View.OnClickListener {
    private final BusOrSubwayViewHolder holder;

    LineInfoClickListener(BusOrSubwayViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        String key = (String) v.getTag();
        ARouter.getInstance().build("/bus_live/lineDetail")
                .withString("line_id", holder.getRealLineId(key))
                .withString("station_id", holder.getStopId(key))
                .withString("line_name", holder.getLineName(key))
                .navigation(v.getContext());
    }
}
