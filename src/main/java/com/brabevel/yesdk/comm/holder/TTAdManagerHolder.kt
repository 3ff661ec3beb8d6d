/*
 * Initialises a second ad SDK once per process, from the app's config and an id. It then gives
 * access to that SDK's ad manager.
 */
package com.brabevel.yesdk.comm.holder

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.brabevel.yesdk.business.YOUEAdConfig
import com.brabevel.yesdk.utils.UELogger

internal object TTAdManagerHolder {

    private var _sInit = false

    /**
     * Maps the shared config onto the SDK builder: the app name, debug flag and multi-process flag
     * come from the config, and the other options are fixed.
     */
    private fun buildConfig(config: YOUEAdConfig, id: String): TTAdConfig {
        return TTAdConfig.Builder()
            .appId(id)
            .appName(config.appName)
            .useTextureView(true) //使用TextureView控件播放视频
            .allowShowNotify(true) //是否允许sdk展示通知栏提示
            .debug(config.isDeBug)
            .directDownloadNetworkType(4) //允许直接下载的网络状态集合
            .supportMultiProcess(config.isMultiProcess)
            .needClearTaskReset()
            .build()
    }

    private fun doInit(context: Context, config: YOUEAdConfig, id: String) {
        if (!_sInit) {
            UELogger.i("c Module Start Loading")
            // The config is built on each first-time attempt. After success, later calls skip both
            // building and init.
            TTAdSdk.init(context, buildConfig(config, id))
            _sInit = true
        }
    }

    fun init(context: Context, config: YOUEAdConfig, id: String?) {
        // A null or blank id leaves the SDK uninitialised, so isInit reports false.
        if (id.isNullOrBlank()) return
        doInit(context, config, id)
    }

    /**
     * Fetches the manager straight from the SDK without checking isInit, so callers should check
     * isInit first.
     */
    fun get(): TTAdManager = TTAdSdk.getAdManager()

    val isInit: Boolean
        get() = _sInit
}
