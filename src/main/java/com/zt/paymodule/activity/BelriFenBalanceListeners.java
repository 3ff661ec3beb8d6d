package com.zt.paymodule.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/** The title's "明细": the balance details. */
class BalanceDetailEntryListener implements BasePayActivity.ActionListener {
    private final BelriFenBalanceActivity host;

    BalanceDetailEntryListener(BelriFenBalanceActivity host) {
        this.host = host;
    }

    @Override
    public void onAction() {
        host.startActivity(new Intent(host, BelriFenBalanceListActivity.class));
    }
}

/** Recharge; a finished recharge (RESULT_OK) closes the balance page. */
class BelriFenBalanceRechargeClickListener implements View.OnClickListener {
    private final BelriFenBalanceActivity host;

    BelriFenBalanceRechargeClickListener(BelriFenBalanceActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.startActivityForResult(new Intent(host, BelriFenRechargeActivity.class), 0);
    }
}

/** The gold card has no withdrawal (its entry is hidden). */
class BelriFenBalanceWithdrawClickListener implements View.OnClickListener {
    private final BelriFenBalanceActivity host;

    BelriFenBalanceWithdrawClickListener(BelriFenBalanceActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(host, "暂不支持", Toast.LENGTH_SHORT).show();
    }
}
