/*
 * Loads a draw-stream ad through a server-chosen ad source, with the choice cached in shared
 * preferences so that each load shows the source saved by the previous one. Call
 * setDrawStreamConfig first, then loadDrawStreamAd. That call shows the cached source at once and
 * asks the server for a fresh one. refreshAd and checkPlatform post the request, retry failures
 * through the shared retryCount, and pass the result to a block. A platform error from
 * TTDrawStream comes back through bindEventListener and starts a new refresh that names platform 1
 * as the failed one.
 */
package com.brabevel.yesdk.ad

import android.app.Activity
import com.brabevel.yesdk.business.AdPlacement
import com.brabevel.yesdk.comm.UERepository
import com.brabevel.yesdk.comm.bean.DrawStreamMode
import com.brabevel.yesdk.comm.event.UEDrawStreamEvent
import com.brabevel.yesdk.comm.event.UENetworkResult
import com.brabevel.yesdk.comm.platform.csj.TTDrawStream
import com.brabevel.yesdk.listener.StreamAdListener
import com.brabevel.yesdk.utils.AppUtils
import com.brabevel.yesdk.utils.EffectiveConfirm
import com.brabevel.yesdk.utils.SpUtils
import com.brabevel.yesdk.utils.UELogger

class DrawStreamAd {
    // 是否已设置广告配置
    private var isSetConfig = false

    /**
     * One lazy instance serves the cached load, every refresh, every retry and the error-recovery
     * path, and each of them calls loadAd on it.
     */
    internal val mTTDrawStream: TTDrawStream by lazy {
        TTDrawStream()
    }
    private lateinit var mConfig: AdPlacement

    internal lateinit var mContext: Activity

    internal lateinit var  mAdListener: StreamAdListener

    /*错误重试相关参数*/
    internal var retryCount = 0
    /*默认重试请求次数*/
    internal var retryFrequency = 2

    /**
     * 通用广告事件监听
     */
    private fun bindEventListener(): UEDrawStreamEvent {
         return object : UEDrawStreamEvent{
            override fun onError(errorCode: Int) {
                // errorP is 1 here, so the server is told which platform failed. The non-zero
                // errorP also makes refreshAd load the returned ID right away instead of only
                // caching it.
                refreshAd(1) { platform, id ->
                    when (platform) {
                        1 -> {
                            mTTDrawStream.loadAd(id)
                        }
                        else -> {
                            UELogger.e("Somethings ERROR, Unknown Platform!!")
                        }
                    }
                }
            }
        }
    }

    /**
     * 检查平台
     */
    private fun checkPlatform(errorP: Int = 0,
        block: (platform: Int, id: String) -> Unit) {

        // Fails before any request is built when the placement has no ad ID.
        EffectiveConfirm.confirm(mConfig.adID, "广告位id不能为空")

        val updateCallBack = object : UENetworkResult<DrawStreamMode> {
            override fun onFailed(errorCode: Int, e: Exception?) {
                UELogger.e("Draw Stream Ad Info Update failed!! See: errorCode: $errorCode}")
                // With retryFrequency 2, a first failure retries with count 0 and a second retries
                // with count 1. A third failure finds 2 < 2 false and ends at the listener, or
                // ends silently when a cached ad was already loaded. Each retry keeps the caller's
                // errorP.
                if (retryCount < retryFrequency) {
                    UELogger.w("Server Exception: ${errorCode} Start retry Num-$retryCount")
                    refreshAd(errorP) { platform, id ->
                        when (platform) {
                            1 -> {
                                mTTDrawStream.loadAd(id)
                            }
                            else -> {
                                UELogger.e("Somethings ERROR, Unknown Platform!!")
                            }
                        }
                    }
                    // retryCount is reset by loadDrawStreamAd, so each load gets the two retries.
                    retryCount++
                } else {
                    // 无缓存平台或重试失败平台时才通知错误
                    if (SpUtils.getInt(mContext, "draw_stream_last_platform") == 0 || errorP != 0) {
                        mAdListener.onError(errorCode, "出现网络问题，详细见log")
                    }
                }
                e?.printStackTrace()
            }

            override fun onSuccess(t: DrawStreamMode?) {
                // Only code 1 with non-null data counts as success. Any other response uses the
                // same retry and error path as a network failure.
                if (t?.code == 1 && t.data != null) {
                    UELogger.i("Draw Stream Ad Info Update succeed,Next ${t.data!!.platform}")
                    block(t.data!!.platform, t.data!!.ad_id)
                } else {
                    UELogger.e("Draw Stream Ad Info Update failed: ${t?.code} msg-${t?.msg}")
                    if (retryCount < retryFrequency) {
                        UELogger.w("Server Exception: ${t?.code} msg:${t?.msg} Start retry Num-$retryCount")
                        refreshAd(errorP) { platform, id ->
                            when (platform) {
                                1 -> {
                                    mTTDrawStream.loadAd(id)
                                }
                                else -> {
                                    UELogger.e("Somethings ERROR, Unknown Platform!!")
                                }
                            }
                        }
                        retryCount++
                    } else {
                        // 无缓存平台或重试失败平台时才通知错误
                        if (SpUtils.getInt(mContext, "draw_stream_last_platform") == 0 || errorP != 0){
                            mAdListener.onError(t?.code, t?.msg)
                        }
                    }
                }
            }

        }
        val paramMap = HashMap<String, String>()

        paramMap["app_id"] = SpUtils.getString(mContext, "ye_id")!!
        paramMap["ad_id"] = mConfig.adID
        // 上报出错的平台
        if (errorP != 0) {
            // last_platform is sent only on error recovery, where it reports the failing source.
            paramMap["last_platform"] = "$errorP"
        }
        paramMap["package_name"] = AppUtils.getPackageName(mContext)
        paramMap["app_type"] = "Android"
        paramMap["ad_type"] = "6"

        // ad_type is fixed at "6", so the endpoint always resolves to the draw info stream path.
        val api = when ("6") {
            "6" -> {
                "ad/api/draw_info_stream"
            }
            else -> {
                ""
            }
        }
        // The call returns at once, and the result arrives in updateCallBack.
        UERepository.getObject("POST",
            api,
            paramMap,
            DrawStreamMode::class.java,
            updateCallBack)
    }

    /**
     * 刷新广告的更新
     */
    internal fun refreshAd(errorP: Int = 0, block: (platform: Int, id: String) -> Unit) {

        // Suppose the first load finds cache 0 and the server returns platform 1 with ID X. X
        // loads now, and 1 and X are saved. On the next load the cache is 1, so X loads in
        // showDrawStreamAd. A fetched Y is then only saved for the load after that.
        checkPlatform(errorP) { platform, id ->

            // 无缓存平台或重试失败平台时才立即加载
            if (SpUtils.getInt(mContext, "draw_stream_last_platform") == 0 || errorP != 0) {
                block(platform, id)
            }

            // Any platform other than 1 is stored as 0, which makes the next load behave as
            // uncached.
            SpUtils.saveInt(mContext, "draw_stream_last_platform", if (platform == 1) platform else 0)
            when (platform) {
                1 -> {
                    SpUtils.saveString(mContext, "csj_draw_stream_id", id)
                }
                else -> {
                    UELogger.e("Somethings ERROR,Unknown Platform!! Cannot save")
                }
            }

        }
    }

    /**
     * 加载相应平台的信息流广告
     */
    private fun showDrawStreamAd() {
        // Reads the platform saved by the previous refresh. A blank or missing cached ID skips the
        // immediate load.
        when(SpUtils.getInt(mContext, "draw_stream_last_platform")){
            1 -> {
                val id = SpUtils.getString(mContext, "csj_draw_stream_id")
                if (id != null && !id.isBlank()) {
                    mTTDrawStream.loadAd(id)
                }
            }
            0 -> {
                //第一次请求 下次生效
                UELogger.i("No Caches Start request Ad")
            }
            else -> {
                UELogger.e("Somethings ERROR, Unknown Platform!!")
            }
        }
        // 刷新广告源
        refreshAd{ platform, id ->
            when(platform){
                1 -> {
                    mTTDrawStream.loadAd(id)
                }
                else -> { UELogger.e("Somethings ERROR, Unknown Platform!!") }
            }
        }
    }


    /**
     * 加载信息流广告
     */
    fun loadDrawStreamAd(listener: StreamAdListener) {
        // Throws unless setDrawStreamConfig ran first, because mContext and mConfig are lateinit.
        EffectiveConfirm.confirm(isSetConfig, "UEAd:  Please Call the Method 'setDrawStreamConfig' First!! ")
        mAdListener = listener
        // Resetting here gives each load its own retry budget.
        retryCount = 0
        // TTDrawStream must be configured before showDrawStreamAd, which may call loadAd on it
        // straight away.
        mTTDrawStream.setConfig(mContext, mConfig, mAdListener, bindEventListener())
        showDrawStreamAd()
    }

    /**
     * 配置广告
     */
    fun setDrawStreamConfig(context: Activity, config: AdPlacement): DrawStreamAd {

        /*初始化上下文*/
        mContext = context
        mConfig = config

        isSetConfig = true

        // Returning this lets the configure call be chained into loadDrawStreamAd.
        return this

    }

}
