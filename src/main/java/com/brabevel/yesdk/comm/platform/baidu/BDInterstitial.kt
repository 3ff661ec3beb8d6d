/*
 * Wraps one ad network's interstitial behind the SDK's interstitial contract. setConfig stores the
 * context and listeners, and loadAd creates the ad and attaches a forwarding listener. Failures
 * are counted, so early ones go to the internal event listener and later ones to the public
 * listener. show and destroy guard against an ad that was never created.
 */
package com.brabevel.yesdk.comm.platform.baidu

import android.app.Activity
import com.baidu.mobads.InterstitialAd
import com.baidu.mobads.InterstitialAdListener as BDInterstitialListener
import com.brabevel.yesdk.business.AdPlacement
import com.brabevel.yesdk.comm.event.YYInterstitialProxy
import com.brabevel.yesdk.listener.InterstitialAdListener
import com.brabevel.yesdk.utils.UELogger

class BDInterstitial : YYInterstitialProxy {

    private lateinit var mContext: Activity
    private lateinit var mAdListener: InterstitialAdListener
    private lateinit var mEvent: YYInterstitialProxy.UEInternalEventListener

    private lateinit var mInterstitialAd: InterstitialAd

    // 重试次数
    private var retryCount = 0
    /**
     * Worked example: the first failure (count 0) and the second failure (count 1) each call
     * mEvent.onError(4). On the third failure count is 2, so onError(4402, s) reaches the public
     * listener. The count is only ever incremented in this class.
     */
    private var retryFrequency = 2

    /**
     * The getter creates a new listener on every access. Each one reads the shared retryCount
     * field, so the count still accumulates.
     */
    private val adListener: BDInterstitialListener
        get() = object : BDInterstitialListener {
            override fun onAdDismissed() {
                mAdListener.onAdClosed()
            }

            override fun onAdPresent() {
                mAdListener.onAdShow()
            }

            override fun onAdClick(interstitialAd: InterstitialAd?) {   //广告成功点击回调
                mAdListener.onAdClicked()
            }

            override fun onAdFailed(s: String?) {
                // Below the limit, the failure goes only to the internal listener, which receives
                // code 4.
                if (retryCount < retryFrequency) {
                    UELogger.w("B--Interstitial-Error msg--$s Start retrying Count-$retryCount")
                    mEvent.onError(4)
                    retryCount++
                } else {
                    mAdListener.onError(4402, s)
                }
            }

            override fun onAdReady() {
                mAdListener.onAdLoaded()
            }
        }

    /**
     * setConfig must come first, since mContext and the listeners are lateinit. The listener is
     * attached before loadAd so no callback is missed.
     */
    override fun loadAd(id: String) {
        mContext.let {
            // 步骤：实例化interstitialAd
            mInterstitialAd = InterstitialAd(it, id)
            // 步骤2：设置监听器
            mInterstitialAd.setListener(adListener)
            mInterstitialAd.loadAd()
        }
    }

    /**
     * Before loadAd (a slot without Baidu) there is nothing to show; once loaded, it only warns if
     * the ad is not ready.
     */
    override fun show() {
        // 展示广告
        if (::mInterstitialAd.isInitialized && mInterstitialAd.isAdReady()) {
            // Shows the ad in the activity stored by setConfig.
            mInterstitialAd.showAd(mContext)
        } else {
            UELogger.w("The Interstitial AD is not ready")
        }
    }

    override fun destroy() {
        // The guard makes destroy harmless when loadAd was never called.
        if (::mInterstitialAd.isInitialized) mInterstitialAd.destroy()
    }

    /**
     * Stores the context and listeners; the placement argument is not kept.
     */
    override fun setConfig(context: Activity, adPlacement: AdPlacement, adListener: InterstitialAdListener, event: YYInterstitialProxy.UEInternalEventListener) {
        mContext = context
        mAdListener = adListener
        mEvent = event
    }
}
