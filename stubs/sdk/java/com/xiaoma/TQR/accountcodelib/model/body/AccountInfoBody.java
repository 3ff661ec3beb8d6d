// Stand-in for the ride-code vendor SDK's account info (not the real SDK): the project's own
// com.belrifen.lib body plus the e-card number and payment state that this SDK version adds.
package com.xiaoma.TQR.accountcodelib.model.body;

public class AccountInfoBody extends com.belrifen.lib.model.body.AccountInfoBody {
    private String ecardNo;
    /** "2": payments suspended. */
    private String paymentStat;

    public String getEcardNo() {
        return ecardNo;
    }

    public void setEcardNo(String ecardNo) {
        this.ecardNo = ecardNo;
    }

    public String getPaymentStat() {
        return paymentStat;
    }

    public void setPaymentStat(String paymentStat) {
        this.paymentStat = paymentStat;
    }
}
