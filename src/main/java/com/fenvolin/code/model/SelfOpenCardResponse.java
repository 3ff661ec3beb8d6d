/*
 * A mutable holder for seven nullable fields that Moshi reads and writes through
 * SelfOpenCardResponseJsonAdapter. The @JsonClass annotation tells Moshi to look up that adapter
 * by its class name. Each field stays null until its setter is called, and every getter returns
 * the field as stored.
 */
package com.fenvolin.code.model;

import com.squareup.moshi.JsonClass;

import java.io.Serializable;

@JsonClass(generateAdapter = true)
public final class SelfOpenCardResponse implements Serializable {
    private String cardNo;
    /**
     * cardStatus and codeStatus are boxed Integers, so a missing or null JSON value stays null and
     * is not turned into 0.
     */
    private Integer cardStatus;
    private String cardType;
    private String channelId;
    private Integer codeStatus;
    private String userId;
    private String xiaomaAppId;

    public final String getCardNo() {
        return cardNo;
    }

    public final Integer getCardStatus() {
        return cardStatus;
    }

    public final String getCardType() {
        return cardType;
    }

    public final String getChannelId() {
        return channelId;
    }

    public final Integer getCodeStatus() {
        return codeStatus;
    }

    public final String getUserId() {
        return userId;
    }

    public final String getXiaomaAppId() {
        return xiaomaAppId;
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
