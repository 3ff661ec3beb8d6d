package com.zt.paymodule.net.request;

/** The card states a user can ask the bus-pay server for (BusApiClient.updateCardStatus). */
public class RefundCardRequestBody {
    /** Stop the Alipay-inside card (card status 2). */
    public static final String DISABLE = "2";
    /** Return the Alipay-inside card (card status 3, being returned). */
    public static final String RETURN = "3";
}
