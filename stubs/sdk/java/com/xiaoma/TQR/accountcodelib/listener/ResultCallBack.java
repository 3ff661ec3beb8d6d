// Stand-in for the ride-code vendor SDK's typed result callback (not the real SDK): told the call's
// data when it succeeds. A refusal does not reach it; the SDK shows the server's message itself
// (but for calls answered with a ResultDataInfo, which carries the refusal's code and message).
package com.xiaoma.TQR.accountcodelib.listener;

public interface ResultCallBack<T> {
    void cedResult(T entity);
}
