/*
 * Adapts the SDK's SplashAD to the YYSplashProxy contract. setConfig and setListener must run
 * before startLoad, because loadAd reads the lateinit context, placement and listeners. loadAd
 * builds a SplashAD in one of two forms, chosen by the placement's custom-skip flag, and calls
 * fetchAndShowIn on the given container. The SDK callbacks then pass clicks, shows and dismissals
 * on to the SplashListener and update isValid, which setDownloadConfirmListener checks. When no ad
 * is returned, the first retryFrequency failures go to the internal event listener with code 2,
 * and any later failure reaches the app listener as an error.
 */
package com.brabevel.yesdk.comm.platform.gdt

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.compliance.DownloadConfirmCallBack
import com.qq.e.comm.util.AdError
import com.brabevel.yesdk.business.AdPlacement
import com.brabevel.yesdk.comm.event.YYSplashProxy
import com.brabevel.yesdk.listener.SplashListener
import com.brabevel.yesdk.listener.UEDownloadConfirmListener
import com.brabevel.yesdk.listener.UEConfirmCallBack
import com.brabevel.yesdk.utils.UELogger

class TXSplash : YYSplashProxy {
    /**
     * Becomes true on onADLoaded, and also on onADPresent in the non-custom branch. Becomes false
     * on dismissal or on a final no-ad failure. Only setDownloadConfirmListener reads it.
     */
    private var isValid = false
    /**
     * Counts the no-ad failures that were sent to the internal listener. Nothing resets it, so
     * with retryFrequency 1 only this instance's first onNoAD starts a retry, and every later
     * onNoAD reports an error.
     */
    private var retryCount = 0
    private var retryFrequency: Int = 1

    private lateinit var mContext: Activity
    private lateinit var mAdConfig: AdPlacement
    private lateinit var mAdListener: SplashListener
    private lateinit var mEventListener: YYSplashProxy.UEInternalEventListener

    private lateinit var splashAD: SplashAD
    /**
     * Wraps the SDK callback as a UEConfirmCallBack. When back is null, onCancel and onConfirm do
     * nothing.
     */
    private fun bindDownloadConfirmCallback(back: DownloadConfirmCallBack?): UEConfirmCallBack {
        return object : UEConfirmCallBack {
            override fun onCancel() {
                back?.onCancel()
            }

            override fun onConfirm() {
               back?.onConfirm()
            }
        }
    }

    private fun loadAd(posId: String?, container: ViewGroup) {
        // A blank posId is reported to the listener, and splashAD stays uninitialized.
        if (posId.isNullOrBlank()) {
            mAdListener.onError(null, "g Module The Initial Id is Null")
            return
        }
        // With custom skip, the constructor also gets a new View created from mContext that is
        // attached nowhere. In this branch onADPresent does not set isValid.
        splashAD = if (mAdConfig.isCustomSkip) {
            SplashAD(mContext, View(mContext), posId, object : SplashADListener {
                override fun onADClicked() {
                    mAdListener.onAdClicked()
                }

                override fun onADDismissed() {
                    isValid = false
                    mAdListener.onAdCanceled()
                }

                override fun onADExposure() {
                }

                override fun onADLoaded(expireTimestamp: Long) {
                    isValid = true
                }

                override fun onADPresent() {
                    mAdListener.onAdShow()
                }

                override fun onADTick(millisUntilFinished: Long) {
                }

                override fun onNoAD(adError: AdError?) {
                    // Example with retryFrequency 1: the first failure logs "Start retry Num-0",
                    // calls onError(2) on the event listener and raises retryCount to 1. The
                    // second failure then calls mAdListener.onError with the SDK code and message.
                    if (retryCount < retryFrequency) {
                        UELogger.w("g--${adError?.errorCode} msg--${adError?.errorMsg} Start retry Num-$retryCount")
                        mEventListener.onError(2)
                        retryCount++
                    } else {
                        isValid = false
                        mAdListener.onError(adError?.errorCode, "${adError?.errorMsg}--g")
                    }
                }
            }, mAdConfig.adTimeOut)
        } else {
            SplashAD(mContext, posId, object : SplashADListener {
                override fun onADClicked() {
                    mAdListener.onAdClicked()
                }

                override fun onADDismissed() {
                    isValid = false
                    mAdListener.onAdCanceled()
                }

                override fun onADExposure() {
                }

                override fun onADLoaded(expireTimestamp: Long) {
                    isValid = true
                }

                override fun onADPresent() {
                    isValid = true
                    mAdListener.onAdShow()
                }

                override fun onADTick(millisUntilFinished: Long) {
                }

                override fun onNoAD(adError: AdError?) {
                    if (retryCount < retryFrequency) {
                        UELogger.w("g--${adError?.errorCode} msg--${adError?.errorMsg} Start retry Num-$retryCount")
                        mEventListener.onError(2)
                        retryCount++
                    } else {
                        isValid = false
                        mAdListener.onError(adError?.errorCode, "${adError?.errorMsg}--g")
                    }
                }
            }, mAdConfig.adTimeOut)
        }
        // Starts fetching the ad in both branches. The results arrive later through the
        // SplashADListener callbacks.
        splashAD.fetchAndShowIn(container)
    }

    override fun setConfig(context: Activity, adPlacement: AdPlacement) {
        mContext = context
        mAdConfig = adPlacement
    }

    override fun setDownloadConfirmListener(downloadListener: UEDownloadConfirmListener) {
        // isValid can only be true after a callback from a SplashAD that was built, so this guard
        // also prevents reading splashAD before it is initialized. If the call comes before
        // onADLoaded, it is dropped and not applied later.
        if (!isValid) return
        splashAD.setDownloadConfirmListener { activity, _, _, back ->
            downloadListener.onDownloadConfirm(activity, bindDownloadConfirmCallback(back))
        }
    }

    override fun setListener(adListener: SplashListener, eventListener: YYSplashProxy.UEInternalEventListener) {
        mAdListener = adListener
        mEventListener = eventListener
    }

    override fun startLoad(posId: String?, container: ViewGroup) {
        loadAd(posId, container)
    }
}
