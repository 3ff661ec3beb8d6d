package com.zt.publicmodule.core.net.bean;

import java.io.Serializable;

/** A home banner or message: its image and the H5 page a tap opens. */
public class CommonH5Model implements Serializable {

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
