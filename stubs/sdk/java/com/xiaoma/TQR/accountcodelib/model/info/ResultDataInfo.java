// Stand-in for the ride-code vendor SDK's account answer (not the real SDK): the result code
// ("00000" done), its message, and the data the channel needs (a sign-up link, or fields).
package com.xiaoma.TQR.accountcodelib.model.info;

public class ResultDataInfo {
    private final String resultCode;
    private final String resultMsg;
    private final Object signParamData;

    public ResultDataInfo(String resultCode, String resultMsg, Object signParamData) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.signParamData = signParamData;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public Object getSignParamData() {
        return signParamData;
    }
}
