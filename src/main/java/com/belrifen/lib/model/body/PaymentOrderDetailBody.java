/*
 * Holds seven strings for one payment order: trade and serial numbers, channel, card number,
 * amount, date and status. Each is stored by an unchecked setter. Every getter returns "" when its
 * field is null, so none of the seven values is null to callers, though any may be empty.
 */
package com.belrifen.lib.model.body;

public class PaymentOrderDetailBody {

    private String outTradeNo;
    private String payChannel;
    private String tcardNo;
    private String tranAmtYuan;
    private String tranDate;
    private String tranSno;
    private String tranStat;

    public String getOutTradeNo() {
        return outTradeNo == null ? "" : outTradeNo;
    }

    public String getPayChannel() {
        return payChannel == null ? "" : payChannel;
    }

    public String getTcardNo() {
        return tcardNo == null ? "" : tcardNo;
    }

    /**
     * The amount is text, not a number. An unset amount reads as "", and new
     * BigDecimal(getTranAmtYuan()) then throws NumberFormatException, so check for empty first.
     */
    public String getTranAmtYuan() {
        return tranAmtYuan == null ? "" : tranAmtYuan;
    }

    /**
     * The date and the status are stored as whatever strings were set. Nothing here parses the
     * date or checks that the status is one of a fixed set of values.
     */
    public String getTranDate() {
        return tranDate == null ? "" : tranDate;
    }

    public String getTranSno() {
        return tranSno == null ? "" : tranSno;
    }

    public String getTranStat() {
        return tranStat == null ? "" : tranStat;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public void setTcardNo(String tcardNo) {
        this.tcardNo = tcardNo;
    }

    public void setTranAmtYuan(String tranAmtYuan) {
        this.tranAmtYuan = tranAmtYuan;
    }

    public void setTranDate(String tranDate) {
        this.tranDate = tranDate;
    }

    public void setTranSno(String tranSno) {
        this.tranSno = tranSno;
    }

    public void setTranStat(String tranStat) {
        this.tranStat = tranStat;
    }
}
