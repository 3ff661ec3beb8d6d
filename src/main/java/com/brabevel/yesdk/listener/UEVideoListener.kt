package com.brabevel.yesdk.listener

/** The video events of a feed ad. */
interface UEVideoListener {
    fun onVideoAdLoad()

    fun onVideoAdError(errorCode: Int, extraCode: Int)

    fun onVideoAdStartPlay()

    fun onVideoAdPaused()

    fun onVideoAdContinuePlay()

    fun onProgressUpdate(current: Long, duration: Long)

    fun onVideoAdComplete()

    fun onClickRetry()
}
