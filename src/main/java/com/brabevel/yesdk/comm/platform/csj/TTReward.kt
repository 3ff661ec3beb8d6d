/*
 * Loads a bytedance reward video ad for the placement, keeps it until it is shown once, and maps
 * its callbacks onto a RewardListener. setConfig must run first, because loadAd reads the
 * activity, placement and listeners from lateinit fields. The slot carries the placement's user
 * id, custom media extra, size and orientation. Load errors go to the internal event listener
 * while retries remain, and to the app listener after that. show() plays the stored ad and clears
 * it, so each loaded ad is shown at most once.
 */
package com.brabevel.yesdk.comm.platform.csj

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.brabevel.yesdk.business.AdPlacement
import com.brabevel.yesdk.comm.event.YYRewardVideoProxy
import com.brabevel.yesdk.comm.event.YYRewardVideoProxy.UEInternalEventListener
import com.brabevel.yesdk.comm.holder.TTAdManagerHolder
import com.brabevel.yesdk.listener.RewardListener
import com.brabevel.yesdk.utils.UELogger

class TTReward : YYRewardVideoProxy {
    private lateinit var mAdListener: RewardListener
    private lateinit var mContext: Activity
    private lateinit var mAdPlacement: AdPlacement
    private var mTTVideoAd: TTRewardVideoAd? = null
    private var mTTnative: TTAdNative? = null

    private lateinit var mEvent: UEInternalEventListener
    /**
     * With retryFrequency 1, the first load error (retryCount 0) goes to mEvent and every later
     * one goes to mAdListener, because retryCount only grows.
     */
    private var retryFrequency = 1
    private var retryCount = 0

    override fun loadAd(placeId: String) {
        val manager = TTAdManagerHolder.get()
        mTTnative = manager.createAdNative(mContext)
        val adSlot = AdSlot.Builder().setCodeId(placeId)
            .setUserID(mAdPlacement.userID)
            .setMediaExtra(mAdPlacement.customData)
            .setExpressViewAcceptedSize(
                mAdPlacement.width,
                mAdPlacement.height
            )
            .setOrientation(mAdPlacement.orientation).build()
        mTTnative?.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, msg: String?) {
                if (retryCount < retryFrequency) {
                    UELogger.w("c--$code msg--$msg Start retry Num-$retryCount")
                    mEvent.onError(1)
                    retryCount++
                } else {
                    mAdListener.onError(code, msg)
                }

            }

            // onADLoaded fires after the ad is stored and its interaction listener attached.
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                // A null ad is still stored; the safe call in bindTTVideoListener then attaches
                // nothing, but onADLoaded is reported anyway.
                mTTVideoAd = ad
                bindTTVideoListener(mTTVideoAd)
                mAdListener.onADLoaded()
            }

            // Caching is reported separately from loading, so onADLoaded can arrive before the
            // video is cached.
            override fun onRewardVideoCached() {
                mAdListener.onVideoCached()
            }
        })
    }

    override fun setConfig(
        context: Activity,
        adPlacement: AdPlacement,
        adListener: RewardListener,
        event: UEInternalEventListener
    ) {
        mContext = context
        mAdListener = adListener
        mAdPlacement = adPlacement
        mEvent = event
    }

    override fun show() {
        // Nothing happens if no ad is held, including a second call after a show, since the field
        // is cleared right after showRewardVideoAd.
        if (mTTVideoAd != null) {
            UELogger.i("Reward: c Starting show")
            // The placement's scenes and message are passed through to the SDK's show call
            // unchanged.
            mTTVideoAd?.showRewardVideoAd(mContext, mAdPlacement.scenes.mScenes, mAdPlacement.msg)
            mTTVideoAd = null
        }

    }


    private fun bindTTVideoListener(ad: TTRewardVideoAd?) {
        ad?.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdClose() {
                mAdListener.onClosed()
            }

            override fun onAdShow() {
                mAdListener.onADShow()
            }

            override fun onAdVideoBarClick() {
                mAdListener.onVideoBarClick()
            }

            override fun onRewardVerify(
                rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, code: Int,
                msg: String?
            ) {
                // The reward fields are forwarded as received, and the sixth argument is always
                // null.
                mAdListener.onReward(rewardVerify, rewardAmount, rewardName, code, msg, null)
            }

            override fun onSkippedVideo() {
                mAdListener.onSKipVideo()
            }

            override fun onVideoComplete() {
                mAdListener.onADComplete()
            }

            override fun onVideoError() {
                // Playback failure is reported with the fixed code 100 and does not count toward
                // load retries.
                mAdListener.onError(100, "video error")
            }
        })
    }
}
