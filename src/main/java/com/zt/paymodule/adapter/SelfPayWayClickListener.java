package com.zt.paymodule.adapter;

import android.view.View;

/**
 * A tap on a pay-way row of the recharge list selects that way alone.
 */
class SelfPayWayClickListener implements View.OnClickListener {
    private final SelfPayWayAdapter adapter;
    private final int position;

    SelfPayWayClickListener(SelfPayWayAdapter adapter, int position) {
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
