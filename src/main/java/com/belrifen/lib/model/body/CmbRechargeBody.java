/*
 * Holds two strings, h5url and pageInfo, each stored by a plain setter. Both getters return ""
 * instead of null, so an unset value cannot be told apart from an empty one.
 */
package com.belrifen.lib.model.body;

public class CmbRechargeBody {

    /** h5url */
    private String h5url;
    /** h5pageInfo */
    private String pageInfo;

    public String getH5url() {
        return h5url == null ? "" : h5url;
    }

    public String getPageInfo() {
        return pageInfo == null ? "" : pageInfo;
    }

    public void setH5url(String h5url) {
        this.h5url = h5url;
    }

    public void setPageInfo(String pageInfo) {
        this.pageInfo = pageInfo;
    }
}
