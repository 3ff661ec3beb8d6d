/*
 * Wraps a Baidu rewarded video behind YYRewardVideoProxy. setConfig stores the activity, listener
 * and event sink, and must run before loadAd, because these lateinit fields are read there and in
 * every callback. loadAd builds and loads a RewardVideoAd whose SDK callbacks are turned into
 * RewardListener calls. show plays the ad once the SDK reports it ready.
 */
package com.brabevel.yesdk.comm.platform.baidu

import android.app.Activity
import com.baidu.mobads.rewardvideo.RewardVideoAd
import com.brabevel.yesdk.business.AdPlacement
import com.brabevel.yesdk.comm.event.YYRewardVideoProxy
import com.brabevel.yesdk.listener.RewardListener
import com.brabevel.yesdk.utils.UELogger

/**
 * 百度激励视频广告
 */
class BDRewardVideo : YYRewardVideoProxy {

    private lateinit var mContext: Activity
    /**
     * With a limit of 1, the first load failure goes to the event sink as code 4, and the second
     * and later failures reach the listener as 4701; retryCount is never reset.
     */
    private val retryFrequency = 1
    private var retryCount = 0
    private lateinit var mAdListener: RewardListener
    private var mRewardAd: RewardVideoAd? = null
    private lateinit var mEvent: YYRewardVideoProxy.UEInternalEventListener
    private fun rewardAdListener(): RewardVideoAd.RewardVideoAdListener {
        return object : RewardVideoAd.RewardVideoAdListener {
            override fun onAdShow() {
                mAdListener.onADShow()
            }

            override fun onAdFailed(mes: String?) {
                when {
                    retryCount < retryFrequency -> {
                        UELogger.w("b--${4701} msg--$mes Start retrying Count-$retryCount")
                        mEvent.onError(4)
                        retryCount++
                    }
                    else -> {
                        mAdListener.onError(4701, mes)
                    }
                }
            }

            override fun onVideoDownloadFailed() {
                mAdListener.onError(4702, "视频物料缓存失败")
            }

            override fun playCompletion() {
                // Completion is the only point that grants a reward, always as valid and with no
                // further details.
                mAdListener.onReward(true, null, null, null, null, null)
                mAdListener.onADComplete()
            }

            override fun onVideoDownloadSuccess() {
                // A finished video download is reported as both loaded and cached.
                mAdListener.onADLoaded()
                mAdListener.onVideoCached()
            }

            override fun onAdClick() {
                mAdListener.onVideoBarClick()
            }

            override fun onAdClose(playScale: Float) {
                mAdListener.onClosed()
            }
        }
    }

    override fun loadAd(id: String) {
        val listener = rewardAdListener()
        mRewardAd = RewardVideoAd(mContext, id, listener)
        mRewardAd?.load()
    }

    override fun setConfig(context: Activity, adPlacement: AdPlacement, adListener: RewardListener, event: YYRewardVideoProxy.UEInternalEventListener) {
        this.mContext = context
        this.mAdListener = adListener
        this.mEvent = event
    }

    override fun show() {
        // When no ad was created or it is not ready yet, nothing is shown and no callback is sent.
        if (mRewardAd != null) {
            if (mRewardAd!!.isReady()) mRewardAd?.show()
        }
    }

}
