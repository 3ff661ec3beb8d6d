package com.zt.publicmodule.core.net.bean;

import java.io.Serializable;

/** One ad of the ad answer (GetAdResponse): title, banner image and the page a tap opens. */
public class XiaomaBaseAd implements Serializable {

    private String title;
    private String bannerImageUrl;
    private String detailUrl;

    public String getTitle() {
        return title;
    }

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }
}
