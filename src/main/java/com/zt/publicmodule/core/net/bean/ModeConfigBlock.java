/*
 * Describes one configurable entry: title, description, banner image and detail link, with integer
 * jump type, login, needVersion and share settings, a position code, article source and activity
 * id, third-party city and model keys and a city URL, and creation and update times. It is a plain
 * data holder with one getter and one setter per field and no logic or validation.
 */
package com.zt.publicmodule.core.net.bean;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID, so the JVM derives one from the class
 * structure, and adding or removing members changes it.
 */
public class ModeConfigBlock implements Serializable {


    private String activityId;
    private int articleSource;
    private String bannerImageUrl;
    private long createTime;
    private String description;
    private String detailUrl;
    /**
     * id is a String here, while CommonAdModel and CommonMsgModel use int ids, so ids cannot be
     * moved between these types without conversion.
     */
    private String id;
    /**
     * int fields default to 0 when never set, so a 0 in isNeedLogin, jumpType, needVersion or
     * shareFlag looks the same as an unset value.
     */
    private int isNeedLogin;
    private int jumpType;
    private int needVersion;
    private String programPositionCode;
    private int shareFlag;
    private String thirdCityKey;
    private String thirdCityUrl;
    private String thirdModelKey;
    private String title;
    /**
     * createTime and updateTime are raw long values with no unit conversion in this class; if
     * unset they read as 0.
     */
    private long updateTime;

    public String getActivityId() {
        return activityId;
    }

    public int getArticleSource() {
        return articleSource;
    }

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getId() {
        return id;
    }

    /**
     * Accessors here are getIsNeedLogin/setIsNeedLogin, unlike the isNeedLogin()/setNeedLogin pair
     * in CommonAdModel.
     */
    public int getIsNeedLogin() {
        return isNeedLogin;
    }

    public int getJumpType() {
        return jumpType;
    }

    public int getNeedVersion() {
        return needVersion;
    }

    public String getProgramPositionCode() {
        return programPositionCode;
    }

    public int getShareFlag() {
        return shareFlag;
    }

    public String getThirdCityKey() {
        return thirdCityKey;
    }

    public String getThirdCityUrl() {
        return thirdCityUrl;
    }

    public String getThirdModelKey() {
        return thirdModelKey;
    }

    public String getTitle() {
        return title;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setArticleSource(int articleSource) {
        this.articleSource = articleSource;
    }

    public void setBannerImageUrl(String bannerImageUrl) {
        this.bannerImageUrl = bannerImageUrl;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsNeedLogin(int isNeedLogin) {
        this.isNeedLogin = isNeedLogin;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setNeedVersion(int needVersion) {
        this.needVersion = needVersion;
    }

    public void setProgramPositionCode(String programPositionCode) {
        this.programPositionCode = programPositionCode;
    }

    public void setShareFlag(int shareFlag) {
        this.shareFlag = shareFlag;
    }

    public void setThirdCityKey(String thirdCityKey) {
        this.thirdCityKey = thirdCityKey;
    }

    public void setThirdCityUrl(String thirdCityUrl) {
        this.thirdCityUrl = thirdCityUrl;
    }

    public void setThirdModelKey(String thirdModelKey) {
        this.thirdModelKey = thirdModelKey;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
