/*
 * Holds the same twelve strings as RealNameBody: customer identity details, a bank card number,
 * appKey, codeUserId, transId, userAcctCode, a server time, a signature and a state. Setters store
 * values unchecked. Every getter, getUserAcctCode included, returns "" in place of null, so no
 * getter in this class returns null. That last point is the one difference from RealNameBody.
 */
package com.belrifen.lib.model.body;

public class RegisterCodeUserBody {

    /** appKey */
    private String appKey;
    /** 银行卡号 */
    private String bankCardNo;
    /** codeUserId */
    private String codeUserId;
    /** 姓名 */
    private String custName;
    /** 手机号 */
    private String custPhone;
    /** 证件号码 */
    private String idNumber;
    /** 证件类型 */
    private String idType;
    /** 系统时间 */
    private String serverTime;
    /** signature */
    private String signature;
    /**
     * The state is free text with no default. An unset state reads as "", and no allowed values
     * are enforced.
     */
    private String state;
    /** transId */
    private String transId;
    /** 绑定码 */
    private String userAcctCode;

    public String getAppKey() {
        return appKey == null ? "" : appKey;
    }

    public String getBankCardNo() {
        return bankCardNo == null ? "" : bankCardNo;
    }

    public String getCodeUserId() {
        return codeUserId == null ? "" : codeUserId;
    }

    public String getCustName() {
        return custName == null ? "" : custName;
    }

    public String getCustPhone() {
        return custPhone == null ? "" : custPhone;
    }

    public String getIdNumber() {
        return idNumber == null ? "" : idNumber;
    }

    public String getIdType() {
        return idType == null ? "" : idType;
    }

    /**
     * The server time is kept as whatever string was set. No parsing or format check happens here.
     */
    public String getServerTime() {
        return serverTime == null ? "" : serverTime;
    }

    /**
     * The signature is stored as given. Nothing in this class computes or verifies it.
     */
    public String getSignature() {
        return signature == null ? "" : signature;
    }

    public String getState() {
        return state == null ? "" : state;
    }

    public String getTransId() {
        return transId == null ? "" : transId;
    }

    /**
     * This maps null to "", unlike RealNameBody.getUserAcctCode. The same unset value therefore
     * reads as null there and as "" here.
     */
    public String getUserAcctCode() {
        return userAcctCode == null ? "" : userAcctCode;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setCodeUserId(String codeUserId) {
        this.codeUserId = codeUserId;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public void setCustPhone(String custPhone) {
        this.custPhone = custPhone;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public void setUserAcctCode(String userAcctCode) {
        this.userAcctCode = userAcctCode;
    }
}
