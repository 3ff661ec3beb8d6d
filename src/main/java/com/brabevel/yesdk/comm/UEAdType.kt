package com.brabevel.yesdk.comm

/** The ad_type values the ad server knows; a splash request sends "1". */
object UEAdType {
    const val SPLASH = "1"
    const val BANNER = "2"
    const val INTERACTIVE = "3"
    const val FULL_INTERSTITIAL = "4"
    const val NATIVE = "5"
}
