package com.zt.paymodule.activity;

import android.view.View;
import android.widget.AdapterView;

/** A tap on an amount selects it; "50元" is recharged as "50.00". */
class RechargeItemClickListener implements AdapterView.OnItemClickListener {
    private final BelriFenRechargeActivity host;

    RechargeItemClickListener(BelriFenRechargeActivity host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        host.gridAdapter.setSelectedPosition(position);
        host.rechargeValue = ((String) host.gridAdapter.getItem(position)).replace("元", ".00");
    }
}

/** The recharge button recharges the selected amount through the selected pay way. */
class RechargeButtonClickListener implements View.OnClickListener {
    private final BelriFenRechargeActivity host;

    RechargeButtonClickListener(BelriFenRechargeActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        if (host.payWays == null || host.payWays.isEmpty()) {
            return;
        }
        host.presenter.recharge(host.rechargeValue, host.payWays.get(host.payWayAdapter.getSelectedIndex()).getChannelId());
    }
}
