/*
 * Loads, renders and shows one express interstitial ad from the bytedance ad SDK, and forwards its
 * events to an InterstitialAdListener. setConfig must run before loadAd, because loadAd reads the
 * context, placement and listeners stored in lateinit fields. loadAd builds a slot and requests
 * the ad; the first ad returned gets an interaction listener and is then rendered. Only a
 * successful render sets isValid, and show checks that flag. Load errors are sent to the internal
 * event listener until the retry count runs out, and after that to the app listener.
 */
package com.brabevel.yesdk.comm.platform.csj

import android.app.Activity
import android.view.View
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.brabevel.yesdk.business.AdPlacement
import com.brabevel.yesdk.comm.event.YYInterstitialProxy
import com.brabevel.yesdk.comm.event.YYInterstitialProxy.UEInternalEventListener
import com.brabevel.yesdk.comm.holder.TTAdManagerHolder
import com.brabevel.yesdk.listener.InterstitialAdListener
import com.brabevel.yesdk.utils.UELogger

class TTInterstitial : YYInterstitialProxy {

    /**
     * Set true only in onRenderSuccess and cleared in onAdDismiss, so show() works only between a
     * finished render and a dismissal.
     */
    private var isValid = false

    private lateinit var adSlot: AdSlot
    private lateinit var mTTAdNative: TTAdNative
    private lateinit var mContext: Activity
    private lateinit var mConfig: AdPlacement
    private lateinit var mAdListener: InterstitialAdListener
    private lateinit var mEvent: UEInternalEventListener
    private var mTTad: TTNativeExpressAd? = null

    /**
     * With retryFrequency 2, load errors seen at retryCount 0 and 1 go to mEvent.onError(1), and
     * the third error reaches the app listener; retryCount is never reset here.
     */
    private var retryFrequency = 2
    private var retryCount = 0


    override fun setConfig(
        context: Activity,
        adPlacement: AdPlacement,
        adListener: InterstitialAdListener,
        event: UEInternalEventListener
    ) {
        mContext = context
        mConfig = adPlacement
        mAdListener = adListener
        mEvent = event
    }


    override fun show() {
        if (isValid && mTTad != null) mTTad!!.showInteractionExpressAd(mContext)
    }


    override fun destroy() {
        if (mTTad != null) mTTad!!.destroy()
    }


    override fun loadAd(id: String) {
        val manager = TTAdManagerHolder.get()
        mTTAdNative = manager.createAdNative(mContext)

        // Vertical placements ask for a 300 by 450 express view; otherwise the same width and
        // height are swapped to 450 by 300.
        adSlot = if (mConfig.vertical) {
            AdSlot.Builder()
                .setCodeId(id)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300f, 450f)
                .build()
        } else {
            AdSlot.Builder()
                .setCodeId(id)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(450F, 300F)
                .build()
        }
        mTTAdNative.loadInteractionExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, msg: String?) {
                if (retryCount < retryFrequency) {
                    UELogger.w("c--$code msg--$msg Start retry Num-$retryCount")
                    mEvent.onError(1)
                    retryCount++
                } else {
                    mAdListener.onError(code, msg)
                }
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
                // A null or empty list returns without calling either listener, so the caller gets
                // neither a load nor an error callback.
                if (ads == null || ads.isEmpty()) return
                mTTad = ads[0]
                // The listener is attached before render() so that the onRenderSuccess or
                // onRenderFail it triggers reaches this object.
                bindTTAdListener(mTTad)
                mTTad?.render()//调用样式渲染,会触发OnRenderSuccess回调.
            }
        })
    }


    private fun bindTTAdListener(ad: TTNativeExpressAd?) {
        ad?.setExpressInteractionListener(object : TTNativeExpressAd.AdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {
                mAdListener.onAdClicked()
            }

            override fun onAdDismiss() {
                isValid = false
                mAdListener.onAdClosed()
            }

            override fun onAdShow(view: View?, type: Int) {
                mAdListener.onAdShow()
            }

            // Render failures go straight to the app listener, do not count toward retries and
            // leave isValid unchanged.
            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                mAdListener.onError(code, msg)
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                isValid = true
                mAdListener.onAdLoaded()
            }
        })
    }
}
