package com.fenvolin.busride.busline.trafficplan.adapter;

/** The live-arrival row opens the same line detail as the line row. */
class BusLiveClickListener extends LineInfoClickListener {
    BusLiveClickListener(BusOrSubwayViewHolder holder) {
        super(holder);
    }
}
