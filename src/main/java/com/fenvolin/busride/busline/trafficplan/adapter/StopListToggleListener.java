package com.fenvolin.busride.busline.trafficplan.adapter;

import android.view.View;

/** Folds or unfolds the stop list of a step card. */
class StopListToggleListener implements View.OnClickListener {
    private final BusOrSubwayViewHolder holder;
    private final int index;

    StopListToggleListener(BusOrSubwayViewHolder holder, int index, int position) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        holder.checkedStates.put(index, !holder.checkedStates.get(index, false));
        holder.getBindingAdapter().notifyItemChanged(holder.getBindingAdapterPosition());
    }
}
