// Stand-in for the ride-code vendor SDK's riding-code listener (not the real SDK).
package com.xiaoma.TQR.ridingcodelib;

public interface OnRidingCodeListener {
    void onSuccess(String resultCode, String resultMsg, String updateInfoStr);

    void onFail(String resultCode, String resultMsg);
}
