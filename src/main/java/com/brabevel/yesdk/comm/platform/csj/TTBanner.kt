/*
 * Loads a ByteDance express banner through the shared TTAdManagerHolder and forwards its render,
 * show, click, close and dislike events to a BannerAdListener. setConfig and setListener must both
 * run before startLoad, since the lateinit activity, placement and listeners are read while
 * loading and in callbacks. startLoad checks the id, and load builds the AdSlot and requests ads.
 * The load callback keeps the first ad, renders it and binds its interaction and dislike
 * callbacks. destroy releases only the ad kept last.
 */
package com.brabevel.yesdk.comm.platform.csj

import android.app.Activity
import android.view.View
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.brabevel.yesdk.business.AdPlacement
import com.brabevel.yesdk.comm.event.YYBannerProxy
import com.brabevel.yesdk.comm.holder.TTAdManagerHolder
import com.brabevel.yesdk.listener.BannerAdListener
import com.brabevel.yesdk.utils.UELogger

/**
 *  横幅广告的实现
 */
class TTBanner : YYBannerProxy {

    private var mTTAdNative: TTAdNative? = null
    private var mTTAd: TTNativeExpressAd? = null
    private lateinit var mContext: Activity
    private lateinit var mAdListener: BannerAdListener
    private lateinit var mConfig: AdPlacement
    private lateinit var slot: AdSlot
    private lateinit var mEventListener: YYBannerProxy.UEInternalEventListener
    /**
     * With a limit of 2, the first two load failures go to the event sink as code 1, and the third
     * and later ones reach the listener with the SDK's own code; retryCount is never reset.
     */
    private val retryFrequency = 2
    private var retryCount = 0

    override fun setConfig(context: Activity, adPlacement: AdPlacement) {
        this.mContext = context
        this.mConfig = adPlacement
    }

    override fun setListener(adListener: BannerAdListener, eventListener: YYBannerProxy.UEInternalEventListener) {
        this.mAdListener = adListener
        this.mEventListener = eventListener
    }

    override fun startLoad(id: String?) {
        when {
            // A null or empty id never reaches the SDK and is reported to the event sink as code
            // 1.
            !id.isNullOrEmpty() -> load(id)
            else -> {
                UELogger.e("C Module The Initial Id is Null")
                this.mEventListener.onError(1)
            }
        }
    }

    override fun destroy() {
        mTTAd?.destroy()
    }

    private fun load(id: String) {
        val manager = TTAdManagerHolder.get()
        mTTAdNative = manager.createAdNative(mContext)
        val builder = when {
            // A carousel placement asks for three ads and a plain one for one, both sized from the
            // placement's width and height.
            mConfig.isCarousel -> {
                AdSlot.Builder().setCodeId(id).setAdCount(3)
                        .setExpressViewAcceptedSize(mConfig.width, mConfig.height)

            }
            else -> {
                AdSlot.Builder().setCodeId(id).setAdCount(1).setExpressViewAcceptedSize(mConfig.width, mConfig.height)
            }
        }
        slot = builder.build()
        mTTAdNative?.loadBannerExpressAd(slot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, msg: String?) {
                if (retryCount < retryFrequency) {
                    UELogger.w("c--$code msg--$msg Start retry-Num:$retryCount")
                    mEventListener.onError(1)
                    retryCount++
                } else {
                    mAdListener.onError(code, msg)
                }
            }

            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                // A null or empty result returns without calling either listener.
                if (ads == null || ads.size == 0) {
                    return
                }
                // Only the first ad is kept, even when three were requested, and its slide
                // interval is set to 30 000 ms.
                mTTAd = ads[0]
                mTTAd?.setSlideIntervalTime(30 * 1000)
                mTTAd?.render()
                bindAdListener(mTTAd)
            }
        })

    }

    private fun bindDislike(ad: TTNativeExpressAd) {
        ad.setDislikeCallback(mContext, object : TTAdDislike.DislikeInteractionCallback {
            override fun onShow() {
                mAdListener.onDislikeShow()
            }

            override fun onCancel() {
                mAdListener.onDislikeCanceled()
            }

            // The isClean flag is dropped; only position and text are passed on.
            override fun onSelected(pos: Int, s: String?, isClean: Boolean) {
                mAdListener.onDislikeSelected(pos, s)
            }
        })
    }

    private fun bindAdListener(ad: TTNativeExpressAd?) {
        if (ad == null) return
        ad.setExpressInteractionListener(object : TTNativeExpressAd.AdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {
                mAdListener.onClicked()
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                // The SDK passes the message before the code, while the listener takes the code
                // first.
                mAdListener.onError(code, msg)
            }

            override fun onAdShow(view: View?, type: Int) {
                mAdListener.onShow()
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                // The caller receives the banner view only after rendering succeeds.
                mAdListener.onLoaded(view)
            }

            override fun onAdDismiss() {
                mAdListener.onClosed()
            }
        })
        bindDislike(ad)
    }

}
