// Stand-in for the ride-code vendor SDK's one-method answer callback (not the real SDK): the SDK
// hands the answer, or null where the call failed without one, on the main thread.
package com.xiaoma.TQR.accountcodelib.listener;

public interface ResultCallBack<T> {
    void cedResult(T entity);
}
