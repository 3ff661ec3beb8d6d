package com.brabevel.yesdk.listener

import android.app.Activity

/** Asked before an ad starts an app download; the app answers through the callback. */
interface UEDownloadConfirmListener {
    fun onDownloadConfirm(activity: Activity?, callBack: UEConfirmCallBack)
}
