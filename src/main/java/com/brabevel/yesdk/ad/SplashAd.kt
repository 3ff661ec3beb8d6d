/*
 * Picks a splash ad from one of four platform proxies, using codes 1, 2, 4 and 6 that the server
 * returns. setSplashConfig must run before loadSplashAd, which configures every proxy and then
 * calls showAD. showAD starts the platform cached in SpUtils at once, then asks the server again
 * through refreshAdInfo. That reply is stored for the next launch and is loaded now only when
 * nothing was cached. When a proxy reports an error, the server is asked again with the failed
 * platform, and the reply is loaded right away without touching the cache.
 */
package com.brabevel.yesdk.ad

import android.app.Activity
import android.view.ViewGroup
import com.brabevel.yesdk.business.AdPlacement
import com.brabevel.yesdk.comm.UERepository
import com.brabevel.yesdk.comm.bean.SplashAdMode
import com.brabevel.yesdk.comm.event.UENetworkResult
import com.brabevel.yesdk.comm.event.YYSplashProxy
import com.brabevel.yesdk.comm.platform.baidu.BDSplash
import com.brabevel.yesdk.comm.platform.csj.TTSplash
import com.brabevel.yesdk.comm.platform.gdt.TXSplash
import com.brabevel.yesdk.comm.platform.yy.YYSplash
import com.brabevel.yesdk.listener.SplashListener
import com.brabevel.yesdk.listener.UEDownloadConfirmListener
import com.brabevel.yesdk.utils.AppUtils
import com.brabevel.yesdk.utils.EffectiveConfirm
import com.brabevel.yesdk.utils.SpUtils
import com.brabevel.yesdk.utils.UELogger

class SplashAd {
    private var isSetConfig: Boolean = false

    private var isCustomSkip: Boolean = false
    private var AD_TIME_OUT: Int = 3500
    private var mAdConfig: AdPlacement? = null

    internal lateinit var mContainer: ViewGroup
    internal lateinit var mContext: Activity
    /**
     * Shared by the first request and every error fallback since the last loadSplashAd, so once
     * one retry is spent, later bad replies go straight to the error path.
     */
    internal var retryCount = 0
    internal var retryFrequency = 1
    internal lateinit var mSplashAdListener: SplashListener
    /**
     * Each call builds a new listener; getCheckSplash gets the failed platform code, sends it as
     * last_platform, and loads the reply whatever the cache holds.
     */
    private fun bindEventListener() = object : YYSplashProxy.UEInternalEventListener {
        override fun onError(errorP: Int) {
            getCheckSplash(errorP) { platform: Int, id: String ->
                when (platform) {
                    1 -> mCSplash.startLoad(id, mContainer)
                    2 -> mGSplash.startLoad(id, mContainer)
                    4 -> mBSplash.startLoad(id, mContainer)
                    6 -> mYYSplash.startLoad(id, mContainer)
                    else -> UELogger.e("Somethings ERROR, Unknown Platform!! ")
                }
            }
        }
    }

    internal fun getCheckSplash(errorP: Int = 0, block: (Int, String) -> Unit) {
        val id = mAdConfig?.adID

        EffectiveConfirm.confirm(id, "开屏广告位id为空，请先填写广告位ID!!")
        // With no ad id nothing is requested and this method makes no listener callback.
        id ?: return
        UERepository.getObject("POST",
                "ad/api/opening",
                hashMapOf(
                        "app_id" to SpUtils.getString(mContext, "ye_id")!!,
                        "ad_id" to id,
                        "package_name" to AppUtils.getPackageName(mContext),
                        "app_type" to "Android",
                        "ad_type" to "1").apply {
                    // errorP 0 marks a first request; any other value tells the server which
                    // platform just failed.
                    if (errorP != 0) put("last_platform", errorP.toString())
                },
                SplashAdMode::class.java,
                object : UENetworkResult<SplashAdMode> {
                    override fun onSuccess(mode: SplashAdMode?) {
                        // Only code 1 with non-null data counts as a result; a null mode or any
                        // other code goes to the retry or error path.
                        if (mode != null && mode.code == 1 && mode.data != null) {
                            UELogger.i("Splash Update AdInfo succeed,Next ${mode.data!!.platform}")
                            block.invoke(mode.data!!.platform, mode.data!!.ad_id)
                        } else {
                            UELogger.e("Splash AdInfo Update failed: ${mode?.code} msg-${mode?.msg}")
                            // With retryFrequency 1 the request is retried once per load; the
                            // retry goes through refreshAdInfo, so it also updates the cache.
                            if (retryCount < retryFrequency) {
                                UELogger.w("Server Exception: ${mode?.code} msg:${mode?.msg} Start retry Num-${retryCount}")
                                //获取开屏信息失败，重新请求开屏信息
                                refreshAdInfo(errorP) { platform: Int, id: String ->
                                    when (platform) {
                                        1 -> mCSplash.startLoad(id, mContainer)
                                        2 -> mGSplash.startLoad(id, mContainer)
                                        4 -> mBSplash.startLoad(id, mContainer)
                                        6 -> mYYSplash.startLoad(id, mContainer)
                                    }
                                }
                                retryCount += 1
                            } else {
                                // Errors are reported only when nothing was cached or this was a
                                // fallback. For example, with cached platform 2 and errorP 0, a
                                // cached ad is already loading, so the failed refresh stays
                                // silent.
                                if (SpUtils.getInt(mContext, "splash_last_platform") == 0 || errorP != 0) {
                                    mSplashAdListener.onError(mode?.code, mode?.msg)
                                }
                            }
                        }
                    }

                    override fun onFailed(i: Int, e: Exception?) {
                        UELogger.e("Ad Splash ServicesError! See: errorCode: $i")
                        // Network failures follow the same reporting rule but are never retried.
                        if (SpUtils.getInt(mContext, "splash_last_platform") == 0 || errorP != 0)
                            mSplashAdListener.onError(i, "出现网络问题，详细见log")
                        e?.printStackTrace()
                    }

                })
    }

    internal fun refreshAdInfo(errorP: Int = 0, block: (Int, String) -> Unit) = getCheckSplash(errorP) { platform: Int, id: String ->
        if (SpUtils.getInt(mContext, "splash_last_platform") == 0 || errorP != 0) {
            block.invoke(platform, id)
        }
        // Unknown codes are stored as 0 and their id is not saved, so the next showAD waits for
        // the server. For example, platform 3 saves 0.
        SpUtils.saveInt(mContext, "splash_last_platform", if (platform == 1 || platform == 2 || platform == 4 || platform == 6) platform else 0)
        when (platform) {
            1 -> SpUtils.saveString(mContext, "csj_splash_id", id)
            2 -> SpUtils.saveString(mContext, "gdt_splash_id", id)
            4 -> SpUtils.saveString(mContext, "baidu_splash_id", id)
            6 -> SpUtils.saveString(mContext, "yy_splash_id", id)
            else -> UELogger.e("Somethings ERROR, Unknown Platform!! ")
        }
    }

    private fun showAD() {
        when (SpUtils.getInt(mContext, "splash_last_platform")) {
            0 -> UELogger.i("No Caches Start request Ad")
            1 -> mCSplash.startLoad(SpUtils.getString(mContext, "csj_splash_id")!!, mContainer)
            2 -> mGSplash.startLoad(SpUtils.getString(mContext, "gdt_splash_id")!!, mContainer)
            4 -> mBSplash.startLoad(SpUtils.getString(mContext, "baidu_splash_id")!!, mContainer)
            6 -> mYYSplash.startLoad(SpUtils.getString(mContext, "yy_splash_id")!!, mContainer)
            else -> UELogger.e("Somethings ERROR, Unknown Platform!! ")
        }
        // Runs even after a cached load; with a cache present and errorP 0 the block is skipped,
        // so this only refreshes the cache.
        refreshAdInfo(0) { platform: Int, id: String ->
            when (platform) {
                1 -> mCSplash.startLoad(id, mContainer)
                2 -> mGSplash.startLoad(id, mContainer)
                4 -> mBSplash.startLoad(id, mContainer)
                6 -> mYYSplash.startLoad(id, mContainer)
            }
        }
    }

    fun loadSplashAd(container: ViewGroup, splashAdListener: SplashListener) {
        EffectiveConfirm.confirm(isSetConfig, "UEAd:  Please Invoke Method 'SetSplashConfig' First!!")
        mContainer = container
        mSplashAdListener = splashAdListener
        retryCount = 0
        // Placement values win, and the fields apply only when the placement or its value is null;
        // the built config carries no ad id.
        val isCustom = mAdConfig?.isCustomSkip ?: isCustomSkip
        val adTimeOutMS = mAdConfig?.adTimeOut ?: AD_TIME_OUT
        val config = AdPlacement.Builder().isCustomSkip(isCustom).setTimeOut(adTimeOutMS).build()
        mCSplash.setConfig(mContext, config)
        // All four proxies are set up because a fallback may switch to any of them.
        mCSplash.setListener(mSplashAdListener, bindEventListener())
        mGSplash.setConfig(mContext, config)
        mGSplash.setListener(mSplashAdListener, bindEventListener())
        mYYSplash.setConfig(mContext, config)
        mYYSplash.setListener(mSplashAdListener, bindEventListener())
        mBSplash.setConfig(mContext, config)
        mBSplash.setListener(mSplashAdListener, bindEventListener())
        showAD()
    }

    fun setDownloadConfirmListener(downloadListener: UEDownloadConfirmListener) {
        // Only the mGSplash proxy receives this listener.
        mGSplash.setDownloadConfirmListener(downloadListener)
    }

    /**
     * Proxies are created on first access, normally by the setConfig calls in loadSplashAd.
     */
    private val mCSplash: YYSplashProxy by lazy { TTSplash() }

    private val mGSplash: YYSplashProxy by lazy { TXSplash() }

    private val mYYSplash: YYSplashProxy by lazy { YYSplash() }

    private val mBSplash: YYSplashProxy by lazy { BDSplash() }

    /**
     * Returns this for chaining; getCheckSplash later reads the ad id from this placement.
     */
    fun setSplashConfig(context: Activity, config: AdPlacement): SplashAd {
        mContext = context
        mAdConfig = config
        isSetConfig = true
        return this
    }

}
