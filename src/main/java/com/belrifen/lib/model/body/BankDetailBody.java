/*
 * Holds seven text fields describing a bank account and its holder, each stored by an unchecked
 * setter. Six of the getters replace null with "". getBankPlace returns its field unchanged, so it
 * is the one value here that can come back null.
 */
package com.belrifen.lib.model.body;

public class BankDetailBody  {

    private String bankBranchName;
    private String bankId;
    private String bankName;
    private String bankNo;
    private String bankPlace;
    private String custId;
    private String mobile;

    public String getBankBranchName() {
        return bankBranchName == null ? "" : bankBranchName;
    }

    public String getBankId() {
        return bankId == null ? "" : bankId;
    }

    public String getBankName() {
        return bankName == null ? "" : bankName;
    }

    public String getBankNo() {
        return bankNo == null ? "" : bankNo;
    }

    /**
     * This getter has no null guard, so a bank place that was never set is returned as null. Check
     * the result before calling string methods on it.
     */
    public String getBankPlace() {
        return bankPlace;
    }

    public String getCustId() {
        return custId == null ? "" : custId;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public void setBankBranchName(String bankBranchName) {
        this.bankBranchName = bankBranchName;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setBankPlace(String bankPlace) {
        this.bankPlace = bankPlace;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }


}
