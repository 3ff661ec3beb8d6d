/*
 * Failure handler for the scan-log request: a stateless two-argument Kotlin function that ignores
 * the code and message.
 */
package com.fenvolin.common.activity;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class ScanLogFailureCallback extends Lambda implements Function2 {
    public static final ScanLogFailureCallback INSTANCE = new ScanLogFailureCallback();

    public ScanLogFailureCallback() {
        super(2);
    }

    public final void invoke(String code, String msg) {
        // 上报失败时忽略
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Both arguments are cast to String, so any other argument type throws ClassCastException.
        invoke((String) obj, (String) obj2);
        return Unit.INSTANCE;
    }
}
