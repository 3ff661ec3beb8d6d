package com.zt.paymodule.adapter;

import android.view.View;

/**
 * A tap on a pay-way row selects that way alone.
 */
class PayWayClickListener implements View.OnClickListener {
    private final PayWayAdapter adapter;
    private final BelriFenPayWayAdapter belriFenAdapter;
    private final int position;

    PayWayClickListener(PayWayAdapter adapter, int position) {
        this.adapter = adapter;
        this.belriFenAdapter = null;
        this.position = position;
    }

    /** The gold card's list keeps the selection as an index. */
    PayWayClickListener(BelriFenPayWayAdapter adapter, int position) {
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
        for (int i = 0; i < adapter.payWays.size(); i++) {
            adapter.payWays.get(i).setSelected(i == position);
        }
        adapter.notifyDataSetChanged();
    }
}
