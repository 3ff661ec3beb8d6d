/*
 * Holds five strings (appKey, qrCode, serverTime, signature and transId), each stored by an
 * unchecked setter. Every getter maps null to "", so a value that was never set reads as an empty
 * string.
 */
package com.belrifen.lib.model.body;

public class OnlineCodeSingleBody {

    /** appKey */
    private String appKey;
    /** qrCode */
    private String qrCode;
    /** 系统时间 */
    private String serverTime;
    /** signature */
    private String signature;
    /** transId */
    private String transId;

    public String getAppKey() {
        return appKey == null ? "" : appKey;
    }

    public String getQrCode() {
        return qrCode == null ? "" : qrCode;
    }

    /**
     * The server time is held as text in whatever form the setter received. This class does no
     * parsing or format check on it.
     */
    public String getServerTime() {
        return serverTime == null ? "" : serverTime;
    }

    /**
     * The signature is stored as given. Nothing in this class computes it or checks it against the
     * other fields.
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

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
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
