// Stand-in for the ride-code vendor's coupon SDK model (not the real SDK): one package purchase of the
// user: order, amount, pay channel ("1" Alipay, "2" WeChat), pay state ("1" paid, "2" refunded,
// "3" refunding), whether its coupons are used and whether (and at what ratio) it may be refunded.
package com.xiaoma.TQR.couponlib.model.vo;

import java.io.Serializable;

public class PurchaseRecordBody implements Serializable {
    private String orderNo;
    private String templateName;
    private String payChannel;
    private double transMoney;
    private String payStat;
    private String createTime;
    private int couponCount;
    private String useFlag;
    private String refundFlag;
    private String refundRatio;
    private String refundDesc;

    public String getOrderNo() {
        return orderNo;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public double getTransMoney() {
        return transMoney;
    }

    public String getPayStat() {
        return payStat;
    }

    public void setPayStat(String payStat) {
        this.payStat = payStat;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public String getUseFlag() {
        return useFlag;
    }

    public String getRefundFlag() {
        return refundFlag;
    }

    public String getRefundRatio() {
        return refundRatio;
    }

    public String getRefundDesc() {
        return refundDesc;
    }
}
