/*
 * Holds five text values for an account, each stored by its setter with no checks. Every getter
 * turns a null field into an empty string. Callers never receive null, but they cannot tell an
 * unset field from one that was set to "".
 */
package com.belrifen.lib.model.body;

public class AccountInfoBody {

    private String agentChannel;
    /** 余额 */
    private String balance;
    private String codeUserId;
    private String payConf;
    private String tcardNo;

    public String getAgentChannel() {
        return agentChannel == null ? "" : agentChannel;
    }

    /**
     * The balance is kept as text. An unset balance reads as "", and new BigDecimal("") throws
     * NumberFormatException, so check for empty before converting it.
     */
    public String getBalance() {
        return balance == null ? "" : balance;
    }

    public String getCodeUserId() {
        return codeUserId == null ? "" : codeUserId;
    }

    public String getPayConf() {
        return payConf == null ? "" : payConf;
    }

    public String getTcardNo() {
        return tcardNo == null ? "" : tcardNo;
    }

    public void setAgentChannel(String agentChannel) {
        this.agentChannel = agentChannel;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCodeUserId(String codeUserId) {
        this.codeUserId = codeUserId;
    }

    public void setPayConf(String payConf) {
        this.payConf = payConf;
    }

    public void setTcardNo(String tcardNo) {
        this.tcardNo = tcardNo;
    }
}
