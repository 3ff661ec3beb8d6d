/*
 * Loads interstitial ads through three platform proxies, choosing the platform code and ad ID from
 * a server response that is cached through SpUtils. setInterstitialAdConfig must run first;
 * loadInterstitialAd then configures every proxy and calls showInterstitialAd, which loads at once
 * from any cached platform and ID and then asks the server for fresh info through refreshAdInfo
 * and getCheckInterstitialAd. A fresh answer triggers a load only when nothing was cached or a
 * nonzero errorP was passed; otherwise it just updates the cache for the next call. Proxy errors
 * re-enter through bindEventListener, and failed requests retry up to retryFrequency times before
 * the listener's onError is called.
 */
package com.brabevel.yesdk.ad

import android.app.Activity
import com.qq.e.ads.cfg.VideoOption
import com.brabevel.yesdk.business.AdPlacement
import com.brabevel.yesdk.comm.UERepository
import com.brabevel.yesdk.comm.bean.InterstitialAdMode
import com.brabevel.yesdk.comm.event.UENetworkResult
import com.brabevel.yesdk.comm.event.YYInterstitialProxy
import com.brabevel.yesdk.comm.platform.baidu.BDInterstitial
import com.brabevel.yesdk.comm.platform.csj.TTInterstitial
import com.brabevel.yesdk.comm.platform.gdt.TXInterstitial
import com.brabevel.yesdk.listener.InterstitialAdListener
import com.brabevel.yesdk.listener.InterstitialMediaListener
import com.brabevel.yesdk.listener.UEDownloadConfirmListener
import com.brabevel.yesdk.utils.AppUtils
import com.brabevel.yesdk.utils.EffectiveConfirm
import com.brabevel.yesdk.utils.SpUtils
import com.brabevel.yesdk.utils.UELogger

/** Interstitial Ad(Screen Ad)
 */

class InterstitialAd {

    /**
     * Set by either setInterstitialAdConfig overload; loadInterstitialAd checks it through
     * EffectiveConfirm.confirm before touching mContext.
     */
    private var isSetConfig = false
    private var codeId = ""
    private var isVertical = true
    /**
     * The defaults for min and max apply only when the placement-based overload was not used,
     * because mConfig values take precedence in loadInterstitialAd.
     */
    private var min = 5
    private var max = 61

    private var mConfig: AdPlacement? = null

    internal lateinit var mContext: Activity
    internal lateinit var mInterstitialListener: InterstitialAdListener

    /**
     * loadInterstitialAd resets retryCount, so each load gets up to retryFrequency retries.
     */
    internal var retryCount = 0
    internal var retryFrequency = 2

    /**
     * Each proxy is created on first access; loadInterstitialAd touches all three through
     * setConfig, so every one exists after a load.
     */
    internal val mTTInterstitial : YYInterstitialProxy by lazy { TTInterstitial() }
    internal val mTXInterstitial : YYInterstitialProxy by lazy { TXInterstitial() }
    internal val mBDInterstitial : YYInterstitialProxy by lazy { BDInterstitial() }


    /**  Interstitial Ad Event Listener */
    private fun bindEventListener() : YYInterstitialProxy.UEInternalEventListener {

        return object : YYInterstitialProxy.UEInternalEventListener {
            override fun onError(errorCode: Int) {
                // The proxy's error code is passed as errorP, so it is sent to the server as
                // last_platform and makes refreshAdInfo run the load callback even when a platform
                // is cached.
                refreshAdInfo(errorCode) { t, u ->
                    when (t) {
                        1 -> mTTInterstitial.loadAd(u)
                        2 -> mTXInterstitial.loadAd(u)
                        4 -> mBDInterstitial.loadAd(u)
                        else -> UELogger.e("Somethings ERROR, Unknown Platform!!")
                    }
                }
            }
        }
    }

    /** Get The Interstitial Ad Info*/
    private fun getCheckInterstitialAd(errorP: Int = 0, block: (Int, String) -> Unit) {

        // An adID from the AdPlacement wins; codeId from the posId overload is used only when
        // mConfig or its adID is null.
        val ad = mConfig?.adID ?: codeId

        EffectiveConfirm.confirm(ad, "插屏广告位id为空，请先填写广告位ID!!")

        val httpRequestListener = object : UENetworkResult<InterstitialAdMode> {
            override fun onFailed(errorCode: Int, e: Exception?) {

                UELogger.e("Interstitial: request failed!! See: errorCode: $errorCode")

                // retryCount is shared by every request of one load, so with retryFrequency 2,
                // failures at counts 0 and 1 each start a retry and the failure at count 2 reports
                // the error.
                if (retryCount < retryFrequency) {

                    UELogger.w("Server Exception: $errorCode Start retry Num-$retryCount")

                    // The retry keeps the same errorP, so it stays in the same mode as the request
                    // that failed.
                    refreshAdInfo(errorP) { t, u ->
                        when (t) {
                            1 -> mTTInterstitial.loadAd(u)
                            2 -> mTXInterstitial.loadAd(u)
                            4 -> mBDInterstitial.loadAd(u)
                            else -> UELogger.e("Somethings ERROR, Unknown Platform!!")
                        }
                    }

                    retryCount++

                } else {
                    // Mirrors the gate in refreshAdInfo: when a cached platform was already loaded
                    // and this is a plain background refresh, the failure is only logged.
                    if (SpUtils.getInt(mContext, "interstitial_last_platform") == 0 || errorP != 0) {
                        mInterstitialListener.onError(
                            errorCode,
                            "出现网络问题，详细见Log"
                        )
                    }
                }
                e?.printStackTrace()
            }

            override fun onSuccess(mode: InterstitialAdMode?) {

                // The platform and ad_id are used only for a non-null response with code 1 and
                // non-null data; anything else goes through the same retry path as a network
                // failure.
                if (mode != null && mode.code == 1 && mode.data != null) {

                    UELogger.i("InterstitialAd Update AdInfo succeed,Next " + mode.data.platform)

                    block(mode.data.platform, mode.data.ad_id)

                } else {
                    UELogger.e("InterstitialAd Update AdInfo failed: ${mode?.code} msg-${mode?.msg}")

                    if (retryCount < retryFrequency) {

                        UELogger.w("Server Exception: ${mode?.code} msg:${mode?.msg} Start retry Num-$retryCount")

                        refreshAdInfo(errorP) { t, u ->
                            when (t) {
                                1 -> mTTInterstitial.loadAd(u)
                                2 -> mTXInterstitial.loadAd(u)
                                4 -> mBDInterstitial.loadAd(u)
                                else -> UELogger.e("Somethings ERROR, Unknown Platform!!")
                            }
                        }

                        retryCount++

                    } else {
                        if (SpUtils.getInt(mContext, "interstitial_last_platform") == 0 || errorP != 0) {
                            mInterstitialListener.onError(
                                mode?.code,
                                mode?.msg
                            )
                        }
                    }

                }
            }
        }

        val paramsMap = hashMapOf<String, String>()

        // The !! makes a missing value under "ye_id" throw here, before any request is sent.
        paramsMap["app_id"] = SpUtils.getString(mContext,"ye_id")!!
        paramsMap["ad_id"] = ad
        // last_platform is sent only for nonzero errorP, which happens when a retry or refresh
        // follows a proxy error.
        if (errorP != 0) {
            paramsMap["last_platform"] = errorP.toString()
        }
        paramsMap["package_name"] = AppUtils.getPackageName(mContext)
        paramsMap["app_type"] = "Android"
        paramsMap["ad_type"] = "2"

        // The subject is the constant "2", so method always resolves to "ad/api/screen".
        var method = when ("2") {
            "2" -> "ad/api/screen"
            else -> {
                ""
            }
        }

        UERepository.getObject("POST", method, paramsMap, InterstitialAdMode::class.java, httpRequestListener)

    }

    /** Refresh The Ad Info */
    internal fun refreshAdInfo(errorP: Int = 0, isFirst: (Int, String) -> Unit) {

        // The callback runs only on a successful response; failures are handled inside
        // getCheckInterstitialAd.
        getCheckInterstitialAd(errorP) { t, u ->

            if (SpUtils.getInt(mContext, "interstitial_last_platform") == 0 || errorP != 0) {
                isFirst(t, u)
            }

            // Any platform code other than 1, 2 or 4 is stored as 0, so the next
            // showInterstitialAd finds no cache and waits for the server.
            SpUtils.saveInt(mContext, "interstitial_last_platform", if (t == 1 || t == 2 || t == 4) t else 0)

            when (t) {
                1 -> SpUtils.saveString(mContext, "csj_interstitial_id", u)
                2 -> SpUtils.saveString(
                    mContext,
                    "gdt_interstitial_id",
                    u
                )
                4 -> SpUtils.saveString(mContext, "baidu_interstitial_id", u)
                else -> UELogger.e("Somethings ERROR, Unknown Platform!!")
            }
        }
    }

    /** Show The Interstitial Ad*/
    private fun showInterstitialAd() {

        // A stored value of 0 means no cached platform, either from a first run, an unknown
        // platform code or an orientation change in loadInterstitialAd.
        val intPlatform = SpUtils.getInt(mContext, "interstitial_last_platform")

        if (intPlatform != 0) {

            when (intPlatform) {
                1 -> mTTInterstitial.loadAd(SpUtils.getString(mContext, "csj_interstitial_id")!!)
                2 -> mTXInterstitial.loadAd(SpUtils.getString(mContext, "gdt_interstitial_id")!!)
                4 -> mBDInterstitial.loadAd(SpUtils.getString(mContext, "baidu_interstitial_id")!!)
                else -> UELogger.e("Somethings ERROR, Unknown Platform!!")
            }

        } else {
            UELogger.i("No Caches Start request Ad")
        }

        // Runs even after a cached load; with errorP 0 and a cache present it only refreshes the
        // stored platform and ID, so two loads do not happen.
        refreshAdInfo { t, u ->

            when (t) {
                1 -> mTTInterstitial.loadAd(u)
                2 -> mTXInterstitial.loadAd(u)
                4 -> mBDInterstitial.loadAd(u)
                else -> UELogger.e("Somethings ERROR, Unknown Platform!!")
            }
        }
    }

    fun destroy() {
        // Touching each lazy field here creates any proxy that was never used before destroy is
        // called on it.
        mTTInterstitial.destroy()
        mTXInterstitial.destroy()
        mBDInterstitial.destroy()
    }

    fun loadInterstitialAd(option: VideoOption, interstitialListener: InterstitialAdListener) {

        EffectiveConfirm.confirm(isSetConfig, "UEAd:  Please Call the Method 'BannerConfig' First!! ")

        mInterstitialListener = interstitialListener
        // Resetting here gives every load a fresh retry budget.
        retryCount = 0

        val vertical = mConfig?.vertical ?: isVertical
        val minDuration = mConfig?.minVideoDuration ?: min
        val maxDuration = mConfig?.maxVideoDuration ?: max

        // Orientation changed since the last load: drop the cached platform
        if (SpUtils.getInt(mContext, "interstitial_last_orientation") == 1 && !vertical) {
            SpUtils.saveInt(mContext, "interstitial_last_platform", 0)
        } else if (SpUtils.getInt(mContext, "interstitial_last_orientation") == 2 && vertical) {
            SpUtils.saveInt(mContext, "interstitial_last_platform", 0)
        }

        if (vertical) {
            SpUtils.saveInt(mContext, "interstitial_last_orientation", 1)
        } else if (!vertical) {
            SpUtils.saveInt(mContext, "interstitial_last_orientation", 2)
        }

        // The built placement carries only duration and orientation; the ad ID is read separately
        // in getCheckInterstitialAd.
        val placement = AdPlacement.Builder()
            .setMinVideoDuration(minDuration)
            .setMaxVideoDuration(maxDuration)
            .isVertical(vertical)
            .build()

        mTTInterstitial.setConfig(mContext, placement, mInterstitialListener, bindEventListener())
        // Only the proxy in mTXInterstitial receives the VideoOption; the other two get the same
        // placement and listeners without it.
        mTXInterstitial.setConfig(mContext, placement, option, mInterstitialListener, bindEventListener())
        mBDInterstitial.setConfig(mContext, placement, mInterstitialListener, bindEventListener())

        showInterstitialAd()
    }

    fun setDownloadConfirmListener(downloadListener: UEDownloadConfirmListener) {
        // Only mTXInterstitial receives the download confirm listener.
        mTXInterstitial.setDownloadConfirmListener(downloadListener)
    }

    /** Set The Interstitial Ad Config, Activity or AdPlacement*/
    fun setInterstitialAdConfig(context: Activity, config: AdPlacement): InterstitialAd {
        this.mContext = context
        this.mConfig = config
        isSetConfig = true
        return this
    }

    /**
     * Config The Interstitial Ad
     * @param context Activity
     * @param posId Ad ID
     * @param isVertical Is The Ad is the vertical screen
     * @param min If the Ad is video, the min duration of video, unit: second
     * @param max If the Ad is video, the max duration of video, unit: second
     *
     **/
    fun setInterstitialAdConfig(
        context: Activity,
        posId: String,
        isVertical: Boolean,
        min: Int,
        max: Int
    ): InterstitialAd {
        this.mContext = context
        this.codeId = posId
        this.isVertical = isVertical
        this.min = min
        this.max = max
        isSetConfig = true
        return this
    }

    /** Interstitial Ad Media Play Listener */
    fun setMediaListener(interstitialMediaListener: InterstitialMediaListener) {
        // The media listener is forwarded to mTXInterstitial alone.
        mTXInterstitial.setMediaListener(interstitialMediaListener)
    }

    fun show() {
        // show is called on all three proxies regardless of which platform was loaded.
        mTTInterstitial.show()
        mTXInterstitial.show()
        mBDInterstitial.show()
    }

}
