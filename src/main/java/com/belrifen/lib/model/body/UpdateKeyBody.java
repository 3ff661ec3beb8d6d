/*
 * Holds nine strings: appKey, a key creation time, a key expiry time, privateKey, publicKeyX,
 * publicKeyY, serverTime, signature and transId. Each setter stores its argument without checks,
 * and every getter returns "" in place of null, so callers never see null from this class.
 */
package com.belrifen.lib.model.body;

public class UpdateKeyBody {

    /** appKey */
    private String appKey;
    /** key生成时间 */
    private String keyCreateTime;
    /** key失效时间 */
    private String keyEffectiveTime;
    /** privateKey */
    private String privateKey;
    /** publicKeyX */
    private String publicKeyX;
    /** publicKeyY */
    private String publicKeyY;
    /** 系统时间 */
    private String serverTime;
    /** signature */
    private String signature;
    /** transId */
    private String transId;

    public String getAppKey() {
        return appKey == null ? "" : appKey;
    }

    /**
     * The creation and expiry times are plain strings. Nothing here parses them or checks that one
     * comes before the other.
     */
    public String getKeyCreateTime() {
        return keyCreateTime == null ? "" : keyCreateTime;
    }

    public String getKeyEffectiveTime() {
        return keyEffectiveTime == null ? "" : keyEffectiveTime;
    }

    /**
     * Returns the stored text unchanged, or "" when unset. This class does no decoding or
     * validation of key values.
     */
    public String getPrivateKey() {
        return privateKey == null ? "" : privateKey;
    }

    /**
     * publicKeyX and publicKeyY are independent fields. Nothing here checks that both are set
     * together, so one can read as "" while the other holds a value.
     */
    public String getPublicKeyX() {
        return publicKeyX == null ? "" : publicKeyX;
    }

    public String getPublicKeyY() {
        return publicKeyY == null ? "" : publicKeyY;
    }

    public String getServerTime() {
        return serverTime == null ? "" : serverTime;
    }

    /**
     * The signature is stored as given. Nothing in this class computes it from the other fields or
     * verifies it.
     */
    public String getSignature() {
        return signature == null ? "" : signature;
    }

    public String getTransId() {
        return transId == null ? "" : transId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setKeyCreateTime(String keyCreateTime) {
        this.keyCreateTime = keyCreateTime;
    }

    public void setKeyEffectiveTime(String keyEffectiveTime) {
        this.keyEffectiveTime = keyEffectiveTime;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public void setPublicKeyX(String publicKeyX) {
        this.publicKeyX = publicKeyX;
    }

    public void setPublicKeyY(String publicKeyY) {
        this.publicKeyY = publicKeyY;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }
}
