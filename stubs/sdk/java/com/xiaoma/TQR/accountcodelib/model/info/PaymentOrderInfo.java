// Stand-in for the ride-code vendor SDK's payment order (not the real SDK): one charge of the
// account, as the old wallet's bill list reads it.
package com.xiaoma.TQR.accountcodelib.model.info;

public class PaymentOrderInfo {
    private String tranSno;
    private String tranDate;
    private String tranAmtYuan;
    private String tranStat;
    private String payChannel;

    public String getTranSno() {
        return tranSno;
    }

    public String getTranDate() {
        return tranDate;
    }

    public String getTranAmtYuan() {
        return tranAmtYuan;
    }

    public String getTranStat() {
        return tranStat;
    }

    public String getPayChannel() {
        return payChannel;
    }
}
