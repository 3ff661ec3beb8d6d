package com.belrifen.lib.model.info;

/** The gold-card user: code user id, real name data and real-name state ("1" done). */
public class GCUserInfo {
    private String codeUserId;
    private String custName;
    private String custPhone;
    private String bankCardNo;
    private String idType;
    private String idNumber;
    private String state;

    public void setCodeUserId(String codeUserId) {
        this.codeUserId = codeUserId;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public void setCustPhone(String custPhone) {
        this.custPhone = custPhone;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
