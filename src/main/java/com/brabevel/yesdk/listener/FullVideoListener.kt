package com.brabevel.yesdk.listener

/** What a full-screen video reports to the app. */
interface FullVideoListener {
    fun onAdLoaded()

    fun onAdCached()

    fun onAdShow()

    fun onAdClicked()

    fun onAdSkipped()

    fun onAdComplete()

    fun onAdClosed()

    fun onError(code: Int?, msg: String?)
}
