/*
 * Holds one message or article record (id, program type, title, description, detail and banner
 * image URLs, author and two timestamps) as a plain bean with one getter and setter per field.
 * Implementing Serializable lets a whole record travel as a single Serializable extra in an Intent
 * or Bundle.
 */
package com.zt.publicmodule.core.net.bean;

import java.io.Serializable;

public class MsgDetail implements Serializable {

    /**
     * Every field is a String or a wrapper type, so a value that was never set stays null rather
     * than becoming 0. Callers that unbox id, createTime or updateTime must check for null first.
     */
    private Long id;
    private String programTypeId;
    private String title;
    private String description;
    private String detailUrl;
    private String bannerImageUrl;
    private Long createTime;
    private Long updateTime;
    private String articleAuthor;

    public String getArticleAuthor() {
        return articleAuthor;
    }

    public void setArticleAuthor(String articleAuthor) {
        this.articleAuthor = articleAuthor;
    }

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public void setBannerImageUrl(String bannerImageUrl) {
        this.bannerImageUrl = bannerImageUrl;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProgramTypeId() {
        return programTypeId;
    }

    public void setProgramTypeId(String programTypeId) {
        this.programTypeId = programTypeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
}
