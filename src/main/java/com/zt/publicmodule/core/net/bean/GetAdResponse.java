/*
 * Groups ads by placement as they come in JSON. Gson maps the numeric keys "1" to "6" onto six
 * lists: welcome, banner, stop, line detail, take-bus card and take-bus bottom. Two convenience
 * getters return the first ad of the card list and of the bottom list.
 */
package com.zt.publicmodule.core.net.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetAdResponse implements Serializable{

    /**
     * Gson fills this field from the JSON key "1"; if the key is absent, the list stays null.
     */
    @SerializedName(value = "1")
    private List<XiaomaBaseAd> welcomeAds;

    @SerializedName(value = "2")
    private List<XiaomaBaseAd> bannerAds;

    @SerializedName(value = "3")
    private List<XiaomaBaseAd> stopAds;

    @SerializedName(value = "4")
    private List<XiaomaBaseAd> lineDetailAds;

    @SerializedName(value = "5")
    private List<XiaomaBaseAd> takeBusCardAds;

    @SerializedName(value = "6")
    private List<XiaomaBaseAd> takeBusBottomAds;

    public List<XiaomaBaseAd> getBannerAds() {
        return bannerAds;
    }

    public List<XiaomaBaseAd> getLineDetailAds() {
        return lineDetailAds;
    }

    public List<XiaomaBaseAd> getStopAds() {
        return stopAds;
    }

    public XiaomaBaseAd getTakeBusBottomAd() {
        // Returns the first ad, or null when the list is null or empty; for a list of three,
        // element 0 is returned and the other two are ignored.
        if (null != takeBusBottomAds && takeBusBottomAds.size()>0) {
            return takeBusBottomAds.get(0);
        } else return null;
    }

    public List<XiaomaBaseAd> getTakeBusBottomAds() {
        return takeBusBottomAds;
    }

    /**
     * Same first-or-null rule as getTakeBusBottomAd, applied to the card list.
     */
    public XiaomaBaseAd getTakeBusCardAd() {
        if (null != takeBusCardAds && takeBusCardAds.size()>0) {
            return takeBusCardAds.get(0);
        } else return null;
    }

    public List<XiaomaBaseAd> getTakeBusCardAds() {
        return takeBusCardAds;
    }

    public List<XiaomaBaseAd> getWelcomeAds() {
        return welcomeAds;
    }

    public void setBannerAds(List<XiaomaBaseAd> bannerAds) {
        this.bannerAds = bannerAds;
    }

    public void setLineDetailAds(List<XiaomaBaseAd> lineDetailAds) {
        this.lineDetailAds = lineDetailAds;
    }

    public void setStopAds(List<XiaomaBaseAd> stopAds) {
        this.stopAds = stopAds;
    }

    public void setTakeBusBottomAds(List<XiaomaBaseAd> takeBusBottomAds) {
        this.takeBusBottomAds = takeBusBottomAds;
    }

    public void setTakeBusCardAds(List<XiaomaBaseAd> takeBusCardAds) {
        this.takeBusCardAds = takeBusCardAds;
    }

    public void setWelcomeAds(List<XiaomaBaseAd> welcomeAds) {
        this.welcomeAds = welcomeAds;
    }
}
