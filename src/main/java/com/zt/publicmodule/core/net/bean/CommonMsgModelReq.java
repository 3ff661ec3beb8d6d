/*
 * Message query body that adds a code to the shared CommonRequestBody fields.
 */
package com.zt.publicmodule.core.net.bean;

public class CommonMsgModelReq extends CommonRequestBody {

    String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
