/*
 * Serializable holder for nine nullable values, six strings and three Doubles, each behind a
 * getter and setter with no checks. The @JsonClass annotation pairs it with UniappInfoJsonAdapter,
 * which fills the fields through these setters.
 */
package com.fenvolin.common.model;

import com.squareup.moshi.JsonClass;

import java.io.Serializable;

@JsonClass(generateAdapter = true)
public final class UniappInfo implements Serializable {
    private String appId;

    private String appKey;

    /**
     * Held as Double, so a whole number above 2^53 loses precision: 9007199254740993 is read as
     * 9007199254740992. The same limit applies to id and updateTime.
     */
    private Double createTime;

    private String detailUrl;

    /**
     * Kept as a String, so its JSON value must be a string or a number; a JSON true or false makes
     * the string adapter throw.
     */
    private String enable;

    private Double id;

    private String mode;

    private Double updateTime;

    private String versionCode;

    public final String getAppId() {
        return this.appId;
    }

    public final String getAppKey() {
        return this.appKey;
    }

    public final Double getCreateTime() {
        return this.createTime;
    }

    public final String getDetailUrl() {
        return this.detailUrl;
    }

    public final String getEnable() {
        return this.enable;
    }

    public final Double getId() {
        return this.id;
    }

    public final String getMode() {
        return this.mode;
    }

    public final Double getUpdateTime() {
        return this.updateTime;
    }

    public final String getVersionCode() {
        return this.versionCode;
    }

    public final void setAppId(String appId) {
        this.appId = appId;
    }

    public final void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public final void setCreateTime(Double createTime) {
        this.createTime = createTime;
    }

    public final void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public final void setEnable(String enable) {
        this.enable = enable;
    }

    public final void setId(Double id) {
        this.id = id;
    }

    public final void setMode(String mode) {
        this.mode = mode;
    }

    public final void setUpdateTime(Double updateTime) {
        this.updateTime = updateTime;
    }

    public final void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
