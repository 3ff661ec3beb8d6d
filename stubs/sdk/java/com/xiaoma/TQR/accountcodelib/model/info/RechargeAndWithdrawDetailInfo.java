// Stand-in for the ride-code vendor SDK's balance record (not the real SDK).
package com.xiaoma.TQR.accountcodelib.model.info;

public class RechargeAndWithdrawDetailInfo {
    /** "1" recharge, "2" withdrawal. */
    private String refundFlag;
    private String orderStat;
    private String tranAmtYuan;
    private String tranAmtYuanApply;
    private String createTime;

    public String getRefundFlag() {
        return refundFlag;
    }

    public String getOrderStat() {
        return orderStat;
    }

    public String getTranAmtYuan() {
        return tranAmtYuan;
    }

    public String getTranAmtYuanApply() {
        return tranAmtYuanApply;
    }

    public String getCreateTime() {
        return createTime;
    }
}
