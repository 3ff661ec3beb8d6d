// Stand-in for the ride-code vendor's coupon SDK model (not the real SDK): a package's price through one
// pay channel, with the channel's sale note and icon; selected marks the chosen channel.
package com.xiaoma.TQR.couponlib.model.vo;

public class SalePriceBody {
    private String payChannelId;
    private String payChannelName;
    private String salePrice;
    private String saleDesc;
    private String payIconUrl;
    private boolean selected;

    public String getPayChannelId() {
        return payChannelId;
    }

    public String getPayChannelName() {
        return payChannelName;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getSaleDesc() {
        return saleDesc;
    }

    public String getPayIconUrl() {
        return payIconUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
