// Stand-in for the ride-code vendor's coupon SDK model (not the real SDK): a package on sale in the
// purchase center: its coupon template, how many coupons it holds, its sale and original price.
package com.xiaoma.TQR.couponlib.model.vo;

import java.io.Serializable;

public class ActivityDetailBody implements Serializable {
    private String activityId;
    private String activityName;
    private String templateId;
    private String templateName;
    private int couponQuantity;
    private double originalPrice;
    private String iconAddr;
    private String soldOut;

    public String getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public int getCouponQuantity() {
        return couponQuantity;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public String getIconAddr() {
        return iconAddr;
    }

    public String getSoldOut() {
        return soldOut;
    }

    private double salePrice;

    public double getSalePriceFloat() {
        return salePrice;
    }
}
