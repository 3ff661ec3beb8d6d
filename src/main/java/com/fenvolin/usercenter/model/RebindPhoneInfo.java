/*
 * Serializable holder with two nullable Boolean flags and an oldMobile string, each exposed
 * through a getter and setter that Moshi's generated adapter calls.
 */
package com.fenvolin.usercenter.model;

import com.squareup.moshi.JsonClass;

import java.io.Serializable;

@JsonClass(generateAdapter = true)
public final class RebindPhoneInfo implements Serializable {
    private Boolean bindRes;
    private Boolean canRebind;
    /**
     * Starts empty and stays empty when the JSON omits the key, but an explicit null replaces it.
     */
    private String oldMobile = "";

    public final Boolean getBindRes() {
        return this.bindRes;
    }

    public final void setBindRes(Boolean bindRes) {
        this.bindRes = bindRes;
    }

    public final Boolean getCanRebind() {
        return this.canRebind;
    }

    public final void setCanRebind(Boolean canRebind) {
        this.canRebind = canRebind;
    }

    public final String getOldMobile() {
        return this.oldMobile;
    }

    public final void setOldMobile(String oldMobile) {
        this.oldMobile = oldMobile;
    }
}
