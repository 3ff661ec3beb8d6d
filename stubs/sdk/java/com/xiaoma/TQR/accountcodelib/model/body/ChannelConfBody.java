// Stand-in for the ride-code vendor SDK's pay-mode state of an account (not the real SDK):
// chargeStatus "1" once stored value is opened ("" before), payStatus the mode in use ("1" stored
// value, "2" bank card, "" none).
package com.xiaoma.TQR.accountcodelib.model.body;

public class ChannelConfBody {
    private String chargeStatus;
    private String payStatus;

    public String getChargeStatus() {
        return chargeStatus;
    }

    public String getPayStatus() {
        return payStatus;
    }
}
