package com.zt.paymodule.adapter;

import android.view.View;

import com.zt.paymodule.activity.TakeVelreDorDetailActivity;

/** A tap on a re-pay way closes the dialog and pays the ride again through that way. */
class PayAgainWayClickListener implements View.OnClickListener {
    private final PayAgainWayAdapter adapter;
    private final BelriFenPayAgainWayAdapter belriFenAdapter;
    private final int position;

    PayAgainWayClickListener(PayAgainWayAdapter adapter, int position) {
        this.adapter = adapter;
        this.belriFenAdapter = null;
        this.position = position;
    }

    /** The gold card's re-pay list only selects the way; its dialog's confirm button pays. */
    PayAgainWayClickListener(BelriFenPayAgainWayAdapter adapter, int position) {
        this.adapter = null;
        this.belriFenAdapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (belriFenAdapter != null) {
            belriFenAdapter.selectedIndex = position;
            belriFenAdapter.notifyDataSetChanged();
            return;
        }
        adapter.dialog.cancel();
        ((TakeVelreDorDetailActivity) adapter.context).requestAgainPay(adapter.payWays.get(position).getChannelId());
    }
}
