/*
 * Names three integer payment outcome codes, success 0, error 1 and cancel 2, with static getters
 * returning the same constants; the private constructor leaves INSTANCE as the only object.
 */
package com.fenvolin.payment.core;

public final class PayStatus {
    public static final int PAY_ERROR = 1;
    public static final int PAY_CANCEL = 2;
    public static final int PAY_SUCCESS = 0;
    public final static PayStatus INSTANCE = new PayStatus();

    private PayStatus() {}

    public static final int getPAY_CANCEL() {
        return PAY_CANCEL;
    }

    public static final int getPAY_ERROR() {
        return PAY_ERROR;
    }

    public static final int getPAY_SUCCESS() {
        return PAY_SUCCESS;
    }
}
