package com.brabevel.yesdk.listener

/** What a rewarded video reports to the app; onReward tells whether the reward was granted. */
interface RewardListener {
    fun onADLoaded()

    fun onVideoCached()

    fun onADShow()

    fun onVideoBarClick()

    fun onSKipVideo()

    fun onADComplete()

    fun onClosed()

    fun onReward(verified: Boolean, amount: Int?, name: String?, code: Int?, msg: String?, extra: Map<String, Any>?)

    fun onError(code: Int?, msg: String?)
}
