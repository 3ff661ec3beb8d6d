// Stand-in for the ride-code vendor's coupon SDK model (not the real SDK): a coupon group's template
// with the coupon its code is shown for (couponId; empty when none is left). Kinds as CouponCommonBody.
package com.xiaoma.TQR.couponlib.model.vo;

public class CouponCommonDetailBody {
    private String couponId;
    private String templateName;
    private int couponCount;
    private String couponKind;
    private double faceValue;
    private String alwaysUseFlag;
    private String overdueTime;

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

    public String getAlwaysUseFlag() {
        return alwaysUseFlag;
    }

    public String getOverdueTime() {
        return overdueTime;
    }
}
