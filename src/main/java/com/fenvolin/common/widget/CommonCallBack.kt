package com.fenvolin.common.widget

/** The answer of a picker or request: a value, or an error code and message. */
interface CommonCallBack<T> {
    fun onSuccess(data: T?)
    fun onFailure(code: String?, msg: String?)
}
