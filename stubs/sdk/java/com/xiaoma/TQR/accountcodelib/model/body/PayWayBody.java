// Stand-in for the ride-code vendor SDK's pay way (not the real SDK).
package com.xiaoma.TQR.accountcodelib.model.body;

public class PayWayBody extends com.belrifen.lib.model.body.ChannelInfoBody {
    private String channelName;
    private String payIconUrl;
    private boolean selected;

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getPayIconUrl() {
        return payIconUrl;
    }

    public void setPayIconUrl(String payIconUrl) {
        this.payIconUrl = payIconUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
