/*
 * Drives a GDT UnifiedInterstitialAD as a full-screen video ad and forwards its events to a
 * FullVideoListener. setConfig stores the activity, placement, listener and event object and must
 * run before loadAd. loadAd builds the ad, applies video options and the placement's duration
 * bounds, and requests it. When the ad arrives, the loaded callback fires and a media listener is
 * attached for playback events. show displays the ad only while GDT reports it valid. Load
 * failures and video errors share one retry counter.
 */
package com.brabevel.yesdk.comm.platform.gdt

import android.app.Activity

import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
import com.qq.e.comm.compliance.DownloadConfirmCallBack
import com.qq.e.comm.compliance.DownloadConfirmListener
import com.qq.e.comm.util.AdError
import com.brabevel.yesdk.business.AdPlacement
import com.brabevel.yesdk.comm.event.UEFullVideoEvent
import com.brabevel.yesdk.listener.FullVideoListener
import com.brabevel.yesdk.listener.UEConfirmCallBack
import com.brabevel.yesdk.listener.UEDownloadConfirmListener
import com.brabevel.yesdk.utils.UELogger

/**
 * 广点通 全屏视频处理类
 *
 */
class TXFullVideo {

    /**
     * Replaced on every loadAd and null before the first one, so show and setDownloadListener do
     * nothing until then.
     */
    private var mGDTAd: UnifiedInterstitialAD? = null
    private lateinit var mAdListener: FullVideoListener
    private lateinit var mContext: Activity
    private lateinit var mAdPlacement: AdPlacement
    private lateinit var mEvent: UEFullVideoEvent
    //出错重试次数
    private var retryCount: Int = 0
    //对于同一ID最大重试次数
    private val retryFrequency: Int = 1

    /**
     * Adapts GDT's nullable confirm callback to UEConfirmCallBack; a null back turns both onCancel
     * and onConfirm into no-ops.
     */
    private fun bindDownloadConfirmCallback(back: DownloadConfirmCallBack?): UEConfirmCallBack {
        return object : UEConfirmCallBack {
            override fun onCancel() {
                if (back != null) {
                    back.onCancel()
                }
            }

            override fun onConfirm() {
                if (back != null) {
                    back.onConfirm()
                }
            }
        }
    }

    /**
     * 接口UnifiedInterstitialADListener的初始化
     */
    private fun bindGDTAdListener(): UnifiedInterstitialADListener {
        return object : UnifiedInterstitialADListener{
            override fun onADClicked() {
                mAdListener.onAdClicked()
            }

            override fun onADClosed() {
                mAdListener.onAdClosed()
            }

            override fun onADExposure() {
                mAdListener.onAdShow()
            }

            override fun onADLeftApplication() {

            }

            override fun onADOpened() {

            }

            override fun onADReceive() {
               mAdListener.onAdLoaded()

                // The media listener is attached only here, so completion, video errors and pauses
                // are reported only for an ad that has been received.
                mGDTAd?.setMediaListener(bindMediaListener())
            }

            override fun onNoAD(adError: AdError?) {
                // With retryFrequency 1, the first failure (count 0) goes to mEvent.onError(2) and
                // sets the count to 1. Every later failure goes to mAdListener.onError with the
                // GDT code and message. The count is never reset in this class and is shared with
                // onVideoError.
                if (retryCount < retryFrequency){
                    UELogger.w("g--${adError?.errorCode} msg--${adError?.errorMsg} Start retry Num-$retryCount")

                    mEvent.onError(2)

                    retryCount ++
                }else{
                    mAdListener.onError(adError?.errorCode,adError?.errorMsg)
                }
            }

            override fun onVideoCached() {
                mAdListener.onAdCached()
            }
        }
    }

    /**
     * 接口UnifiedInterstitialMediaListener实现
     */
    private fun bindMediaListener(): UnifiedInterstitialMediaListener {
        return object : UnifiedInterstitialMediaListener{
            override fun onVideoComplete() {
                mAdListener.onAdComplete()
            }

            override fun onVideoError(adError: AdError?) {
                // Uses the same counter as onNoAD. If a load failure has already used the single
                // slot, a video error goes straight to mAdListener.onError.
                if (retryCount < retryFrequency){
                    UELogger.w("g-v-${adError?.errorCode} msg--${adError?.errorMsg} Start retry Num-$retryCount")

                    mEvent.onError(2)

                    retryCount ++
                }else{
                    mAdListener.onError(adError?.errorCode,adError?.errorMsg)
                }
            }

            override fun onVideoInit() {

            }

            override fun onVideoLoading() {

            }

            override fun onVideoPageClose() {

            }

            override fun onVideoPageOpen() {

            }

            override fun onVideoPause() {
                // This pause event is the only place in this class that calls onAdSkipped.
                mAdListener.onAdSkipped()
            }

            override fun onVideoReady(duration: Long) {

            }

            override fun onVideoStart() {

            }

        }
    }

    /**
     * 加载视频
     */
    fun loadAd(placeId: String) {
        val gdtListener = bindGDTAdListener()

        mGDTAd = UnifiedInterstitialAD(mContext, placeId,gdtListener)

        val option = VideoOption.Builder()
            .setAutoPlayMuted(false) //自动播放时是否静音
            .setDetailPageMuted(false) //详情页是否静音
            .setAutoPlayPolicy(1) //自动播放策略
            .build()

        // The placement's minimum and maximum durations are applied before loadFullScreenAD, so
        // the request is made with them in place.
        mGDTAd?.apply {
            setVideoOption(option)
            //设置视频最小时长
            setMinVideoDuration(mAdPlacement.minVideoDuration)
            //设置视频最大时长
            setMaxVideoDuration(mAdPlacement.maxVideoDuration)
            loadFullScreenAD()
        }

    }

    /**
     * 所有页面初始化依赖的参数通过此方法进行统一的配置
     * 这些参数包括：
     *      activity对象，用于加载广告时候的上下文
     *      配置文件，用作解析配置的广告模型
     *      回调接口，根据对应的方法到相对应的事件模块
     */
    fun setConfig(
        context: Activity,
        adPlacement: AdPlacement,
        adListener: FullVideoListener,
        event: UEFullVideoEvent
    ): TXFullVideo {
        mContext = context
        mAdPlacement = adPlacement
        mAdListener = adListener
        mEvent = event
        // Returns this so a call can be chained straight after configuration.
        return this
    }

    /**
     * 为全屏视频设置下载监听
     *
     * @param listener 下载监听回调
     */
    fun setDownloadListener(listener: UEDownloadConfirmListener) {
        // Binds only to the ad held now. With none it does nothing, and an ad built by a later
        // loadAd does not receive this listener.
        mGDTAd?.setDownloadConfirmListener(object : DownloadConfirmListener {
            override fun onDownloadConfirm(
                activity: Activity?,
                type: Int,
                info: String?,
                back: DownloadConfirmCallBack?
            ) {
                listener.onDownloadConfirm(
                    activity,
                    bindDownloadConfirmCallback(back)
                )
            }
        })
    }

    /**
     * 显示全屏视频广告
     */
    fun show() {
        mGDTAd?.apply {
            // When GDT reports the ad as not valid, nothing is shown and no callback reports it.
            if (this.isValid) showFullScreenAD(mContext)
        }
    }

}
