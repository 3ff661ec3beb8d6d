package com.zt.paymodule.constant;

/**
 * Values the purchase and recharge screens share: the request code the self-card recharge waits on
 * its result page with, and the purchase state the coupon screens read.
 */
public class PurchaseConstants {
    public static final int RECHARGE_REQUEST_CODE = 1002;

    /** Icon of the coupon package being bought, shown on the purchase result page. */
    public static String iconUrlToPurchase;

    public static boolean isPurchase;

    public static String couponImageUrl;

    public static String rechargeAmount;
}
