package com.brabevel.yesdk.listener

/** What a splash ad reports to the app: shown, clicked, closed (skipped or timed out), failed. */
interface SplashListener {
    fun onAdShow()

    fun onAdClicked()

    fun onAdCanceled()

    fun onTimeOut()

    fun onError(code: Int?, msg: String?)
}
