// Stand-in for the ride-code vendor's coupon SDK model (not the real SDK): a group of the user's
// merchant coupons of one template, with the days left before they expire and their end time.
package com.xiaoma.TQR.couponlib.model.vo;

public class CommercialTenantBody {
    private String groupId;
    private String templateName;
    private String iconUrl;
    private int overdueDay;
    private String overTime;
    private String flag;

    public String getGroupId() {
        return groupId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getOverdueDay() {
        return overdueDay;
    }

    public String getOverTime() {
        return overTime;
    }

    public String getFlag() {
        return flag;
    }
}
