package com.brabevel.yesdk.listener

/** What a feed (stream) request reports to the app: the ads to place, or the failure. */
interface StreamAdListener {
    fun onAdLoaded(ads: List<StreamAdExpress>)

    fun onError(code: Int?, msg: String?)
}
