package com.zt.paymodule.adapter;

import android.view.View;

import com.xiaoma.TQR.accountcodelib.model.body.GetCustAlipayAcct;

/** A row of the withdrawal accounts hands its account to the adapter's listener. */
class ChannelNoClickListener implements View.OnClickListener {
    private final BalanceChannelNoAdapter adapter;
    private final GetCustAlipayAcct acct;

    ChannelNoClickListener(BalanceChannelNoAdapter adapter, GetCustAlipayAcct acct) {
        this.adapter = adapter;
        this.acct = acct;
    }

    @Override
    public void onClick(View v) {
        if (acct != null) {
            adapter.listener.onSelected(acct.getBuyerLogonId());
        }
    }
}
