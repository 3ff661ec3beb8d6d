package com.brabevel.yesdk.listener

/** The user's answer to a download confirmation. */
interface UEConfirmCallBack {
    fun onConfirm()

    fun onCancel()
}
