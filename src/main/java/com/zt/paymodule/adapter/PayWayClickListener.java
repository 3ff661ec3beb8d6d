package com.zt.paymodule.adapter;

import android.view.View;

/**
 * A tap on a pay-way row selects that way alone.
 */
class PayWayClickListener implements View.OnClickListener {
    private final PayWayAdapter adapter;
    private final int position;

    PayWayClickListener(PayWayAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < adapter.payWays.size(); i++) {
            adapter.payWays.get(i).setSelected(i == position);
        }
        adapter.notifyDataSetChanged();
    }
}
