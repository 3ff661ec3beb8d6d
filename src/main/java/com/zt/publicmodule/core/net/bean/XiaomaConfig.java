package com.zt.publicmodule.core.net.bean;

import java.io.Serializable;

/** One entry of the app configuration (protocol, contact, share, help): a title and its link. */
public class XiaomaConfig implements Serializable {

    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
