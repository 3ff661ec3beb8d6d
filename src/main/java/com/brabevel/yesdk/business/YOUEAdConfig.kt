package com.brabevel.yesdk.business

/**
 * 功能
 * 1. 组装广告配置
 */
data class YOUEAdConfig
/**
 * Only appId and appName are required. Channel defaults to 5 and both flags default to off.
 */
constructor(
        val appId: String, val appName: String,  val channel: Int = 5,
        val isDeBug: Boolean = false, val isMultiProcess: Boolean = false) {
    /**
     *  配置参数
     *  appId 渠道的广告id
     *  appName 当前app名称
     *  channel 广告渠道
     *  isDeBug 是否开启 debug模式
     *  isMultiProcess 是否支持多进程
     */
}
