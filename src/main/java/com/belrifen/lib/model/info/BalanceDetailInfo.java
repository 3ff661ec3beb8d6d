package com.belrifen.lib.model.info;

/** One balance entry: a recharge ("1") or a withdrawal ("2"), its state and amount in yuan. */
public class BalanceDetailInfo {
    private String refundFlag;
    private String orderStat;
    private String tranAmtYuan;
    private String createTime;

    public String getRefundFlag() {
        return refundFlag == null ? "" : refundFlag;
    }

    public String getOrderStat() {
        return orderStat == null ? "" : orderStat;
    }

    public String getTranAmtYuan() {
        return tranAmtYuan == null ? "" : tranAmtYuan;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }
}
