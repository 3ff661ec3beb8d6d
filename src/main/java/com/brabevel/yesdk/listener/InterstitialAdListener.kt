package com.brabevel.yesdk.listener

/** What an interstitial reports to the app. */
interface InterstitialAdListener {
    fun onAdLoaded()

    fun onAdShow()

    fun onAdClicked()

    fun onAdClosed()

    fun onError(code: Int?, msg: String?)
}
