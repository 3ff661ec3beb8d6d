/*
 * Bean of three flags, each telling whether the user holds a coupon for one of three payment
 * channels. Gson fills them from the JSON keys weChat, aliPay and union through SerializedName,
 * and a key missing from the JSON leaves its flag false.
 */
package com.zt.publicmodule.core.net.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserHasCoupon implements Serializable {

    /**
     * A fixed serialVersionUID keeps stored or passed instances readable for as long as the field
     * set stays compatible.
     */
    private static final long serialVersionUID = 5200341306470113202L;
    @SerializedName(value = "weChat")
    private boolean hasWeChatCoupon;
    @SerializedName(value = "aliPay")
    private boolean hasAliCoupon;
    @SerializedName(value = "union")
    private boolean hasUnionCoupon;
    public boolean isHasAliCoupon() {
        return hasAliCoupon;
    }

    public boolean isHasUnionCoupon() {
        return hasUnionCoupon;
    }

    public boolean isHasWeChatCoupon() {
        return hasWeChatCoupon;
    }

    public void setHasAliCoupon(boolean hasAliCoupon) {
        this.hasAliCoupon = hasAliCoupon;
    }

    public void setHasUnionCoupon(boolean hasUnionCoupon) {
        this.hasUnionCoupon = hasUnionCoupon;
    }

    public void setHasWeChatCoupon(boolean hasWeChatCoupon) {
        this.hasWeChatCoupon = hasWeChatCoupon;
    }

}
