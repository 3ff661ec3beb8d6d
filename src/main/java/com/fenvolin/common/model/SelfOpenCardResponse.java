/*
 * Serializable holder for seven card-related values, each nullable and reached through a plain
 * getter and setter with no checks. The @JsonClass annotation ties it to a Moshi adapter, and
 * SelfOpenCardResponseJsonAdapter fills these fields through the setters.
 */
package com.fenvolin.common.model;

import com.squareup.moshi.JsonClass;

import java.io.Serializable;

@JsonClass(generateAdapter = true)
public final class SelfOpenCardResponse implements Serializable {
    private String cardNo;

    /**
     * Boxed Integer rather than int, so a missing or null JSON value stays null instead of
     * becoming 0; codeStatus works the same way.
     */
    private Integer cardStatus;

    private String cardType;

    private String channelId;

    private Integer codeStatus;

    private String userId;

    private String xiaomaAppId;

    public final String getCardNo() {
        return this.cardNo;
    }

    public final Integer getCardStatus() {
        return this.cardStatus;
    }

    public final String getCardType() {
        return this.cardType;
    }

    public final String getChannelId() {
        return this.channelId;
    }

    public final Integer getCodeStatus() {
        return this.codeStatus;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getXiaomaAppId() {
        return this.xiaomaAppId;
    }

    public final void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public final void setCardStatus(Integer cardStatus) {
        this.cardStatus = cardStatus;
    }

    public final void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public final void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public final void setCodeStatus(Integer codeStatus) {
        this.codeStatus = codeStatus;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void setXiaomaAppId(String xiaomaAppId) {
        this.xiaomaAppId = xiaomaAppId;
    }
}
