package com.zt.paymodule.adapter;

import android.view.View;

import com.zt.paymodule.activity.PayWithNoPassActivity;

/** A channel not yet opened for password-free pay asks to open it; an opened one stays as it is. */
class PayWithoutPassClickListener implements View.OnClickListener {
    private final PayWhitoutPassAdapter adapter;
    private final int position;

    PayWithoutPassClickListener(PayWhitoutPassAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (!"1".equals(adapter.channelInfos.get(position).getAgentFlg())) {
            ((PayWithNoPassActivity) adapter.context).showChooseDialog(adapter.channelInfos.get(position).getChannelId());
        }
    }
}
