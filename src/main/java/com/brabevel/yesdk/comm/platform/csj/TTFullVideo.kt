/*
 * Loads one full-screen video ad from the ByteDance open ad SDK and shows it at most once.
 * setConfig must run before loadAd, which builds an AdSlot and registers a load callback. A
 * successful load stores the ad in mTTad and binds a callback that passes show, click, skip,
 * complete and close on to the caller, then reports onAdLoaded. show() plays the stored ad and
 * clears it. The first load error goes to the event object and later ones to the caller.
 */
package com.brabevel.yesdk.comm.platform.csj

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.brabevel.yesdk.business.AdPlacement
import com.brabevel.yesdk.comm.event.UEFullVideoEvent
import com.brabevel.yesdk.comm.holder.TTAdManagerHolder
import com.brabevel.yesdk.listener.FullVideoListener
import com.brabevel.yesdk.utils.UELogger

class TTFullVideo {

    private val retryFrequency: Int = 1 // 重试次数
    /**
     * As in the draw-feed loader, the count is never reset, so only the first error in this
     * instance's lifetime is routed to mEvent.
     */
    private var retryCount: Int = 0 // 当前重试次数

    private lateinit var mTTAdNative: TTAdNative
    private lateinit var mAdListener: FullVideoListener
    private lateinit var mContext: Activity
    private lateinit var mAdPlacement: AdPlacement
    /**
     * Holds the last loaded ad until show() uses it; a later load replaces an ad that was never
     * shown.
     */
    private var mTTad: TTFullScreenVideoAd? = null
    private lateinit var mEvent: UEFullVideoEvent

    fun setConfig(context: Activity, adPlacement: AdPlacement, adListener: FullVideoListener, event: UEFullVideoEvent): TTFullVideo{
        this.mContext = context
        this.mAdPlacement = adPlacement
        this.mAdListener = adListener
        this.mEvent = event
        return this
    }

    /**
     * 绑定全屏视频广告交互监听
     */
    private fun bindInteractionListener(ad: TTFullScreenVideoAd?){
        ad?.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener{
            override fun onAdClose() {
                mAdListener.onAdClosed()
            }

            override fun onAdShow() {
                mAdListener.onAdShow()
            }

            override fun onAdVideoBarClick() {
                mAdListener.onAdClicked()
            }

            override fun onSkippedVideo() {
                mAdListener.onAdSkipped()
            }

            override fun onVideoComplete() {
                mAdListener.onAdComplete()
            }
        })
    }

    private fun bindListener(slot: AdSlot){
        val bindListener = object : TTAdNative.FullScreenVideoAdListener {

            override fun onError(code: Int, msg: String?) {
                if (retryCount < retryFrequency){
                    UELogger.w("c--$code msg--$msg Start retry Num-$retryCount")
                    mEvent.onError(1)
                    retryCount++
                }else{
                    mAdListener.onError(code, msg)
                }
            }

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                // The ad is stored and bound before the caller hears of it, so a show() call made
                // inside onAdLoaded finds it.
                mTTad = ad
                bindInteractionListener(mTTad)
                // A null ad still leads to onAdLoaded, but show() then does nothing because mTTad
                // is null.
                mAdListener.onAdLoaded()
            }

            override fun onFullScreenVideoCached() {
                mAdListener.onAdCached()
            }
        }
        mTTAdNative.loadFullScreenVideoAd(slot, bindListener)
    }

    // ----------------------------------------------- 外部操作 ---------------------------------

    fun loadAd(id: String){
        // setConfig must run first, since mContext and mAdPlacement are lateinit. Unlike the
        // draw-feed loader, no ad count is set here, and the placement's orientation is passed
        // along with its size.
        val  mTTAdManager = TTAdManagerHolder.get()
        mTTAdNative = mTTAdManager.createAdNative(mContext)
        val adSlot: AdSlot = AdSlot.Builder().setCodeId(id)
            .setExpressViewAcceptedSize(
                mAdPlacement.width,
                mAdPlacement.height
            )
            .setOrientation(mAdPlacement.orientation)
            .setSupportDeepLink(true)
            .build()
        bindListener(adSlot)
    }

    /**
     * Does nothing if no ad has loaded or it was already shown. Clearing mTTad after showing turns
     * any further call into a no-op until the next load completes.
     */
    fun show(){
        mTTad?.let {
            it.showFullScreenVideoAd(mContext)
            mTTad = null
        }
    }
}
