/*
 * Holds six strings: appKey, serverTime, signData, signEffectiveCount, signature and transId, each
 * stored by an unchecked setter. Five getters return "" for null. getSignEffectiveCount returns
 * "3" instead.
 */
package com.belrifen.lib.model.body;

public class UpdateCardIssuerBody {

    private String appKey;
    /** 系统时间 */
    private String serverTime;
    /** signData */
    private String signData;
    /** signEffectiveCount，未设置时为3 */
    private String signEffectiveCount;
    /** signature */
    private String signature;
    /** 交易流水号 */
    private String transId;

    public String getAppKey() {
        return appKey == null ? "" : appKey;
    }

    public String getServerTime() {
        return serverTime == null ? "" : serverTime;
    }

    /**
     * signData and signature are kept exactly as set. This class does not compute either value or
     * check one against the other.
     */
    public String getSignData() {
        return signData == null ? "" : signData;
    }

    /**
     * Falls back to "3" only when the field is null. After setSignEffectiveCount(null) this
     * returns "3", but after setSignEffectiveCount("") it returns "", so an empty value does not
     * get the default. The count is still text and must be parsed if a number is needed.
     */
    public String getSignEffectiveCount() {
        return signEffectiveCount == null ? "3" : signEffectiveCount;
    }

    public String getSignature() {
        return signature == null ? "" : signature;
    }

    public String getTransId() {
        return transId == null ? "" : transId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public void setSignData(String signData) {
        this.signData = signData;
    }

    public void setSignEffectiveCount(String signEffectiveCount) {
        this.signEffectiveCount = signEffectiveCount;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }
}
