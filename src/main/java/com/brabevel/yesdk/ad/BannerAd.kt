/*
 * Runs a banner placement that asks a server which ad network to use, loads that network's banner,
 * and asks again when something fails. setBannerConfig must run before loadAdBanner: it stores the
 * Activity and ad ID and passes the placement config to four platform banners. loadAdBanner
 * attaches the user's listener, resets the retry counter and calls showBannerAd. That call goes
 * through refreshBannerInfo and requestBanner to a POST request, and a good reply starts the
 * chosen platform's load and saves its code and ID with SpUtils. Load errors from the TT, TX and
 * BD banners come back through bindEventListener and run the same chain again.
 */
package com.brabevel.yesdk.ad

import android.app.Activity

import com.brabevel.yesdk.business.AdPlacement
import com.brabevel.yesdk.comm.UERepository
import com.brabevel.yesdk.comm.bean.BannerAdMode
import com.brabevel.yesdk.comm.event.UENetworkResult
import com.brabevel.yesdk.comm.event.YYBannerProxy
import com.brabevel.yesdk.comm.platform.baidu.BDBanner
import com.brabevel.yesdk.comm.platform.csj.TTBanner
import com.brabevel.yesdk.comm.platform.gdt.TXBanner
import com.brabevel.yesdk.comm.platform.yy.YYBanner
import com.brabevel.yesdk.listener.BannerAdListener
import com.brabevel.yesdk.listener.UEDownloadConfirmListener
import com.brabevel.yesdk.utils.AppUtils
import com.brabevel.yesdk.utils.EffectiveConfirm
import com.brabevel.yesdk.utils.SpUtils
import com.brabevel.yesdk.utils.UELogger

import java.util.HashMap

class BannerAd {

    /** Ad ID */
    private var adId: String = ""
    /** This placement config was called or not */
    private var isSetConfig: Boolean = false
    /** The advertising listener provided by the user */
    private lateinit var mBannerAdListener: BannerAdListener
    /** Retries done so far, and the maximum number of retries (2 by default) */
    private var retryNum = 0
    /**
     * onFailed and the bad-reply branch retry while retryNum < retryFrequency. With the default 2,
     * failures at retryNum 0 and 1 each send one more request, and the third failure goes to the
     * user's onError, so one load sends at most three requests.
     */
    private var retryFrequency = 2
    private lateinit var mContext: Activity
    /** mapping Base Ad*/
    private val mTTBanner by lazy { TTBanner() }
    private val mTXBanner by lazy { TXBanner() }
    private val mYYBanner by lazy { YYBanner() }
    private val mBDBanner by lazy { BDBanner() }

    /**
     * Only completes some intermediate processing
     */
    private fun bindEventListener() = object : YYBannerProxy.UEInternalEventListener {
        // A platform load error asks the server again with that platform as last_platform, so it
        // names the next one; this path does not increment retryNum.
        override fun onError(errorCode: Int) {
            showBannerAd(errorCode)
        }
    }

    /**
     * to refresh Ad Info
     */
    private fun refreshBannerInfo(errorP: Int, load: (Int, String) -> Unit) = requestBanner(errorP) { platform, adId ->
        load(platform, adId)
        // The load lambda runs before these saves. An unknown code is only logged here, and
        // showBannerAd's when starts no load for it.
        SpUtils.saveInt(mContext, "banner_last_platform", platform)
        when (platform) {
            1 -> SpUtils.saveString(mContext, "csj_banner_id", adId)
            2 -> SpUtils.saveString(mContext, "gdt_banner_id", adId)
            4 -> SpUtils.saveString(mContext, "baidu_banner_id", adId)
            6 -> SpUtils.saveString(mContext, "yy_banner_id", adId)
            else -> UELogger.e("Somethings ERROR, Unknown Platform!! ")
        }
    }

    /**
     * Request banner Ad Info
     */
    private fun requestBanner(errorP: Int, block: (adPlatform: Int, adId: String) -> Unit) {
        EffectiveConfirm.confirm(adId, "Banner广告位id为空，请先填写广告位ID!!")
        val adType = "3"
        val params = HashMap<String, String>()
        // `!!` throws a NullPointerException if no "ye_id" value has been stored yet.
        params["app_id"] = SpUtils.getString(mContext, "ye_id")!!
        params["ad_id"] = adId
        val packageName: String = AppUtils.getPackageName(mContext)
        params["package_name"] = packageName
        params["app_type"] = "Android"
        params["ad_type"] = adType
        // 0 means a first request, so no last_platform is sent. Any other value is sent so the
        // server can answer with a different platform.
        if (errorP != 0) params["last_platform"] = errorP.toString()
        // adType is fixed at "3", so the path is always "ad/api/banner".
        val path = when (adType) {
            "3" -> "ad/api/banner"
            else -> ""
        }
        UERepository.getObject("POST", path, params, BannerAdMode::class.java, object : UENetworkResult<BannerAdMode> {
            override fun onFailed(errorCode: Int, e: Exception?) {
                UELogger.e("Banner Update AdInfo failed!! See: errorCode: $errorCode")
                // A retry keeps the same errorP, so the new request sends the same last_platform.
                if (retryNum < retryFrequency) {
                    UELogger.w("Server Exception: $errorCode Start retry Num-$retryNum")
                    showBannerAd(errorP)
                    retryNum++
                } else {
                    mBannerAdListener.onError(errorCode, "出现网络问题，详细见log")
                }
                e?.printStackTrace()
            }


            override fun onSuccess(it: BannerAdMode?) {
                // Success needs both code 1 and non-null data. A null body or any other code takes
                // the retry path.
                if (it?.code == 1 && it.data != null) {
                    UELogger.i("Banner Update AdInfo succeed,Next ${it.data.platform}")
                    block(it.data.platform, it.data.ad_id)
                } else {
                    UELogger.e("Banner Update AdInfo failed: ${it?.code} msg:${it?.msg}")
                    if (retryNum < retryFrequency) {
                        UELogger.w("Server Exception: ${it?.code} msg:${it?.msg} Start retry Num-$retryNum")
                        showBannerAd(errorP)
                        retryNum++
                    } else {
                        // The code and msg passed here can both be null when the reply body was
                        // null.
                        mBannerAdListener.onError(it?.code, it?.msg)
                    }
                }
            }
        })
    }


    /**
     * Select and load Ad
     */
    private fun showBannerAd(errorP: Int = 0) {
        // The platform codes here must match the ones refreshBannerInfo saves: 1, 2, 4 and 6.
        refreshBannerInfo(errorP) { platform, adId ->
            when (platform) {
                1 -> mTTBanner.startLoad(adId)
                2 -> mTXBanner.startLoad(adId)
                4 -> mBDBanner.startLoad(adId)
                6 -> mYYBanner.startLoad(adId)
            }
        }
    }

    /**
     * Call this method to destroy Ad.
     */
    fun destroy() {
        // Calls destroy on all four banners, whichever one was last loaded.
        mTTBanner.destroy()
        mTXBanner.destroy()
        mYYBanner.destroy()
        mBDBanner.destroy()
    }



    /**
     * Load Ad
     */
    fun loadAdBanner(bannerAdListener: BannerAdListener) {
        // Fails unless setBannerConfig has already run, because mContext and adId are set only
        // there.
        EffectiveConfirm.confirm(isSetConfig, "UEAd:  Please Call the Method 'BannerConfig' First!! ")
        mBannerAdListener = bannerAdListener
        //Bind view-draw listener and ad-listener
        mTTBanner.setListener(mBannerAdListener, bindEventListener())
        mTXBanner.setListener(mBannerAdListener, bindEventListener())
        mBDBanner.setListener(mBannerAdListener, bindEventListener())
        // The YY banner gets no internal event listener, so its load errors never start the
        // platform retry chain.
        mYYBanner.setListener(mBannerAdListener)
        //Select and load Ad
        retryNum = 0
        showBannerAd()
    }



    /**
     * Set the banner config for Ad request.
     */
    fun setBannerConfig(context: Activity, config: AdPlacement): BannerAd {
        mContext = context
        adId = config.adID
        //传递上下文
        mTTBanner.setConfig(mContext, config)
        mTXBanner.setConfig(mContext, config)
        mYYBanner.setConfig(mContext, config)
        mBDBanner.setConfig(mContext, config)
        //set flag, it has been called.
        isSetConfig = true
        return this
    }



    fun setDownloadConfirmListener(downloadListener: UEDownloadConfirmListener) {
        // Only the TX banner receives the download-confirm listener.
        mTXBanner.setDownloadConfirmListener(downloadListener)
    }

}
