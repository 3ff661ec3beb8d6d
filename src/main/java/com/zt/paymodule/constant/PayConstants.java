package com.zt.paymodule.constant;

/**
 * Values of the pay screens. The gold-card recharge answers its caller with REQUEST_CODE_RECHARGE,
 * the request code BelriFenFragment starts it with.
 */
public class PayConstants {
    public static final int REQUEST_CODE_RECHARGE = 10;
    /** The Alipay-inside ride card's type (the city's bus card) in the Alipay-inside SDK's requests. */
    public static final String CARD_TYPE = "T0351";

    /** The ride-card kinds (BusCard.getCardType), the same keys as the config's card list. */
    public static final String CARD_TYPE_ALI = "aliCard";
    public static final String CARD_TYPE_SELF = "selfCard";
    public static final String CARD_TYPE_GOLD = "goldCard";

    /** The folder (under the app's files) the coupon codes' images are saved in. */
    public static final String SAVE_DIR = "coupon";

    /** Where the older self-card tab reads the key's sign body it hands the ride-code SDK (LocalDataUtil). */
    public static final String KEY_SIGN_BODY = "key_sign_body";
    /** The ride coupons' kinds: a face value in yuan off, or a discount (0: free). */
    public static final String COUPON_KIND_VALUE = "3";
    public static final String COUPON_KIND_DISCOUNT = "4";
}
