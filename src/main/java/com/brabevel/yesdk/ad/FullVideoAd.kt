/*
 * Loads a full-screen video ad by asking a server which of two loaders should serve it: platform 1
 * goes to mTTFullVideo and platform 2 to mTXFullVideo. The chosen platform and its ad ID are
 * cached in SpUtils. Callers must call setVideoConfig, then loadFullVideo, then show.
 * loadFullVideo resets retries, clears the cache after an orientation change, gives both loaders
 * an error callback, and loads any cached ad at once while refreshing the cache from the server. A
 * loader error re-asks the server with the failed platform and loads its answer straight away.
 */
package com.brabevel.yesdk.ad

import android.app.Activity

import com.brabevel.yesdk.business.AdPlacement
import com.brabevel.yesdk.comm.UERepository
import com.brabevel.yesdk.comm.bean.FullScreenMode
import com.brabevel.yesdk.comm.event.UEFullVideoEvent
import com.brabevel.yesdk.comm.event.UENetworkResult
import com.brabevel.yesdk.comm.platform.csj.TTFullVideo
import com.brabevel.yesdk.comm.platform.gdt.TXFullVideo
import com.brabevel.yesdk.listener.FullVideoListener
import com.brabevel.yesdk.listener.UEDownloadConfirmListener
import com.brabevel.yesdk.utils.AppUtils
import com.brabevel.yesdk.utils.EffectiveConfirm
import com.brabevel.yesdk.utils.SpUtils
import com.brabevel.yesdk.utils.UELogger

class FullVideoAd {
    private lateinit var mConfig: AdPlacement
    private lateinit var mContext: Activity
    private lateinit var mListener: FullVideoListener
    /**
     * Counts server re-requests within one loadFullVideo call; the success-with-bad-code branch
     * and onFailed both check it against retryFrequency.
     */
    private var retryCount = 0
    private val mTTFullVideo: TTFullVideo by lazy { TTFullVideo() }
    private val mTXFullVideo: TXFullVideo by lazy { TXFullVideo() }
    private var retryFrequency: Int = 2
    /**
     * Guards loadFullVideo, since the lateinit mConfig and mContext throw if read before
     * setVideoConfig assigns them.
     */
    private var isSetConfig: Boolean = false

    /**
     * A new callback is built for each loader. Its errorP is the platform that failed, so the next
     * request carries last_platform and its result loads at once even when a platform is cached.
     */
    private fun bindEventListener() = object : UEFullVideoEvent {

        override fun onError(errorP: Int) {
            refreshAdInfo(errorP) { platform, adID ->
                when (platform) {
                    1 -> mTTFullVideo.loadAd(adID)
                    2 -> mTXFullVideo.loadAd(adID)
                    else -> UELogger.e("Somethings ERROR, Unknown Platform!!")
                }
            }
        }
    }

    /**
     * errorP 0 means no failed platform to report. block runs only when the reply has code 1 and
     * non-null data; the !! on ye_id throws if no id was stored.
     */
    private fun checkPlatform(errorP: Int = 0, block: (Int, String) -> Unit) {
        EffectiveConfirm.confirm(mConfig.adID, "广告位ID为空，请先填写广告位！")
        UERepository.getObject("POST", "ad/api/full_screen", hashMapOf(
                "app_id" to SpUtils.getString(mContext, "ye_id")!!,
                "ad_id" to mConfig.adID,
                "package_name" to AppUtils.getPackageName(mContext),
                "app_type" to "Android",
                "ad_type" to "5"
        ).apply {
            // the failed platform is only reported after an error
            if (errorP != 0) {
                put("last_platform", errorP.toString())
            }
        }, FullScreenMode::class.java, object : UENetworkResult<FullScreenMode> {
            override fun onSuccess(obj: FullScreenMode?) {
                if (obj?.code == 1 && obj.data != null) {
                    UELogger.i("FullScreen Video Update AdInfo succeed,Next ${obj.data.platform}")
                    block(obj.data.platform, obj.data.ad_id)
                } else {
                    UELogger.e("FullScreen Video Update AdInfo failed: ${obj?.code} msg-${obj?.msg}")
                    // retryCount is reset by loadFullVideo, so each load retries at most
                    // retryFrequency (2) times.
                    if (retryCount < retryFrequency) {
                        UELogger.w("Server Exception: ${obj?.code} msg:${obj?.msg} Start retry Num-${retryCount}")
                        // refreshAdInfo re-enters checkPlatform with the same errorP. retryCount
                        // rises after the new request starts, so with retryFrequency 2, counts 0
                        // and 1 retry and the third failure reaches the else branch.
                        refreshAdInfo(errorP) { platform, adID ->
                            when (platform) {
                                1 -> mTTFullVideo.loadAd(adID)
                                2 -> mTXFullVideo.loadAd(adID)
                                else -> UELogger.e("Somethings ERROR, Unknown Platform!!")
                            }
                        }
                        retryCount++
                    } else {
                        // A cached platform with no prior error means showVideoAd already loaded
                        // the cached ad, so a failed refresh is not reported; for example, cached
                        // 1 with errorP 0 returns silently.
                        if (SpUtils.getInt(mContext, "fullScreen_video_last_platform") != 0 && errorP == 0) {
                            return
                        }
                        mListener.onError(obj?.code, obj?.msg)
                    }
                }
            }

            override fun onFailed(errorCode: Int, throwable: Exception?) {

                UELogger.e("FullScreen Video: " +
                        "request failed!! See: errorCode: $errorCode")
                if (retryCount < retryFrequency) {
                    UELogger.w("Server Exception: $errorCode Start retry Num-${retryCount}")
                    refreshAdInfo(errorP) { platform, adID ->
                        when (platform) {
                            1 -> mTTFullVideo.loadAd(adID)
                            2 -> mTXFullVideo.loadAd(adID)
                            else -> UELogger.e("Somethings ERROR, Unknown Platform!!")
                        }
                    }
                    retryCount++
                } else if (SpUtils.getInt(mContext, "fullScreen_video_last_platform") == 0 || errorP != 0) {
                    mListener.onError(errorCode, "出现网络问题，详细见Log")
                }
                throwable?.printStackTrace()

            }

        })

    }

    /**
     * The condition is read before saveInt, so it sees the previous cache. isFirst fires only when
     * nothing was cached or after an error; otherwise the new result is only stored for the next
     * load.
     */
    private fun refreshAdInfo(errorP: Int = 0, isFirst: (Int, String) -> Unit) {
        checkPlatform(errorP) { platform, adID ->
            if (SpUtils.getInt(mContext, "fullScreen_video_last_platform") == 0 || errorP != 0) {
                isFirst(platform, adID)
            }
            // An unknown platform such as 3 is saved as 0 and no ID is stored, so the next load
            // waits for the server again.
            SpUtils.saveInt(mContext, "fullScreen_video_last_platform", if (platform == 1 || platform == 2) platform else 0)
            when (platform) {
                1 -> SpUtils.saveString(mContext, "csj_fullScreen_video_id", adID)
                2 -> SpUtils.saveString(mContext, "gdt_fullScreen_video_id", adID)
                else -> {
                    UELogger.e("Somethings ERROR, Failed To Load Ad!! ")
                    return@checkPlatform
                }
            }
        }
    }

    private fun showVideoAd() {
        // With cache 0, nothing loads here and the refresh below loads the server's answer.
        when (SpUtils.getInt(mContext, "fullScreen_video_last_platform")) {
            0 -> UELogger.i("No Caches Start request Ad")
            1 -> mTTFullVideo.loadAd(SpUtils.getString(mContext, "csj_fullScreen_video_id")!!)
            2 -> mTXFullVideo.loadAd(SpUtils.getString(mContext, "gdt_fullScreen_video_id")!!)
            else -> UELogger.e("Somethings ERROR, Unknown Platform!!")
        }
        // Runs every time; when a platform was cached, it only updates the stored platform and ID.
        refreshAdInfo { platform, adID ->
            when (platform) {
                1 -> mTTFullVideo.loadAd(adID)
                2 -> mTXFullVideo.loadAd(adID)
                else -> UELogger.e("Somethings ERROR, Unknown Platform!!")
            }
        }
    }

    fun loadFullVideo(listener: FullVideoListener) {
        EffectiveConfirm.confirm(isSetConfig, "UEAd:  Please Invoke the Method 'setVideoConfig' First!! ")
        mListener = listener
        // Gives each load call a fresh retry budget.
        retryCount = 0
        // a cached platform is dropped when the orientation changed since the last load
        if (SpUtils.getInt(mContext, "fullScreen_video_last_orientation") == 1 &&
                mConfig.orientation == 2) {
            SpUtils.saveInt(mContext, "fullScreen_video_last_platform", 0)
        } else if (SpUtils.getInt(mContext, "fullScreen_video_last_orientation") == 2 &&
                mConfig.orientation == 1) {
            SpUtils.saveInt(mContext, "fullScreen_video_last_platform", 0)
        }
        mTTFullVideo.setConfig(mContext, mConfig, mListener, bindEventListener())
        mTXFullVideo.setConfig(mContext, mConfig, mListener, bindEventListener())
        // Only orientations 1 and 2 are saved; any other value keeps the previous one for the next
        // comparison.
        when (mConfig.orientation) {
            1 -> SpUtils.saveInt(mContext, "fullScreen_video_last_orientation", 1)
            2 -> SpUtils.saveInt(mContext, "fullScreen_video_last_orientation", 2)
        }
        showVideoAd()
    }

    /**
     * Only the mTXFullVideo loader receives the download confirmation listener.
     */
    fun setDownloadConfirmListener(downloadListener: UEDownloadConfirmListener) {
        mTXFullVideo.setDownloadListener(downloadListener)
    }

    /**
     * Returns this so loadFullVideo can be chained.
     */
    fun setVideoConfig(context: Activity, config: AdPlacement): FullVideoAd {
        mContext = context
        mConfig = config
        isSetConfig = true
        return this
    }

    /**
     * Calls show on both loaders without checking which platform was loaded.
     */
    fun show() {
        mTTFullVideo.show()
        mTXFullVideo.show()
    }
}
