/*
 * Declares what a banner ad backend must provide. A caller stores the activity and placement with
 * setConfig, wires the public and internal callbacks, then calls startLoad and later destroy.
 * Setters that have empty bodies are optional for implementers.
 */
package com.brabevel.yesdk.comm.event

import android.app.Activity
import com.brabevel.yesdk.business.AdPlacement
import com.brabevel.yesdk.listener.BannerAdListener
import com.brabevel.yesdk.listener.UEDownloadConfirmListener

interface YYBannerProxy {

    fun setConfig(context: Activity, adPlacement: AdPlacement)

    /**
     * 设置标准回调
     */
    fun setListener(adListener: BannerAdListener) {

    }

    /**
     * 设置内部回调
     */
    fun setListener(adListener: BannerAdListener, eventListener: UEInternalEventListener)

    /**
     * 设置下载确认回调
     */
    fun setDownloadConfirmListener(downloadListener: UEDownloadConfirmListener) {

    }

    fun startLoad(id: String?)

    fun destroy()

    /**
     * SDK内部事件监听
     */
    interface UEInternalEventListener {

        // Lets a backend report an integer code back to the SDK, apart from the public banner
        // listener.
        fun onError(from: Int)
    }
}
