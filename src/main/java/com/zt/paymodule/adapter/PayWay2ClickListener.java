package com.zt.paymodule.adapter;

import android.view.View;

/**
 * A tap on a pay-way row of the recharge list selects that way alone.
 */
class PayWay2ClickListener implements View.OnClickListener {
    private final PayWayAdapter2 adapter;
    private final int position;

    PayWay2ClickListener(PayWayAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < adapter.selfPayWays.size(); i++) {
            adapter.selfPayWays.get(i).setSelected(i == position);
        }
        adapter.notifyDataSetChanged();
    }
}
