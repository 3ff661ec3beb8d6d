/*
 * Loads a custom splash ad from the SDK's own server and shows it in the caller's container. The
 * caller must call setConfig, then setListener, then startLoad, since these fill the lateinit
 * fields that later steps read. startLoad configures the view from the placement, checks the id
 * and sends a POST request. A good response goes to the view, which is put into the container and
 * has its size checked. Every failure goes to SplashListener.onError.
 */
package com.brabevel.yesdk.comm.platform.yy

import android.app.Activity
import android.view.ViewGroup
import com.brabevel.yesdk.business.AdPlacement
import com.brabevel.yesdk.comm.UERepository
import com.brabevel.yesdk.comm.bean.CustomAdMode
import com.brabevel.yesdk.comm.core.listener.YYCoreSplashListener
import com.brabevel.yesdk.comm.core.view.YYSplashView
import com.brabevel.yesdk.comm.event.UENetworkResult
import com.brabevel.yesdk.comm.event.YYSplashProxy
import com.brabevel.yesdk.listener.SplashListener
import com.brabevel.yesdk.listener.UEDownloadConfirmListener
import com.brabevel.yesdk.utils.AppUtils
import com.brabevel.yesdk.utils.SpUtils
import com.brabevel.yesdk.utils.UELogger
import com.brabevel.yesdk.utils.YYUIUtils

/**
 * 开屏实现类
 */
internal class YYSplash : YYSplashProxy {
    private lateinit var mContext: Activity
    private lateinit var madListener: SplashListener
    private lateinit var mContainer: ViewGroup
    private lateinit var mEventListener: YYSplashProxy.UEInternalEventListener
    private lateinit var madPlacement: AdPlacement
    /**
     * Created on first use with mContext, so setConfig must run first; startLoad is the first
     * place it is read.
     */
    private val splashView: YYCoreSplashListener by lazy {
        YYSplashView(mContext)
    }

    private fun getSplashAdContent(adID: String) {
        // The app id must already be saved under YOUE_ID; if it is absent, the !! throws before
        // any request is sent.
        val mYouEId = SpUtils.getString(mContext, SpUtils.YOUE_ID)!!
        UERepository.getObject(
            "POST",
            "ad/api/customAd",
            hashMapOf(
                "app_id" to mYouEId,
                "ad_id" to adID,
                "package_name" to AppUtils.getPackageName(mContext),
                "app_type" to "Android",
                "ad_type" to "1"
            ),
            CustomAdMode::class.java,
            object : UENetworkResult<CustomAdMode> {
                override fun onFailed(code: Int, e: Exception?) {
                    madListener.onError(code, "HTTP ERROR LOAD AD FAILED")
                    e?.printStackTrace()
                }

                override fun onSuccess(data: CustomAdMode?) {
                    // A response counts only when it is present, has code 1 and has a data block.
                    // Otherwise the server's code and msg go to the listener, and both are null
                    // when the body itself is missing.
                    if (data == null || data.code != 1 || data.data == null) {
                        madListener.onError(data?.code, data?.msg)
                    } else {
                        splashView.setListener(madListener)
                        splashView.loadResource(
                            data.data!!.ad_file,
                            data.data!!.ad_link,
                            data.data!!.jump_way
                        )
                        // The check is queued before the view is added; View.post defers it until
                        // the view is attached, so it does not read the zero size of a detached
                        // view.
                        verifySize()
                        mContainer.removeAllViews()
                        mContainer.addView(splashView.view)
                    }
                }

            }
        )
    }

    private fun verifySize() {
        val parentWidth = YYUIUtils.getScreenWidth(mContext)
        val parentHeight = YYUIUtils.getScreenHeight(mContext)
        splashView.view.post(
            object : Runnable {
                override fun run() {
                    val width = splashView.view.width
                    val hight = splashView.view.height
                    // Width must equal the screen width exactly, and height must be at least three
                    // quarters of the screen height. On a 1080x2340 screen, a 1080x1700 view fails
                    // because 1700 < 1755.
                    if (parentWidth != width || parentHeight * 0.75 > hight) {
                        // The listener gets the error and the log says why; nothing is thrown
                        // on the main thread.
                        madListener.onError(4003, "开屏广告位尺寸不合法")
                        UELogger.e("广告位尺寸不合法，请严格按照规定尺寸进行展示")
                    }
                }
            }
        )
    }

    override fun setConfig(context: Activity, adPlacement: AdPlacement) {
        mContext = context
        madPlacement = adPlacement
    }

    override fun setDownloadConfirmListener(downloadListener: UEDownloadConfirmListener) {
        super.setDownloadConfirmListener(downloadListener)
    }

    override fun setListener(
        adListener: SplashListener,
        eventListener: YYSplashProxy.UEInternalEventListener
    ) {
        madListener = adListener
        mEventListener = eventListener
    }

    override fun startLoad(adID: String?, container: ViewGroup) {
        mContainer = container
        // Skip and timeout settings are applied before the id check, so the view is created even
        // when the id is rejected.
        splashView.setConfig(madPlacement.isCustomSkip, madPlacement.adTimeOut)
        // A null or empty id is logged and reported to the listener.
        if (adID.isNullOrEmpty()) {
            UELogger.e("Something happened ,THE adID is null")
            madListener.onError(null, "THE adID is null")
            return
        }
        getSplashAdContent(adID)
    }
}
