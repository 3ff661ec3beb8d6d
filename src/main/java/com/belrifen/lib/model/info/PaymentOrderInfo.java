package com.belrifen.lib.model.info;

/** One ride charge: its date ("yyyy-MM-dd HH:mm:ss"), amount in yuan, serial number, state and pay channel. */
public class PaymentOrderInfo {
    private String tranDate;
    private String tranAmtYuan;
    private String tranSno;
    private String tranStat;
    private String payChannel;

    public String getTranDate() {
        return tranDate == null ? "" : tranDate;
    }

    public String getTranAmtYuan() {
        return tranAmtYuan == null ? "" : tranAmtYuan;
    }

    public String getTranSno() {
        return tranSno == null ? "" : tranSno;
    }

    public String getTranStat() {
        return tranStat == null ? "" : tranStat;
    }

    public String getPayChannel() {
        return payChannel == null ? "" : payChannel;
    }
}
