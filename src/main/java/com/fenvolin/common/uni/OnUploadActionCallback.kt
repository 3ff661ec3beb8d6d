package com.fenvolin.common.uni

/** Told whether a mini-program package update was installed. */
interface OnUploadActionCallback {
    fun onFinish()
    fun onFail()
}
