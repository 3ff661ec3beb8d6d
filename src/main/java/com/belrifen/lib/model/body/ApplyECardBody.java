/*
 * Carries a user id, a server time, a signature and a card id as strings, each stored by an
 * unchecked setter. Each getter returns "" in place of null, so to callers a field that was never
 * set looks the same as an empty one.
 */
package com.belrifen.lib.model.body;

public class ApplyECardBody {

    private String codeUserId;
    private String serverTime;
    private String signature;
    private String eCardId;

    public String getCodeUserId() {
        return codeUserId == null ? "" : codeUserId;
    }

    public String getServerTime() {
        return serverTime == null ? "" : serverTime;
    }

    public String getSignature() {
        return signature == null ? "" : signature;
    }

    /**
     * The getter and setter keep the field's lowercase leading "e" in their names, geteCardId and
     * seteCardId, so callers must use that exact spelling.
     */
    public String geteCardId() {
        return eCardId == null ? "" : eCardId;
    }

    public void setCodeUserId(String codeUserId) {
        this.codeUserId = codeUserId;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void seteCardId(String eCardId) {
        this.eCardId = eCardId;
    }
}
