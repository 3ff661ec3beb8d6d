/*
 * Wraps template feed ads from the ad SDK in StreamAdExpress objects and passes load results and
 * ad events on to this SDK's own listeners. setConfig must run before loadAd, because loadAd and
 * the load callback read the lateinit fields that only setConfig assigns. loadAd builds an AdSlot
 * from the AdPlacement and asks TTAdNative for ads with the callback from bindTTAdListener. That
 * callback wraps each loaded ad through bindShellAdStreamView and sends the batch to the
 * StreamAdListener, while early errors go to UEStreamEvent instead. The wrappers mostly forward
 * calls to the wrapped ad, and they convert this SDK's listeners into the SDK's interaction and
 * dislike callbacks.
 */
package com.brabevel.yesdk.comm.platform.csj

import android.app.Activity
import android.view.View
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.DislikeInfo
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.multipro.b.a_2
import com.brabevel.yesdk.business.AdPlacement
import com.brabevel.yesdk.comm.event.UEStreamEvent
import com.brabevel.yesdk.comm.holder.TTAdManagerHolder
import com.brabevel.yesdk.listener.DislikeListener
import com.brabevel.yesdk.listener.StreamAdExpress
import com.brabevel.yesdk.listener.StreamAdInteractionListener
import com.brabevel.yesdk.listener.StreamAdListener
import com.brabevel.yesdk.listener.UEVideoListener
import com.brabevel.yesdk.utils.UELogger

/**
 * 穿山甲模板信息流广告（stream）
 */
class TTStream {
  /**
   * Only setConfig assigns these four fields, and reading one before it runs throws
   * UninitializedPropertyAccessException; loadAd assigns mTTNative.
   */
  private lateinit var mEvent: UEStreamEvent
  private lateinit var mAdConfig: AdPlacement
  private lateinit var mAdListener: StreamAdListener
  private lateinit var mTTNative: TTAdNative
  private lateinit var mContext: Activity
  /**
   * Counts the errors already sent to mEvent. It belongs to the instance and this class never
   * resets it, so every loadAd call on one TTStream shares it.
   */
  private var retryCount = 0
  private val retryFrequency= 2//广告重试次数

  /**
   * 绑定穿山甲自渲染广告
   * @param ad 穿山甲自渲染广告
   * @return 影壳自渲染广告
   */
  private fun bindShellAdStreamView(ad: TTNativeExpressAd): StreamAdExpress {
    //把穿山甲广告包装成影壳自渲染广告
    return object : StreamAdExpress {
      /**
       * getStreamView returns this same view.
       */
      override fun getExpressAdView(): View {
        return ad.expressAdView
      }

      override fun setSlideIntervalTime(intervalTime: Int) {
        ad.setSlideIntervalTime(intervalTime)
      }

      override fun getImageMode(): Int {
        return ad.imageMode
      }

      /**
       * Returns the same value as getImageMode.
       */
      override fun getImgMode(): Int {
        return ad.imageMode
      }

      override fun setStreamVideoAdListener(videoListener: UEVideoListener) {
        // Calls the StreamAdExpress default implementation, not the wrapped ad.
        super.setStreamVideoAdListener(videoListener)
      }

      override fun getInteractionType(): Int {
        return ad.interactionType
      }

      override fun getVideoModel(): a_2 {
        return ad.videoModel
      }

      override fun setDownloadListener(listener: TTAppDownloadListener?) {
        ad.setDownloadListener(listener)
      }

      override fun setExpressInteractionListener(listener: TTNativeExpressAd.ExpressAdInteractionListener?) {
        ad.setExpressInteractionListener(listener)
      }

      override fun setVideoAdListener(listener: TTNativeExpressAd.ExpressVideoAdListener?) {
        ad.setVideoAdListener(listener)
      }

      override fun getDislikeInfo(): DislikeInfo {
        return ad.dislikeInfo
      }

      override fun render() {
        ad.render()
      }

      /**
       * Overload for the AdInteractionListener type; it forwards to the same ad method as the
       * overload above.
       */
      override fun setExpressInteractionListener(listener: TTNativeExpressAd.AdInteractionListener?) {
        ad.setExpressInteractionListener(listener)
      }

      override fun getDislikeDialog(activity: Activity?): TTAdDislike {
        return ad.getDislikeDialog(activity)
      }

      override fun setDislikeCallback(
        activity: Activity?,
        callback: TTAdDislike.DislikeInteractionCallback?
      ) {
        ad.setDislikeCallback(activity, callback)
      }

      override fun setDislikeDialog(dialog: TTDislikeDialogAbstract?) {
        ad.setDislikeDialog(dialog)
      }

      override fun getMediaExtraInfo(): Map<String, Any> {
        return ad.mediaExtraInfo
      }

      override fun setCanInterruptVideoPlay(canInterrupt: Boolean) {
        ad.setCanInterruptVideoPlay(canInterrupt)
      }

      override fun destroy() {
        ad.destroy()
      }

      override fun getStreamView(): View {
        return ad.expressAdView
      }

      override fun setStreamAdInteractionListener(listener: StreamAdInteractionListener) {
        // Each wrapped ad forwards its events to the listener set on it.
        ad.setExpressInteractionListener(bindTTAdInteractionListener(listener))
      }

      override fun showInteractionExpressAd(activity: Activity?) {
        ad.showInteractionExpressAd(activity)
      }


      override fun setStreamAdDislikeCallback(dislikeListener: DislikeListener) {
        // Uses the Activity from setConfig; each wrapped ad forwards to its own dislike listener.
        ad.setDislikeCallback(mContext, bindTTAdDislikeListener(dislikeListener))
      }
    }
  }
  /**
   * 绑定穿山甲close监听器
   * @return 影壳自渲染广告监听器
   */
  private fun bindTTAdDislikeListener(listener: DislikeListener) = object : TTAdDislike.DislikeInteractionCallback {
    override fun onCancel() {
      listener.onCancel()
    }

    // Position, value and the enforce flag pass through unchanged.
    override fun onSelected(position: Int, value: String?, enforce: Boolean) {
      listener.onSelected(position,value,enforce)
    }

    override fun onShow() {
      listener.onShow()
    }
  }

  /**
   * 绑定穿山甲交互监听器
   * @return 影壳自渲染广告监听器
   */
  private fun bindTTAdInteractionListener(listener: StreamAdInteractionListener) = object : TTNativeExpressAd.ExpressAdInteractionListener {
    override fun onAdClicked(view: View?, type: Int) {
      listener.onAdClicked(view,type)
    }

    override fun onAdShow(view: View?, type: Int) {
      listener.onAdShow(view,type)
    }

    // The SDK's onRenderFail is passed on as onRenderFailed, with the same view, message and code.
    override fun onRenderFail(view: View?, msg: String?, code: Int) {
      listener.onRenderFailed(view,msg,code)
    }

    override fun onRenderSuccess(view: View?, width: Float, height: Float) {
      listener.onRenderSuccess(view,width,height)
    }
  }

  /**
   * 绑定穿山甲广告拉取监听器
   * @return 影壳自渲染广告加载监听器
   */
  private fun bindTTAdListener() = object : TTAdNative.NativeExpressAdListener {
    override fun onError(code: Int, msg: String?) {
      // With retryFrequency 2, the first error sends 1 to mEvent and retryCount goes from 0 to 1.
      // The second error does the same and retryCount reaches 2. From the third error on, the code
      // and message go to mAdListener.
      if (retryCount < retryFrequency) {
        UELogger.w("c--$code msg--$msg Start retry Num-$retryCount")
        //通知到业务层，有几率会重复拉取广告的行为
        mEvent.onError(1)
        retryCount += 1
      } else {
        mAdListener.onError(code, msg)
      }
    }

    override fun onNativeExpressAdLoad(list: MutableList<TTNativeExpressAd>?) {
      // A null list is reported as error 500; an empty list still calls onAdLoaded with an empty
      // batch.
      if (list==null){
        // This path does not touch the retry counter and reports straight to the listener.
        mAdListener.onError(500,"没有广告数据")
        return
      }
      val batch = ArrayList<StreamAdExpress>()
      // The wrappers keep the order of the SDK's list, and each one holds its own ad.
      for (ad in list){
        val streamAd = bindShellAdStreamView(ad)
        batch.add(streamAd)
      }
      mAdListener.onAdLoaded(batch)
    }

  }

  /**
   * 加载穿山甲广告
   * @param code 广告位id
   */
  fun loadAd(code: String) {
    //初始化TTAdNative
    mTTNative = TTAdManagerHolder.get().createAdNative(mContext)
    // The ad count and the accepted view size come from the AdPlacement passed to setConfig.
    val adSlot = AdSlot.Builder()
      .setCodeId(code)
      .setAdCount(mAdConfig.AdCount)
      .setSupportDeepLink(true)
      .setExpressViewAcceptedSize(mAdConfig.width, mAdConfig.height) //期望模板广告view的大小
      .build()
    // The results arrive on a new callback from bindTTAdListener. That callback still reports to
    // the shared fields mEvent, mAdListener and retryCount.
    mTTNative.loadNativeExpressAd(adSlot, bindTTAdListener())
  }

  /**
   * Returns this so calls can be chained, as in TTStream().setConfig(activity, placement,
   * listener, event).loadAd(code). setStreamAdDislikeCallback uses the Activity stored here as
   * well.
   */
  fun setConfig(
    context: Activity,
    adPlacement: AdPlacement,
    listener: StreamAdListener,
    event: UEStreamEvent
  ): TTStream {
    mContext = context
    mAdConfig = adPlacement
    mAdListener = listener
    mEvent = event
    return this
  }

}
