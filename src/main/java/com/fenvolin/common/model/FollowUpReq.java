/*
 * Plain mutable holder for six request values, five strings and one boxed Integer, each read and
 * written only through its own final getter and setter with no checks or conversion. Every field
 * starts null and stays null until its setter runs.
 */
package com.fenvolin.common.model;

public final class FollowUpReq {
    private String apduResponse;

    private String cardNo;

    private String cardUid;

    private Integer order;

    private String payOrderId;

    private String accNo;

    public final String getApduResponse() {
        return this.apduResponse;
    }

    public final void setApduResponse(String apduResponse) {
        this.apduResponse = apduResponse;
    }

    public final String getCardNo() {
        return this.cardNo;
    }

    public final void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public final String getCardUid() {
        return this.cardUid;
    }

    public final void setCardUid(String cardUid) {
        this.cardUid = cardUid;
    }

    public final Integer getOrder() {
        return this.order;
    }

    /**
     * The parameter is a boxed Integer, so null is accepted and clears any order set earlier.
     */
    public final void setOrder(Integer order) {
        this.order = order;
    }

    public final String getPayOrderId() {
        return this.payOrderId;
    }

    public final void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public final String getAccNo() {
        return this.accNo;
    }

    public final void setAccNo(String accNo) {
        this.accNo = accNo;
    }
}
