/*
 * Loads a bytedance splash ad into a caller-supplied ViewGroup and forwards its events to a
 * SplashListener. Both setConfig and setListener must run before startLoad, because loading reads
 * the activity, placement and both listeners from lateinit fields. The ad view is added to the
 * container only if the ad has a view and the activity is not finishing. Load errors go to the
 * internal event listener while retries remain, and after that to the app listener. Timeouts,
 * skips and countdown ends are reported through their own listener calls.
 */
package com.brabevel.yesdk.comm.platform.csj

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.brabevel.yesdk.business.AdPlacement
import com.brabevel.yesdk.comm.event.YYSplashProxy
import com.brabevel.yesdk.comm.event.YYSplashProxy.UEInternalEventListener
import com.brabevel.yesdk.comm.holder.TTAdManagerHolder
import com.brabevel.yesdk.listener.SplashListener
import com.brabevel.yesdk.listener.UEDownloadConfirmListener
import com.brabevel.yesdk.utils.UELogger

class TTSplash : YYSplashProxy {
    private var mTTAdNative: TTAdNative? = null

    internal lateinit var mContext: Activity
    internal lateinit var mAdConfig: AdPlacement
    internal lateinit var mAdListener: SplashListener
    internal lateinit var mEventListener: UEInternalEventListener

    /**
     * With retryFrequency 1, the first load error goes to mEventListener.onError(1) and later ones
     * go to mAdListener; retryCount is never reset.
     */
    internal var retryFrequency = 1
    internal var retryCount = 0

    override fun startLoad(placeId: String?, container: ViewGroup) {
        loadAd(placeId, container)
    }

    override fun setConfig(context: Activity, adPlacement: AdPlacement) {
        mContext = context
        mAdConfig = adPlacement
    }

    override fun setListener(
        adListener: SplashListener,
        eventListener: UEInternalEventListener
    ) {
        mAdListener = adListener
        mEventListener = eventListener
    }


    /**
     * Left empty, so a download confirm listener passed here is ignored.
     */
    override fun setDownloadConfirmListener(downloadListener: UEDownloadConfirmListener) {}


    private fun loadAd(csjId: String?, group: ViewGroup) {
        //创建TTAdNative对象
        val manager = TTAdManagerHolder.get()
        mTTAdNative = manager.createAdNative(mContext)

        // A null or blank id is reported to the listener, after the ad native has been created.
        if (csjId.isNullOrBlank()) {
            // The error is reported with a null code and no load request is made.
            mAdListener.onError(null, "C Module The Initial Id is Null")
            return
        }

        //超时在loadSplashAd中设置
        val adSlot = AdSlot.Builder()
            .setCodeId(csjId)
            .setImageAcceptedSize(1080, 1920)
            .build()

        // The load timeout is the placement's adTimeOut converted with toInt(), passed as the last
        // argument of loadSplashAd.
        mTTAdNative?.loadSplashAd(adSlot, object : TTAdNative.SplashAdListener {
            override fun onError(code: Int, msg: String?) {
                if (retryCount < retryFrequency) {
                    UELogger.w("c--$code msg--$msg Start retry Num-$retryCount")
                    mEventListener.onError(1)
                    retryCount++
                } else {
                    mAdListener.onError(code, msg)
                }
            }

            override fun onSplashAdLoad(ad: TTSplashAd?) {
                // A missing view or a finishing activity ends the callback silently, with no
                // listener call.
                if (ad?.splashView == null || mContext.isFinishing) {
                    return
                }
                // The container is cleared first, so the splash view is its only child.
                group.removeAllViews()
                group.addView(ad.splashView)
                //设置不允许sdk进行倒计时
                if (mAdConfig.isCustomSkip) ad.setNotAllowSdkCountdown()
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
                    override fun onAdClicked(view: View?, type: Int) {
                        mAdListener.onAdClicked()
                    }

                    override fun onAdShow(view: View?, type: Int) {
                        mAdListener.onAdShow()
                    }

                    // Both a skip and the end of the countdown are reported as onAdCanceled, so
                    // the listener cannot tell them apart.
                    override fun onAdSkip() {
                        mAdListener.onAdCanceled()
                    }

                    override fun onAdTimeOver() {
                        mAdListener.onAdCanceled()
                    }
                })
            }

            // Timeouts go straight to the app listener and do not count toward retries.
            override fun onTimeout() {
                mAdListener.onTimeOut()
            }
        }, mAdConfig.adTimeOut.toInt())
    }
}
