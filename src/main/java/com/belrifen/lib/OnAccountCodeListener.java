package com.belrifen.lib;

/** Result of an AccountCode call: the server's or the library's five-digit code, its message and the answer's model. */
public interface OnAccountCodeListener {
    void onSuccess(String code, String msg, Object obj);

    void onFail(String errorCode, String msg);
}
