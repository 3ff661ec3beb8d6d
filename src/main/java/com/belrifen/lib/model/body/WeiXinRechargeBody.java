package com.belrifen.lib.model.body;

/** The WeChat pay order a recharge is paid with. */
public class WeiXinRechargeBody {
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getPrepayid() {
        return prepayid == null ? "" : prepayid;
    }

    public String getNoncestr() {
        return noncestr == null ? "" : noncestr;
    }

    public String getTimestamp() {
        return timestamp == null ? "" : timestamp;
    }

    public String getSign() {
        return sign == null ? "" : sign;
    }
}
