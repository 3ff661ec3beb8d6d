package com.belrifen.lib.model.info;

/** A ride code (hex) or why none was made. */
public class ResultRidingCode {
    private String resultCode;
    private String resultMsg;
    private String ridingCode;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public String getRidingCode() {
        return ridingCode;
    }

    public void setRidingCode(String ridingCode) {
        this.ridingCode = ridingCode;
    }
}
