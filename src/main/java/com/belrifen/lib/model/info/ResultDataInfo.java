package com.belrifen.lib.model.info;

/**
 * A sign-body call's result: the code and message, the parameters the verification needs
 * (signParamData) and the body the app's server signs or forwards (signBodyData).
 */
public class ResultDataInfo {
    private String resultCode;
    private String resultMsg;
    private String signParamData;
    private String signBodyData;

    public ResultDataInfo(String resultCode, String resultMsg, String signParamData, String signBodyData) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.signParamData = signParamData;
        this.signBodyData = signBodyData;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public String getSignParamData() {
        return signParamData;
    }

    public String getSignBodyData() {
        return signBodyData;
    }
}
