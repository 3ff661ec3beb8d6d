/*
 * Adapts the GDT rewarded video ad to the YYRewardVideoProxy contract. setConfig stores the
 * activity, placement and listeners, then loadAd creates a RewardVideoAD wired to a listener that
 * passes each SDK event to the RewardListener, and show displays it in the stored activity. The ad
 * object exists only after loadAd, so setDownloadConfirmListener and show have no effect before
 * that call. The first failed load goes back to the internal event listener for a retry, and the
 * next failure reaches the app listener.
 */
package com.brabevel.yesdk.comm.platform.gdt

import android.app.Activity
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions
import com.qq.e.comm.compliance.DownloadConfirmCallBack
import com.qq.e.comm.compliance.DownloadConfirmListener
import com.qq.e.comm.util.AdError
import com.brabevel.yesdk.business.AdPlacement
import com.brabevel.yesdk.comm.event.YYRewardVideoProxy
import com.brabevel.yesdk.listener.RewardListener
import com.brabevel.yesdk.listener.UEConfirmCallBack
import com.brabevel.yesdk.listener.UEDownloadConfirmListener
import com.brabevel.yesdk.utils.UELogger

class TXReward : YYRewardVideoProxy {

    private lateinit var mContext: Activity
    private lateinit var mAdListener: RewardListener
    private lateinit var mEvent: YYRewardVideoProxy.UEInternalEventListener
    private lateinit var mAdPlacement: AdPlacement
    private var mGDTVideoAd: RewardVideoAD? = null
    private var retryCount = 0
    /**
     * Allows a single retry: at retryCount 0 the error goes to mEvent, and at 1 it goes to
     * mAdListener.
     */
    private val retryFrequency = 1

    /**
     * Builds a fresh listener for each load; its callbacks read the lateinit mAdListener and
     * mEvent, so setConfig must come before loadAd.
     */
    private fun bindGDTVideoListener(): RewardVideoADListener {
        return object : RewardVideoADListener {
            override fun onADClick() {
                mAdListener.onVideoBarClick()
            }

            override fun onADClose() {
                mAdListener.onClosed()
            }

            override fun onADExpose() {

            }

            override fun onADLoad() {
                mAdListener.onADLoaded()
            }

            override fun onADShow() {
                mAdListener.onADShow()
            }

            override fun onError(e: AdError?) {
                // The counter is never lowered here, so once the one retry is used, every later
                // failure on this instance goes straight to the app.
                if (retryCount < retryFrequency) {
                    UELogger.w("g--${e?.errorCode} msg--${e?.errorMsg} Start retry Num-$retryCount")
                    // 2 tells the proxy to retry
                    mEvent.onError(2)
                    retryCount++
                    return
                }

                mAdListener.onError(e?.errorCode, e?.errorMsg)
            }

            override fun onReward(map: MutableMap<String, Any>?) {
                // Always reports the reward as granted, passes the four middle fields as null and
                // hands the SDK's extra data map on unchanged.
                mAdListener.onReward(true, null, null,null,null, map)
            }

            override fun onVideoCached() {
                mAdListener.onVideoCached()
            }

            override fun onVideoComplete() {
                mAdListener.onADComplete()
            }

        }
    }


    override fun loadAd(id: String) {
        mGDTVideoAd =  RewardVideoAD(
            mContext,
            id,
            bindGDTVideoListener(),
            true
        )
        // The placement's user ID and custom data become server-side verification options, set
        // before loadAD so they belong to this request.
        val options = ServerSideVerificationOptions.Builder()
            .setUserId(mAdPlacement.userID).setCustomData(mAdPlacement.customData)
            .build()

        mGDTVideoAd?.setServerSideVerificationOptions(options)
        mGDTVideoAd?.loadAD()
    }


    override fun setConfig(
        context: Activity,
        adPlacement: AdPlacement,
        adListener: RewardListener,
        event: YYRewardVideoProxy.UEInternalEventListener
    ) {
        mContext = context
        mAdPlacement = adPlacement
        mAdListener = adListener
        mEvent = event
    }

    override fun setDownloadConfirmListener(downloadListener: UEDownloadConfirmListener) {
        // The null-aware call registers nothing if loadAd has not yet created the ad.
        mGDTVideoAd?.setDownloadConfirmListener(object : DownloadConfirmListener {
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

    override fun show() {
        // Shows the ad in the activity given to setConfig, not in any activity the caller holds
        // now.
        mGDTVideoAd?.showAD(mContext)
    }

    /**
     * Mirrors the interstitial adapter's wrapper: a null SDK callback makes both cancel and
     * confirm no-ops.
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

}
