/*
 * Loads a rewarded video through one of three platform proxies, coded 1, 2 and 4, picking the
 * platform from a server reply and from values cached in shared preferences. setRewardConfig must
 * run before loadRewardVideo. Loading first replays any cached platform and ad id for a quick
 * start, then asks the server through refreshAd and checkPlatform for the next pick. refreshAd
 * loads that pick only when nothing was cached or a platform just failed, and it caches the pick
 * for the next load. Platform errors come back through bindEventListener, which asks the server
 * again and names the failed platform.
 */
package com.brabevel.yesdk.ad

import android.app.Activity
import com.brabevel.yesdk.business.AdPlacement
import com.brabevel.yesdk.comm.UERepository
import com.brabevel.yesdk.comm.bean.RewardMode
import com.brabevel.yesdk.comm.event.UENetworkResult
import com.brabevel.yesdk.comm.event.YYRewardVideoProxy
import com.brabevel.yesdk.comm.platform.baidu.BDRewardVideo
import com.brabevel.yesdk.comm.platform.csj.TTReward
import com.brabevel.yesdk.comm.platform.gdt.TXReward
import com.brabevel.yesdk.listener.RewardListener
import com.brabevel.yesdk.listener.UEDownloadConfirmListener
import com.brabevel.yesdk.utils.AppUtils
import com.brabevel.yesdk.utils.EffectiveConfirm
import com.brabevel.yesdk.utils.SpUtils
import com.brabevel.yesdk.utils.UELogger
import java.util.HashMap

class RewardVideoAd {
    /**
     * Each proxy is built lazily on first use; loadRewardVideo reaches all three through
     * setConfig.
     */
    internal val mTTReward: YYRewardVideoProxy by lazy { TTReward() }
    internal val mTXReward: YYRewardVideoProxy by lazy { TXReward() }
    internal val mBDReward: YYRewardVideoProxy by lazy { BDRewardVideo() }
    /**
     * Set only by setRewardConfig; as a lateinit property, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mContext: Activity
    private lateinit var mAdPlacement: AdPlacement
    internal lateinit var mListener: RewardListener
    /**
     * Checked by loadRewardVideo through EffectiveConfirm, so loading before setRewardConfig is
     * rejected there.
     */
    private var isSetConfig: Boolean = false
    internal var retryFrequency: Int = 1 // 重试的次数, 默认1次
    /**
     * Reset to 0 by each loadRewardVideo. With the default retryFrequency of 1, the first failed
     * server call retries, raising this to 1, and the second failed call goes to the error branch.
     */
    internal var retryCount = 0 // 当前重试的次数


    /**
     * Each call builds a new listener, so every proxy gets its own. On a platform error it asks
     * the server again and passes the failed platform as errorP.
     */
    private fun bindEventListener() = object : YYRewardVideoProxy.UEInternalEventListener {
        override fun onError(errorCode: Int) {
            // A nonzero errorCode makes refreshAd run the loader even when a platform is already
            // cached.
            refreshAd(errorP = errorCode) { platform, adId ->
                when (platform) {
                    1 -> mTTReward.loadAd(adId)
                    2 -> mTXReward.loadAd(adId)
                    4 -> mBDReward.loadAd(adId)
                    else -> UELogger.e("Somethings ERROR, Unknown Platform!!")
                }
            }
        }
    }


    /**
     * 检查参数, 并告知下一步操作
     *
     *  [errorP] 请求当前媒体广告失败, 显示失败的媒体
     */
    private fun checkPlatform(errorP: Int = 0, block: (Int, String) -> Unit) {
        EffectiveConfirm.confirm(mAdPlacement.adID, "广告位ID不能为空或空格，请检查")
        val adID = mAdPlacement.adID
        // The !! throws NullPointerException if "ye_id" was never stored.
        val yeId = SpUtils.getString(mContext, "ye_id")!!
        val params = HashMap<String, String>()
            .apply {
                put("app_id", yeId)
                put("ad_id", adID)
                // The failed platform is sent only after an error, so the server can suggest
                // another one.
                if (errorP != 0) put("last_platform", errorP.toString())
                put("package_name", AppUtils.getPackageName(mContext))
                put("app_type", "Android")
                put("ad_type", "7")
            }
        // The subject matches the ad_type value "7" sent above, so the path is the incentive video
        // endpoint.
        val url = when ("7") {
            "7" -> "ad/api/incentive_video"
            else -> ""
        }
        UERepository.getObject(
            "POST", url,
            params, RewardMode::class.java,
            object : UENetworkResult<RewardMode> {
                override fun onSuccess(data: RewardMode?) {
                    // The server's pick is used only when data is present and code equals 1; any
                    // other reply goes to the retry or error branch.
                    if (data?.data != null && data.code == 1) {
                        UELogger.i("Reward Video Update AdInfo succeed,Next ${data.data.platform}")
                        block.invoke(data.data.platform, data.data.ad_id)
                    } else {
                        UELogger.e("Reward Video Update AdInfo failed: ${data?.code} msg-${data?.msg}")
                        // A retry keeps the same errorP, so a retry that follows a platform error
                        // still forces a load of the server's pick.
                        if (retryCount < retryFrequency) {
                            UELogger.w("Server Exception: ${data?.code} msg:${data?.msg} Start retry Num-$retryCount")
                            refreshAd(errorP) { platform, id ->
                                when (platform) {
                                    1 -> mTTReward.loadAd(id)
                                    2 -> mTXReward.loadAd(id)
                                    4 -> mBDReward.loadAd(id)
                                    else -> UELogger.e("Somethings ERROR, Unknown Platform!!")
                                }
                            }
                            retryCount++
                        } else {
                            // The listener hears of the failure only when nothing was cached or
                            // the request followed a platform error. Otherwise showRewardAd has
                            // already loaded the cached platform.
                            if (SpUtils.getInt(
                                    mContext,
                                    "rewardVideo_last_platform"
                                ) == 0 || errorP != 0
                            ) {
                                //只有上次没成功，或者说这次也出错才告知
                                mListener.onError(data?.code, data?.msg)
                            }
                        }
                    }
                }

                override fun onFailed(errorCode: Int, e: Exception?) {
                    UELogger.e("Reward Video Update AdInfo failed!! See: error: $errorCode")
                    // Same bounded retry as onSuccess's failure branch, shared through retryCount.
                    if (retryCount < retryFrequency) {
                        UELogger.w("Server Exception: $errorCode Start retry Num-${retryCount}")
                        refreshAd(errorP) { platform, id ->
                            when (platform) {
                                1 -> mTTReward.loadAd(id)
                                2 -> mTXReward.loadAd(id)
                                4 -> mBDReward.loadAd(id)
                                else -> UELogger.e("Somethings ERROR, Unknown Platform!!")
                            }
                        }
                        retryCount++
                    } else {
                        if (SpUtils.getInt(
                                mContext,
                                "rewardVideo_last_platform"
                            ) == 0 || errorP != 0
                        ) {
                            mListener.onError(errorCode, "出现网络问题，详细见Log")
                        }
                    }
                    e?.printStackTrace()
                }
            })
    }

    /**
     * 刷新广告
     */
    internal fun refreshAd(errorP: Int = 0, isFirst: ((Int, String) -> Unit)) {
        // This block runs only after a successful server reply, so nothing is loaded or cached
        // when the request fails.
        checkPlatform(errorP) { selected, adId ->
            if (SpUtils.getInt(mContext, "rewardVideo_last_platform") == 0 || errorP != 0) {
                //只有上次没成功，或者说这次也出错才执行
                isFirst(selected, adId)
            }
            // An unknown platform is stored as 0, so the next load skips the cached fast path in
            // showRewardAd.
            SpUtils.saveInt(mContext, "rewardVideo_last_platform", if (selected == 1 || selected == 2 || selected == 4) selected else 0)
            when (selected) {
                // Each platform keeps its own ad id key, which showRewardAd reads back on the next
                // load.
                1 -> SpUtils.saveString(mContext, "csj_rewardVideo_id", adId)
                2 -> SpUtils.saveString(mContext, "gdt_rewardVideo_id", adId)
                4 -> SpUtils.saveString(mContext, "baidu_rewardVideo_id", adId)
                else -> UELogger.e("Somethings ERROR, Unknown Platform!!")
            }
        }
    }

    /**
     * Example: with platform 2 cached, the cached gdt id loads right away, and refreshAd's result
     * only updates the cache. With 0 cached, the server's pick is loaded directly.
     */
    private fun showRewardAd() {
        //查找是否有上一次缓存的平台和广告位id, 以平台为准, 快速显示
        when (SpUtils.getInt(mContext, "rewardVideo_last_platform")) {
            1 -> {
                // The !! assumes refreshAd stored an id together with the platform. A missing
                // value throws NullPointerException.
                val dynamicAdId = SpUtils.getString(mContext, "csj_rewardVideo_id")!!
                mTTReward.loadAd(dynamicAdId)
            }
            2 -> {
                val txInterstitialId = SpUtils.getString(mContext, "gdt_rewardVideo_id")!!
                mTXReward.loadAd(txInterstitialId)
            }
            4 -> {
                //百度就加载吧
                val baiduId = SpUtils.getString(mContext, "baidu_rewardVideo_id")!!
                mBDReward.loadAd(baiduId)
            }
            0 -> {
                UELogger.i("No Caches Start request Ad")
            }

            else -> UELogger.e("Somethings ERROR, Unknown Platform!!")
        }
        // Runs after the cached load, so the cache is refreshed on every load.
        refreshAd { suggestPlatform, adId ->
            when (suggestPlatform) {
                1 -> mTTReward.loadAd(adId)
                2 -> mTXReward.loadAd(adId)
                4 -> mBDReward.loadAd(adId)
                else -> UELogger.e("Somethings ERROR, Unknown Platform!!")
            }
        }
    }

    /**
     * 加载
     */
    fun loadRewardVideo(listener: RewardListener) {
        EffectiveConfirm.confirm(
            isSetConfig,
            "UEAd:  Please Call the Method 'setRewardConfig' First!! "
        )
        mListener = listener
        retryCount = 0
        val orientation = mAdPlacement.orientation
        // Example: stored 1 and current 2 resets the cached platform to 0, so the refresh below
        // loads the server's pick directly.
        if (SpUtils.getInt(mContext, "rewardVideo_last_orientation") == 1 && orientation == 2) {
            //上次竖, 记录为最新横, 下次横, 重置判断上次请求, 否则存在上次竖, 横屏无法展示广告
            SpUtils.saveInt(mContext, "rewardVideo_last_platform", 0)
        } else if (
            SpUtils.getInt(mContext, "rewardVideo_last_orientation") == 2 && orientation == 1
        ) {
            //上次横, 记录为最新竖, 下次竖, 重置判断上次请求, 否则存在上次横, 竖屏无法展示广告
            SpUtils.saveInt(mContext, "rewardVideo_last_platform", 0)
        }
        // setConfig runs before showRewardAd so that any loadAd call already has the context,
        // placement and listeners.
        mTTReward.setConfig(mContext, mAdPlacement, mListener, bindEventListener())
        mTXReward.setConfig(mContext, mAdPlacement, mListener, bindEventListener())
        mBDReward.setConfig(mContext, mAdPlacement, mListener, bindEventListener())
        // An orientation other than 1 or 2 is not recorded and never triggers the cache reset
        // above.
        when (orientation) {
            //记录当前为竖
            1 -> SpUtils.saveInt(mContext, "rewardVideo_last_orientation", 1)
            //记录当前为横
            2 -> SpUtils.saveInt(mContext, "rewardVideo_last_orientation", 2)
        }
        showRewardAd()
    }

    /**
     * 设置下载反馈监听器
     */
    fun setDownloadConfirmListener(downloadListener: UEDownloadConfirmListener) {
        // Only the platform 2 proxy receives the download confirm listener.
        mTXReward.setDownloadConfirmListener(downloadListener)
    }

    /**
     * 设置配置 activity不能为空
     * [context], [adPlacement]不能为空
     */
    fun setRewardConfig(context: Activity, adPlacement: AdPlacement): RewardVideoAd {
        // Returns this so callers can chain loadRewardVideo after it.
        this.mContext = context
        this.mAdPlacement = adPlacement
        this.isSetConfig = true
        return this
    }

    /**
     * 展示
     */
    fun show() {
        // show is called on every proxy in turn, in the order 1, 2, 4.
        mTTReward.show()
        mTXReward.show()
        mBDReward.show()
    }
}
