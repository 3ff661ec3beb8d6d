/*
 * Holds three optional callbacks for payment success, error and cancel, set and read through plain
 * accessors. Each starts as null and stays null until its setter runs, so a caller must check a
 * getter's result before invoking it.
 */
package com.fenvolin.payment.core;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class PayCallBack {
    private Function0<Unit> paySuccess;
    private Function0<Unit> payError;
    private Function0<Unit> payCancel;

    public final Function0<Unit> getPayCancel() {
        return payCancel;
    }

    public final Function0<Unit> getPayError() {
        return payError;
    }

    public final Function0<Unit> getPaySuccess() {
        return paySuccess;
    }

    public final void setPayCancel(Function0<Unit> action) {
        payCancel = action;
    }

    public final void setPayError(Function0<Unit> action) {
        payError = action;
    }

    public final void setPaySuccess(Function0<Unit> action) {
        paySuccess = action;
    }
}
