package com.belrifen.lib.model.body;

/** A pay way of the account: its channel id ("1" Alipay, "2" WeChat, "6" CMB). */
public class PayWayBody {
    private String channelId;

    public String getChannelId() {
        return channelId == null ? "" : channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
