/*
 * Loads draw-feed express ads from the ByteDance open ad SDK and gives them to the caller wrapped
 * as StreamAdExpress objects. setConfig must run before loadAd, because loadAd and the load
 * callback both read the lateinit context, placement, listener and event fields. loadAd builds an
 * AdSlot and hands bindTTAdListener's callback to the SDK. On success, bindShellAdStreamView wraps
 * each TTNativeExpressAd; on failure, the first error goes to the event object and later ones
 * reach the caller. The listener bridges read the interaction and video listener fields once, when
 * they are built, so those fields only pass a listener from a wrapper's setter to its bridge.
 */
package com.brabevel.yesdk.comm.platform.csj

import android.app.Activity
import android.view.View
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.brabevel.yesdk.business.AdPlacement
import com.brabevel.yesdk.comm.event.UEDrawStreamEvent
import com.brabevel.yesdk.comm.holder.TTAdManagerHolder
import com.brabevel.yesdk.listener.DislikeListener
import com.brabevel.yesdk.listener.StreamAdExpress
import com.brabevel.yesdk.listener.StreamAdInteractionListener
import com.brabevel.yesdk.listener.StreamAdListener
import com.brabevel.yesdk.listener.UEVideoListener
import com.brabevel.yesdk.utils.UELogger

class TTDrawStream {

    /**
     * With retryFrequency 1 and retryCount starting at 0, the first onError sees 0 < 1, goes to
     * mEvent and raises the count to 1. The second sees 1 < 1 as false and reaches mAdListener
     * with the SDK's code and message.
     */
    private val retryFrequency = 1 // 重试次数
    /**
     * Nothing resets this count, not even a successful load. Once one error has been routed to
     * mEvent, every later error on this instance goes straight to mAdListener.
     */
    private var retryCount = 0 // 当前重试次数

    private lateinit var mContext: Activity
    /**
     * loadAd replaces this with a fresh instance from TTAdManagerHolder on every call.
     */
    private lateinit var mTTNative: TTAdNative
    private lateinit var mConfig: AdPlacement
    /**
     * This list is cleared on each successful load, and the caller receives a copy holding only
     * the new batch.
     */
    private val mAdList: ArrayList<StreamAdExpress> = arrayListOf()
    private lateinit var mAdListener: StreamAdListener
    private lateinit var mAdInteractionListener: StreamAdInteractionListener
    private lateinit var mVideoAdListener: UEVideoListener
    private lateinit var mEvent: UEDrawStreamEvent

    /**
     * Adapts one SDK ad to StreamAdExpress by forwarding calls to adExpress. getImageMode and
     * getImgMode both return imageMode, and getExpressAdView and getStreamView both return the
     * same expressAdView.
     */
    private fun bindShellAdStreamView(adExpress: TTNativeExpressAd) : StreamAdExpress {
        return object : StreamAdExpress{
            override fun destroy() = adExpress.destroy()

            override fun getDislikeDialog(activity: Activity?) = adExpress.getDislikeDialog(activity)

            override fun getDislikeInfo() = adExpress.dislikeInfo

            override fun getExpressAdView() = adExpress.expressAdView

            override fun getImageMode() = adExpress.imageMode

            override fun getImgMode() = adExpress.imageMode

            override fun getInteractionType() = adExpress.interactionType

            override fun getMediaExtraInfo() = adExpress.mediaExtraInfo

            override fun getStreamView() = adExpress.expressAdView

            override fun getVideoModel() = adExpress.videoModel

            override fun render() = adExpress.render()

            override fun setCanInterruptVideoPlay(interrupt: Boolean) {
                adExpress.setCanInterruptVideoPlay(interrupt)
            }

            override fun setDislikeCallback(activity: Activity?, callback: TTAdDislike.DislikeInteractionCallback?) {
                adExpress.setDislikeCallback(activity, callback)
            }

            override fun setDislikeDialog(ttdda: TTDislikeDialogAbstract?) {
                adExpress.setDislikeDialog(ttdda)
            }

            override fun setDownloadListener(listener: TTAppDownloadListener?) {
                adExpress.setDownloadListener(listener)
            }

            override fun setExpressInteractionListener(listener: TTNativeExpressAd.AdInteractionListener?) {
                adExpress.setExpressInteractionListener(listener)
            }

            override fun setExpressInteractionListener(listener: TTNativeExpressAd.ExpressAdInteractionListener?) {
                adExpress.setExpressInteractionListener(listener)
            }

            override fun setSlideIntervalTime(intervalTime: Int) {
                adExpress.setSlideIntervalTime(intervalTime)
            }

            /**
             * The listener is stored in a field shared by every wrapped ad. The bridge copies that
             * field when it is bound, so each ad keeps the listener set on it.
             */
            override fun setStreamAdInteractionListener(listener: StreamAdInteractionListener) {
                mAdInteractionListener = listener
                adExpress.setExpressInteractionListener(bindTTAdInteractionListener())
            }

            /**
             * 设置广告视频播放监听
             */
            override fun setStreamVideoAdListener(videoListener: UEVideoListener) {
                // Stored in a shared field, like mAdInteractionListener; the bridge copies it when
                // bound, so each ad keeps its own listener.
                mVideoAdListener = videoListener
                adExpress.setVideoAdListener(bindTTAdVideoListener())
            }

            override fun setVideoAdListener(listener: TTNativeExpressAd.ExpressVideoAdListener?) {
                adExpress.setVideoAdListener(listener)
            }

            override fun showInteractionExpressAd(activity: Activity?) = adExpress.showInteractionExpressAd(activity)

            override fun setStreamAdDislikeCallback(dislikeListener: DislikeListener) {
                super.setStreamAdDislikeCallback(dislikeListener)
            }
        }
    }

    /**
     * Builds the SDK interaction callback, which forwards each event to the listener captured in
     * the local val and passes onRenderFail on as onRenderFailed. Its only caller is
     * setStreamAdInteractionListener, right after that method assigns the field, so the lateinit
     * read finds a value.
     */
    private fun bindTTAdInteractionListener(): TTNativeExpressAd.ExpressAdInteractionListener{
        val listener = mAdInteractionListener
        return object: TTNativeExpressAd.ExpressAdInteractionListener {

            override fun onAdClicked(view: View?, type: Int) {
                listener.onAdClicked(view, type)
            }
            override fun onAdShow(view: View?, type: Int) {
                listener.onAdShow(view,type)
            }
            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                listener.onRenderFailed(view, msg, code)
            }
            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                listener.onRenderSuccess(view, width, height)
            }
        }
    }

    /**
     * Follows the same pattern for video events: the listener is captured once, and onVideoError
     * and onVideoLoad are passed on as onVideoAdError and onVideoAdLoad.
     */
    private fun bindTTAdVideoListener(): TTNativeExpressAd.ExpressVideoAdListener{
        val videoListener = mVideoAdListener
        return object : TTNativeExpressAd.ExpressVideoAdListener{
            override fun onClickRetry() {
                videoListener.onClickRetry()
            }

            override fun onProgressUpdate(current: Long, duration: Long) {
                videoListener.onProgressUpdate(current, duration)
            }

            override fun onVideoAdComplete() {
                videoListener.onVideoAdComplete()
            }

            override fun onVideoAdContinuePlay() {
                videoListener.onVideoAdContinuePlay()
            }

            override fun onVideoAdPaused() {
                videoListener.onVideoAdPaused()
            }

            override fun onVideoAdStartPlay() {
                videoListener.onVideoAdStartPlay()
            }

            override fun onVideoError(errorCode: Int, extraCode: Int) {
                videoListener.onVideoAdError(errorCode, extraCode)
            }

            override fun onVideoLoad() {
                videoListener.onVideoAdLoad()
            }
        }
    }

    /**
     * Each loadAd call gets a new callback object, but every call on this instance shares
     * retryCount and mAdList.
     */
    private fun bindTTAdListener(): TTAdNative.NativeExpressAdListener {
        return object : TTAdNative.NativeExpressAdListener{
            override fun onError(code: Int, msg: String?) {
                if (retryCount < retryFrequency){
                    UELogger.w("c--$code msg--$msg Start retry Num-$retryCount")
                    // Only the event object hears of this error. mAdListener is not told, and this
                    // method does not start another load itself.
                    mEvent.onError(1)
                    retryCount++
                }else{
                    mAdListener.onError(code, msg)
                }
            }

            override fun onNativeExpressAdLoad(list: MutableList<TTNativeExpressAd>?) {
                // A null list is reported as error 500. An empty list still reaches onAdLoaded
                // as an empty list.
                if (list == null){
                    mAdListener.onError(500, "没有广告数据")
                    return
                }
                mAdList.clear()
                for (adExpress in list) {
                    val bindShellAdStreamView = bindShellAdStreamView(adExpress)
                    // The pause flag from the placement is set on the raw ad before the caller
                    // gets the wrapper. The caller can still change it later through the wrapper's
                    // setCanInterruptVideoPlay.
                    adExpress.setCanInterruptVideoPlay(mConfig.canPause)
                    mAdList.add(bindShellAdStreamView)
                }
                // A copy is passed so that the next successful load's clear() does not empty the
                // list the caller holds.
                mAdListener.onAdLoaded(ArrayList(mAdList))
            }
        }
    }

    // ---------------------------------------------- 外部操作 -----------------------------------------------------

    fun setConfig(context: Activity, config: AdPlacement, adListener: StreamAdListener, event: UEDrawStreamEvent): TTDrawStream{
        this.mContext = context
        this.mConfig = config
        this.mAdListener = adListener
        this.mEvent = event
        return this
    }

    /**
     * setConfig must run first; otherwise reading the lateinit mContext or mConfig throws. The
     * AdSlot requests mConfig.AdCount ads at mConfig.width by mConfig.height and allows deep
     * links.
     */
    fun loadAd(code: String){
        val  mTTAdManager = TTAdManagerHolder.get()
        mTTNative = mTTAdManager.createAdNative(mContext)
        val adSlot: AdSlot = AdSlot.Builder().setCodeId(code)
                    .setAdCount(mConfig.AdCount)
                    .setExpressViewAcceptedSize(mConfig.width, mConfig.height)
                    .setSupportDeepLink(true)
                    .build()
        mTTNative.loadExpressDrawFeedAd(adSlot, bindTTAdListener())
    }
}
