/*
 * Success handler for the scan-log request: a stateless one-argument Kotlin function, shared
 * through INSTANCE, that ignores the response and returns Unit.
 */
package com.fenvolin.common.activity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class ScanLogSuccessCallback extends Lambda implements Function1 {
    public static final ScanLogSuccessCallback INSTANCE = new ScanLogSuccessCallback();

    public ScanLogSuccessCallback() {
        super(1);
    }

    public final void invokeTyped(Object data) {
        // 上报成功后无需处理
    }

    @Override
    public Object invoke(Object obj) {
        invokeTyped(obj);
        return Unit.INSTANCE;
    }
}
