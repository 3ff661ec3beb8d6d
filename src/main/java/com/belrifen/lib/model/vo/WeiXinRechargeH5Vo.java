/*
 * Carries one recharge response made of a list of WeiXinRechargeH5Body entries and the result
 * code, count and message as strings. Code, count and message are read back as an empty string
 * when never set or set to null; the body list gets no such default and may come back null.
 */
package com.belrifen.lib.model.vo;

import com.belrifen.lib.model.body.WeiXinRechargeH5Body;

import java.util.List;

public class WeiXinRechargeH5Vo {
    private List<WeiXinRechargeH5Body> body;
    private String resultCode;
    private String resultCount;
    private String resultMsg;

    public List<WeiXinRechargeH5Body> getBody() {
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
    public void setBody(List<WeiXinRechargeH5Body> body) {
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
