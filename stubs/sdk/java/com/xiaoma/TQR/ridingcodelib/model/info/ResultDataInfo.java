// Stand-in for the ride-code vendor SDK's sign data result (not the real SDK).
package com.xiaoma.TQR.ridingcodelib.model.info;

public class ResultDataInfo {
    private final String resultCode;
    private final String signParamData;
    private final String signBodyData;

    public ResultDataInfo(String resultCode, String signParamData, String signBodyData) {
        this.resultCode = resultCode;
        this.signParamData = signParamData;
        this.signBodyData = signBodyData;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getSignParamData() {
        return signParamData;
    }

    public String getSignBodyData() {
        return signBodyData;
    }
}
