package com.brabevel.yesdk.comm.event

/** The outcome of one ad-server call: the parsed answer, or an HTTP/IO failure with its code. */
interface UENetworkResult<out T> {
    fun onSuccess(t: @UnsafeVariance T?)

    fun onFailed(code: Int, e: Exception?)
}
