// Stand-in for the ride-code vendor's coupon SDK model (not the real SDK): one of the user's usable
// ride-coupon groups with the coupon whose code is shown (couponId), or, for a user without any, a
// package on sale shown by its icon (no couponId, couponCount 0). Kinds as CouponCommonBody.
package com.xiaoma.TQR.couponlib.model.vo;

import java.io.Serializable;

public class CouponListOrIconBody implements Serializable {
    private String couponId;
    private String templateName;
    private int couponCount;
    private String couponKind;
    private double faceValue;
    private String iconAddr;

    public String getCouponId() {
        return couponId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public String getCouponKind() {
        return couponKind;
    }

    public double getFaceValue() {
        return faceValue;
    }

    public String getIconAddr() {
        return iconAddr;
    }
}
