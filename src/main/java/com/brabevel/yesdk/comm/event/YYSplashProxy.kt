/*
 * Defines the contract for splash ad backends. Configuration and listeners are set first, then
 * startLoad receives the id and the view group the ad is placed into.
 */
package com.brabevel.yesdk.comm.event

import android.app.Activity
import android.view.ViewGroup
import com.brabevel.yesdk.business.AdPlacement
import com.brabevel.yesdk.listener.SplashListener
import com.brabevel.yesdk.listener.UEDownloadConfirmListener

interface YYSplashProxy {
    fun setConfig(context: Activity, adPlacement: AdPlacement)

    fun setListener(adListener: SplashListener, eventListener: UEInternalEventListener)

    /**
     * 设置下载确认回调
     */
    fun setDownloadConfirmListener(downloadListener: UEDownloadConfirmListener) {

    }

    /**
     * The caller supplies the container, so the backend does not create its own host view.
     */
    fun startLoad(id: String?, container: ViewGroup)

    /**
     * SDK内部事件监听
     */
    interface UEInternalEventListener {

        fun onError(from: Int)
    }
}
