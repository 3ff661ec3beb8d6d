// Stand-in for the ride-code vendor SDK's account listener (not the real SDK).
package com.xiaoma.TQR.accountcodelib;

public interface OnAccountCodeListener {
    void onSuccess(String resultCode, String resultMsg, Object data);

    void onFail(String resultCode, String resultMsg);
}
