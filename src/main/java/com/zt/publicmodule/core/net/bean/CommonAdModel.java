/*
 * Describes one ad item: banner image, title, description, detail link, id, an integer jump type
 * and an integer login setting, with plain getters and setters.
 */
package com.zt.publicmodule.core.net.bean;

import java.io.Serializable;

public class CommonAdModel implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible class changes;
     * changing the value makes older data unreadable.
     */
    private static final long serialVersionUID = -8131489446575309020L;
    String bannerImageUrl;
    String description;
    String detailUrl;
    int id;
    int isNeedLogin;
    int jumpType;
    String title;

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public int getId() {
        return id;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the int as stored, not a boolean; the accessor pair is isNeedLogin() and
     * setNeedLogin(int), which differ from the field name.
     */
    public int isNeedLogin() {
        return isNeedLogin;
    }

    public void setBannerImageUrl(String bannerImageUrl) {
        this.bannerImageUrl = bannerImageUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setNeedLogin(int isNeedLogin) {
        this.isNeedLogin = isNeedLogin;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
