package com.fenvolin.code.model;

import java.io.Serializable;
import java.util.List;

/**
 * One ride record. Prices are in fen; status 100 is paid, 13 is a failed payment.
 */
public class TakeVelreDor implements Serializable {
    private int payPrice;
    private int orderPrice;
    private int status;
    private String createTime;
    private String actualOrderTime;
    private String outTradeNo;
    private String proprietorName;
    private String lineShort;
    private String carryNo;
    private List<CoupListEntity> coupList;
    private int payType;

    public int getPayPrice() {
        return payPrice;
    }

    public int getOrderPrice() {
        return orderPrice;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPayType() {
        return payType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getActualOrderTime() {
        return actualOrderTime;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getProprietorName() {
        return proprietorName;
    }

    public String getLineShort() {
        return lineShort;
    }

    public String getCarryNo() {
        return carryNo;
    }

    public List<CoupListEntity> getCoupList() {
        return coupList;
    }

    /** A discount taken off the ride; the amount is in fen. */
    public static class CoupListEntity implements Serializable {
        private String marketingName;
        private int verificationAmt;

        public String getMarketingName() {
            return marketingName;
        }

        public int getVerificationAmt() {
            return verificationAmt;
        }
    }
}
