/*
 * Defines the contract for rewarded video backends. setConfig supplies every dependency in one
 * call, then loadAd and show drive the ad.
 */
package com.brabevel.yesdk.comm.event

import android.app.Activity
import com.brabevel.yesdk.business.AdPlacement
import com.brabevel.yesdk.listener.RewardListener
import com.brabevel.yesdk.listener.UEDownloadConfirmListener

interface YYRewardVideoProxy {
    fun setConfig(
        context: Activity,
        adPlacement: AdPlacement,
        adListener: RewardListener,
        internalEvent: UEInternalEventListener
    )
    fun loadAd(id: String)
    fun show()

    /**
     * The empty default makes download confirmation optional for each backend.
     */
    fun setDownloadConfirmListener(downloadListener: UEDownloadConfirmListener) {

    }

    /**
     * SDK内部事件监听
     */
    interface UEInternalEventListener {

        fun onError(from: Int)
    }
}
