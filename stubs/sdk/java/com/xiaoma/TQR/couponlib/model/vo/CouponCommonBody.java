// Stand-in for the ride-code vendor's coupon SDK model (not the real SDK): a group of the user's
// ride coupons of one template. Kind "3" takes faceValue yuan off, kind "4" is a discount (0: free).
package com.xiaoma.TQR.couponlib.model.vo;

public class CouponCommonBody {
    private String groupId;
    private String templateName;
    private int couponCount;
    private String couponKind;
    private double faceValue;
    private String alwaysUseFlag;
    private String overdueTime;
    private String flag;

    public String getGroupId() {
        return groupId;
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

    /** "1" used, else expired (for coupons of status "2"). */
    public String getFlag() {
        return flag;
    }
}
