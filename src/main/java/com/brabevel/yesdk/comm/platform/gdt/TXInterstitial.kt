/*
 * Adapts the GDT unified interstitial ad to the YYInterstitialProxy contract. The five-argument
 * setConfig stores the activity, placement, video option and listeners, then loadAd builds a
 * UnifiedInterstitialAD whose listener relays SDK callbacks to the InterstitialAdListener, and
 * show plays it. Calls must follow that order, because loadAd and its callbacks read the lateinit
 * fields. A failed load is handed back to the internal event listener a bounded number of times
 * before the app listener sees the error. isValid records whether the last load succeeded.
 */
package com.brabevel.yesdk.comm.platform.gdt

import android.app.Activity
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.comm.compliance.DownloadConfirmCallBack
import com.qq.e.comm.compliance.DownloadConfirmListener
import com.qq.e.comm.util.AdError
import com.brabevel.yesdk.business.AdPlacement
import com.brabevel.yesdk.comm.event.YYInterstitialProxy
import com.brabevel.yesdk.listener.InterstitialAdListener
import com.brabevel.yesdk.listener.InterstitialMediaListener
import com.brabevel.yesdk.listener.UEConfirmCallBack
import com.brabevel.yesdk.listener.UEDownloadConfirmListener
import com.brabevel.yesdk.utils.UELogger

class TXInterstitial : YYInterstitialProxy {

    private lateinit var mContext: Activity
    private lateinit var mAdListener: InterstitialAdListener
    private lateinit var mEvent: YYInterstitialProxy.UEInternalEventListener
    private lateinit var mConfig: AdPlacement
    private var mGDTad: UnifiedInterstitialAD? = null
    private lateinit var mVideoOption: VideoOption
    /**
     * Counts retries already requested; it lives per instance, so the limit covers every load made
     * through this object.
     */
    private var retryCount = 0
    /**
     * With 2, the failures seen at retryCount 0 and 1 go to mEvent, and the third failure goes to
     * mAdListener.
     */
    private var retryFrequency = 2
    /**
     * Set true in onADReceive and false on a final failure; setDownloadConfirmListener checks it
     * before attaching anything.
     */
    private var isValid = false
    /**
     * Read in onADReceive for pattern type 2 ads, so setMediaListener must run before such an ad
     * arrives or the lateinit access throws.
     */
    private lateinit var mInterstitialMediaListener: InterstitialMediaListener



    /**
     * Wraps the SDK's nullable download-confirm callback in the SDK-neutral UEConfirmCallBack; a
     * null callback turns both methods into no-ops.
     */
    private fun bindDownloadConfirmCallback(callBack: DownloadConfirmCallBack?): UEConfirmCallBack {
        return object : UEConfirmCallBack {
            override fun onCancel() {
                callBack?.onCancel()
            }

            override fun onConfirm() {
                callBack?.onConfirm()
            }

        }
    }

    override fun destroy() {
        mGDTad?.destroy()
    }

    /**
     * Each call replaces the previous ad object with a new one, and the five-argument setConfig
     * must have run first.
     */
    override fun loadAd(id: String) {
        val mGDTAdListener = object :UnifiedInterstitialADListener{
            override fun onADClicked() {
                mAdListener.onAdClicked()
            }

            override fun onADClosed() {
                mAdListener.onAdClosed()
            }

            override fun onADExposure() {

            }

            override fun onADLeftApplication() {

            }

            override fun onADOpened() {
                mAdListener.onAdShow()
            }

            override fun onADReceive() {
                // pattern type 2 ads get the media listener
                if (mGDTad?.getAdPatternType() == 2){
                    mGDTad?.setMediaListener(mInterstitialMediaListener)
                }
                // Marked valid before onAdLoaded fires, so a listener that registers download
                // confirmation inside onAdLoaded is accepted.
                isValid = true
                mAdListener.onAdLoaded()
            }

            override fun onNoAD(e: AdError?) {
                if (retryCount < retryFrequency) {
                    UELogger.w("g--${e?.errorCode} msg--${e?.errorMsg} Start retry Num-$retryCount")
                    // 2 tells the proxy to retry
                    mEvent.onError(2)
                    retryCount++
                    return
                }

                // Reached only once retryCount has hit retryFrequency, so the app sees just the
                // final error code and message.
                isValid = false
                mAdListener.onError(e?.errorCode, e?.errorMsg)
            }

            override fun onVideoCached() {
            }

        }

        mGDTad = UnifiedInterstitialAD(mContext, id, mGDTAdListener)
        // The video option and the placement's duration bounds are applied before loadAD so that
        // they govern this request.
        mGDTad?.setVideoOption(mVideoOption)
        mGDTad?.setMinVideoDuration(mConfig.minVideoDuration)
        mGDTad?.setMaxVideoDuration(mConfig.maxVideoDuration)
        mGDTad?.loadAD()
    }

    override fun setConfig(
        context: Activity,
        adPlacement: AdPlacement,
        option: VideoOption,
        adListener: InterstitialAdListener,
        event: YYInterstitialProxy.UEInternalEventListener
    ) {
        mContext = context
        mConfig = adPlacement
        mVideoOption = option
        mAdListener = adListener
        mEvent = event
    }

    override fun setConfig(
        context: Activity,
        adPlacement: AdPlacement,
        adListener: InterstitialAdListener,
        event: YYInterstitialProxy.UEInternalEventListener
    ) {
    }

    override fun setDownloadConfirmListener(downloadListener: UEDownloadConfirmListener) {
        // Until an ad has been received nothing is attached, so call this after onAdLoaded.
        if (!isValid) return
        mGDTad?.setDownloadConfirmListener(object : DownloadConfirmListener {
            override fun onDownloadConfirm(
                activity: Activity?,
                code: Int,
                info: String?,
                callBack: DownloadConfirmCallBack?
            ) {
                downloadListener.onDownloadConfirm(activity, bindDownloadConfirmCallback(callBack))
            }

        })
    }

    override fun setMediaListener(interstitialMediaListener: InterstitialMediaListener) {
        mInterstitialMediaListener = interstitialMediaListener
    }

    override fun show() {
        // Does nothing when no ad was loaded or the SDK no longer reports the loaded ad as valid.
        if (mGDTad?.isValid == true){
            mGDTad?.show()
        }
    }
}
