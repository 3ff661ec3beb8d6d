/*
 * Loads a feed-style ad whose platform and ad ID come from a server request, and TTStream does the
 * actual load for platform 1. setStreamConfig must run before loadStreamAd. loadStreamAd resets
 * the retry counter, configures TTStream, tries any ad ID cached in SpUtils and then asks the
 * server for a fresh one. refreshAd and checkPlatform share the cached keys "stream_last_platform"
 * and "csj_stream_id". A cached platform means the server's answer is only stored for next time,
 * while a nonzero errorP makes it load at once.
 */
package com.brabevel.yesdk.ad

import android.app.Activity

import com.brabevel.yesdk.business.AdPlacement
import com.brabevel.yesdk.comm.UERepository
import com.brabevel.yesdk.comm.bean.StreamMode
import com.brabevel.yesdk.comm.event.UEStreamEvent
import com.brabevel.yesdk.comm.platform.csj.TTStream
import com.brabevel.yesdk.listener.StreamAdListener
import com.brabevel.yesdk.utils.AppUtils
import com.brabevel.yesdk.utils.EffectiveConfirm
import com.brabevel.yesdk.utils.SpUtils
import com.brabevel.yesdk.utils.UELogger
import com.brabevel.yesdk.comm.event.UENetworkResult

import java.util.HashMap

class StreamAd {
    private lateinit var mConfig: AdPlacement
    private lateinit var mAdListener: StreamAdListener
    private val mTTStream: TTStream by lazy { TTStream() }
    /**
     * Retries allowed per load. With 2, one load sends at most three requests before the listener
     * hears of a failure, since retries run while retryCount is 0 or 1.
     */
    private var retryFrequency = 2
    private var retryCount = 0
    /**
     * Set only by setStreamConfig and checked in loadStreamAd, so the lateinit mContext and
     * mConfig are assigned before anything reads them.
     */
    private var isSetConfig = false
    private lateinit var mContext: Activity

    /**
     * Given to TTStream so that a failed load asks the server again with errorP 1. That sends
     * last_platform and makes refreshAd load the answer even when a platform is cached.
     */
    private fun bindEventListener(): UEStreamEvent {

        return object : UEStreamEvent {
            override fun onError(errorCode: Int) {
                refreshAd(1) { platform, aId ->
                    when (platform) {
                        1 -> mTTStream.loadAd(aId)
                        else -> UELogger.e("Somethings ERROR, Unknown Platform!!")
                    }
                }
            }
        }
    }

    /**
     * errorP is sent as last_platform only when it is nonzero. block gets the platform and ad ID
     * only for a response with code 1 and non-null data.
     */
    private fun checkPlatform(errorP: Int = 0,block: (platform: Int, aId: String) -> Unit) {
        EffectiveConfirm.confirm(mConfig.adID, "广告位id不能为空")
        UERepository.getObject("POST",
                "ad/api/stream",
                HashMap<String, String>().apply {
                    // The !! throws NullPointerException when no "ye_id" has been saved.
                    this["app_id"] = SpUtils.getString(mContext, "ye_id")!!
                    this["ad_id"] = mConfig.adID
                    if(errorP!=0)
                        this["last_platform"] = "$errorP"
                    this["package_name"] = AppUtils.getPackageName(mContext)
                    this["app_type"] = "Android"
                    this["ad_type"] = "4"
                },
                StreamMode::class.java, object : UENetworkResult<StreamMode> {
                    override fun onSuccess(t: StreamMode?) {
                        if (t?.code == 1 && t.data != null) {
                            UELogger.i("Stream Ad Info Update succeed,Next ${t.data.platform}")
                            block(t.data.platform, t.data.ad_id)
                        } else if (retryCount < retryFrequency) {
                            UELogger.w("Server Exception: ${t?.code}" +
                                    " msg:${t?.msg}" +
                                    " Start retry Num-$retryCount")
                            refreshAd(errorP) { platform, aId ->
                                when (platform) {
                                    1 -> mTTStream.loadAd(aId)
                                    else -> UELogger.e("Somethings ERROR, Unknown Platform!!")
                                }
                            }
                            // retryCount is reset by loadStreamAd, so each load gets at most
                            // retryFrequency retries.
                            retryCount ++
                        } else {
                            // With a cached platform and no error, showStreamAd has already tried
                            // the cached ad ID, so this failure is not reported.
                            if (SpUtils.getInt(mContext, "stream_last_platform") != 0 && errorP == 0)
                                return
                            mAdListener.onError(t?.code, t?.msg)
                        }
                    }

                    override fun onFailed(errorCode: Int, e: Exception?) {
                        UELogger.e("Stream Ad Info Update failed!! See: errorCode: $errorCode}")
                        if (retryCount < retryFrequency) {
                            UELogger.w("Server Exception: $errorCode Start retry Num-$retryCount")
                            refreshAd(errorP) { platform, aId ->
                                when (platform) {
                                    1 -> mTTStream.loadAd(aId)
                                    else -> UELogger.e("Somethings ERROR, Unknown Platform!!")
                                }
                            }
                            retryCount ++
                        } else if (SpUtils.getInt(mContext, "stream_last_platform") == 0 || errorP != 0) {
                            mAdListener.onError(errorCode, "出现网络问题，详细见log")
                        }
                        e?.printStackTrace()
                    }
                }
        )
    }

    internal fun refreshAd(errorP: Int = 0,block: (platform: Int, adId: String) -> Unit) {
        checkPlatform(errorP) { platform, aId ->
            // Hand the result on only when nothing is cached yet or after an error
            if(SpUtils.getInt(mContext, "stream_last_platform") == 0 || errorP != 0)
                block(platform, aId)
            // Unknown platforms store 0, so the next showStreamAd treats the cache as empty. This
            // save runs after the check above, so that check sees the value from before this
            // response.
            SpUtils.saveInt(mContext, "stream_last_platform", if (platform == 1) platform else 0)
            when (platform) {
                1 -> SpUtils.saveString(mContext, "csj_stream_id", aId)
                else -> {
                    UELogger.e("Somethings ERROR,Unknown Platform!! Cannot save")
                }
            }
        }
    }

    private fun showStreamAd() {
        // 0 means nothing is cached. 1 loads the saved ID at once, skipped when it is null or
        // blank.
        when (SpUtils.getInt(mContext, "stream_last_platform")) {
            0 -> UELogger.i("No Caches Start request Ad")
            1 -> {
                val ttAd = SpUtils.getString(mContext, "csj_stream_id")
                if(ttAd != null && !ttAd.isBlank())
                mTTStream.loadAd(ttAd)
            }
            else -> UELogger.e("Somethings ERROR, Unknown Platform!!")
        }
        // Always asks the server. With a cached 1, block is skipped here and the answer only
        // overwrites csj_stream_id for the next call.
        refreshAd { platform, adId ->
            when (platform) {
                1 -> mTTStream.loadAd(adId)
                else -> UELogger.e("Somethings ERROR, Unknown Platform!!")
            }
        }
    }

    fun loadStreamAd(listener: StreamAdListener) {
        EffectiveConfirm.confirm(isSetConfig, "Please Invoke the Method setConfig() before loadAd()")
        mAdListener = listener
        // Resets the retry budget for each load. The same counter is used by both of
        // checkPlatform's callbacks, including requests started from bindEventListener.
        retryCount = 0
        mTTStream.setConfig(mContext, mConfig, mAdListener, bindEventListener())
        showStreamAd()
    }

    /**
     * Returns this so loadStreamAd can be chained. Calling it again replaces the context and
     * config.
     */
    fun setStreamConfig(context: Activity, config: AdPlacement):StreamAd {
        mContext = context
        mConfig = config
        isSetConfig = true
        return this
    }
}
