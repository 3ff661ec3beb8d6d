package com.zt.paymodule.coupon;

import retrofit.RestAdapter;

/**
 * The coupon server's API on the ride-code vendor's account host; the setting
 * app.TQR_ACCOUNT_CODE_HOST replaces the host where one is given.
 */
public class CouponApiProvider {
    static final String DEFAULT_HOST = "https://tqr-account.example/";
    private static final CouponApiProvider INSTANCE = new CouponApiProvider();
    private CouponApi api;

    public static CouponApiProvider getInstance() {
        return INSTANCE;
    }

    public synchronized CouponApi getApi() {
        if (api == null) {
            String host = System.getProperty("app.TQR_ACCOUNT_CODE_HOST", DEFAULT_HOST);
            api = new RestAdapter.Builder().setEndpoint(host.replaceAll("/+$", "")).build().create(CouponApi.class);
        }
        return api;
    }
}
