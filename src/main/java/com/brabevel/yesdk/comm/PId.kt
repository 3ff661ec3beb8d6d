package com.brabevel.yesdk.comm

/** The ad server's paths for refreshing a slot, the SDK's start and the house (custom) ads. */
object PId {
    const val bannerRefresh = "ad/api/banner"
    const val nativeRefresh = "ad/api/stream"
    const val streamRefresh = "ad/api/screen"
    const val firstCertainRefresh = "ad/api/screen"
    const val fullscreenRefresh = "ad/api/full_screen"
    const val splashRefresh = "ad/api/opening"
    const val appInit = "ad/api/init"
    const val customAd = "ad/api/customAd"
}
