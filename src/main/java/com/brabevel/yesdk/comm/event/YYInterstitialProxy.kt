/*
 * Defines the contract for interstitial ad backends. setConfig hands over the activity, placement,
 * public listener and internal error listener, loadAd requests the ad, show displays it once
 * loaded, and destroy releases it.
 */
package com.brabevel.yesdk.comm.event

import android.app.Activity
import com.qq.e.ads.cfg.VideoOption
import com.brabevel.yesdk.business.AdPlacement
import com.brabevel.yesdk.listener.InterstitialAdListener
import com.brabevel.yesdk.listener.InterstitialMediaListener
import com.brabevel.yesdk.listener.UEDownloadConfirmListener

interface YYInterstitialProxy {
    /**
     * 设置配置器
     *
     * @param option      视频插屏设置类
     */
    fun setConfig(
        context: Activity, adPlacement: AdPlacement, option: VideoOption,
        adListener: InterstitialAdListener, event: UEInternalEventListener
    ) {

    }

    /**
     * This is the only setConfig without a default body, so every implementation must store its
     * context and listeners here. The VideoOption overload does nothing unless a backend overrides
     * it.
     */
    fun setConfig(
        context: Activity, adPlacement: AdPlacement,
        adListener: InterstitialAdListener, event: UEInternalEventListener
    )

    /**
     * Defaults to a no-op, so backends without media events can ignore it.
     */
    fun setMediaListener(interstitialMediaListener: InterstitialMediaListener) {

    }

    fun setDownloadConfirmListener(downloadListener: UEDownloadConfirmListener) {

    }

    /**
     * Should follow setConfig, because implementations use the stored context and listeners when
     * loading.
     */
    fun loadAd(id: String)
    fun show()
    fun destroy()

    /**
     * SDK内部事件监听
     */
    interface UEInternalEventListener {

        fun onError(from: Int)
    }
}
