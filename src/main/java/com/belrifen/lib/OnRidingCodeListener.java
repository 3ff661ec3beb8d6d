package com.belrifen.lib;

/**
 * Result of a RidingCode call: the five-digit code, its message and the answer's data (a
 * GCUserInfo for the user and real-name calls, a message text for the key and issuer updates).
 */
public interface OnRidingCodeListener {
    void onSuccess(String code, String msg, Object obj);

    void onFail(String errorCode, String msg);
}
