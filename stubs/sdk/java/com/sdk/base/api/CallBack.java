// A stand-in for China Unicom's one-key sign-in SDK (not the real SDK): its result callback.
package com.sdk.base.api;

public interface CallBack<T> {
    void onFailed(int resultCode, int retryCount, String traceId, String msg);

    void onSuccess(int resultCode, String traceId, int retryCount, T data, String msg);
}
