/*
 * Same fields and accessors as CommonAdModel, here describing one message item: banner, title,
 * description, detail link, id, jump type and login setting.
 */
package com.zt.publicmodule.core.net.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure, and any change
 * to its members can make earlier serialized data unreadable.
 */
public class CommonMsgModel implements Serializable {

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
     * Returns the int flag as stored; its setter is setNeedLogin.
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
