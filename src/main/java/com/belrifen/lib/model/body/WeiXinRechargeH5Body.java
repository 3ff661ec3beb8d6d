package com.belrifen.lib.model.body;

/** The WeChat H5 pay page a recharge is paid on. */
public class WeiXinRechargeH5Body {
    private String mwebUrl;

    public String getMwebUrl() {
        return mwebUrl == null ? "" : mwebUrl;
    }
}
