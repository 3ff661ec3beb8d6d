package com.zt.paymodule.adapter;

import android.view.View;

import com.zt.paymodule.activity.TakeVelreDorDetailActivity;

/** A tap on a re-pay way closes the dialog and pays the ride again through that way. */
class PayAgainWayClickListener implements View.OnClickListener {
    private final PayAgainWayAdapter adapter;
    private final int position;

    PayAgainWayClickListener(PayAgainWayAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.dialog.cancel();
        ((TakeVelreDorDetailActivity) adapter.context).requestAgainPay(adapter.payWays.get(position).getChannelId());
    }
}
