/*
 * Holds one parsed response: a list of UpdateKeyBody entries plus result code, count and message
 * strings. The three string getters turn a null field into an empty string, so callers can compare
 * or show them without null checks, while getBody still returns null when no list was set.
 */
package com.belrifen.lib.model.vo;

import com.belrifen.lib.model.body.UpdateKeyBody;

import java.util.List;

public class UpdateKeyVo {
    private List<UpdateKeyBody> body;
    private String resultCode;
    private String resultCount;
    private String resultMsg;

    public List<UpdateKeyBody> getBody() {
        return body;
    }
    public String getResultCode() {
        return resultCode == null ? "" : resultCode;
    }
    public String getResultCount() {
        return resultCount == null ? "" : resultCount;
    }
    public String getResultMsg() {
        return resultMsg == null ? "" : resultMsg;
    }
    public void setBody(List<UpdateKeyBody> body) {
        this.body = body;
    }
    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }
    public void setResultCount(String resultCount) {
        this.resultCount = resultCount;
    }
    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
