/*
 * Chained setters gather app-level ad settings: app id, app name, channel, debug mode and
 * multi-process support. build() packs them into a YOUEAdConfig and also stores it in config.
 * Unset values keep their defaults, which are empty id and name, channel 5, and both flags false.
 */
package com.brabevel.yesdk.business

class YOUEAdManager {

    private var isDeBug = false
    private var isMultiProcess = false
    private var appId: String = ""
    private var appName: String = ""
    private var mChannel: Int = 5

    private lateinit var config: YOUEAdConfig

    fun setChannel(channel: Int): YOUEAdManager {
        this.mChannel = channel
        return this
    }

    // 是否支持多进程
    fun supportMultiProcess(multiProcess: Boolean): YOUEAdManager {
        this.isMultiProcess = multiProcess
        return this
    }

    fun appId(key: String): YOUEAdManager {
        this.appId = key
        return this
    }

    fun appName(name: String): YOUEAdManager {
        this.appName = name
        return this
    }

    fun deBug(isDeBug: Boolean): YOUEAdManager {
        this.isDeBug = isDeBug
        return this
    }

    fun build(): YOUEAdConfig {
        // The arguments follow the YOUEAdConfig constructor order, and every build replaces the
        // stored config.
        config = YOUEAdConfig(appId, appName, mChannel, isDeBug, isMultiProcess)
        return config
    }
}
