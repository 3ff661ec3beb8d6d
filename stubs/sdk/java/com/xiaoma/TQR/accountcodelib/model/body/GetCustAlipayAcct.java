// Stand-in for the ride-code vendor SDK's withdraw account (not the real SDK).
package com.xiaoma.TQR.accountcodelib.model.body;

public class GetCustAlipayAcct {
    private String buyerLogonId;

    public String getBuyerLogonId() {
        return buyerLogonId;
    }

    public void setBuyerLogonId(String buyerLogonId) {
        this.buyerLogonId = buyerLogonId;
    }
}
