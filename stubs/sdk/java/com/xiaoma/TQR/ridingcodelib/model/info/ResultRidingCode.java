// Stand-in for the ride-code vendor SDK's code result (not the real SDK).
package com.xiaoma.TQR.ridingcodelib.model.info;

public class ResultRidingCode {
    private final String resultCode;
    /** The code as hex text; null unless resultCode is "00000". */
    private final String ridingCode;

    public ResultRidingCode(String resultCode, String ridingCode) {
        this.resultCode = resultCode;
        this.ridingCode = ridingCode;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getRidingCode() {
        return ridingCode;
    }
}
