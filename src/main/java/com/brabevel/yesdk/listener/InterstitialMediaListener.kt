package com.brabevel.yesdk.listener

import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener

/** The video events of a video interstitial, as the GDT network reports them. */
interface InterstitialMediaListener : UnifiedInterstitialMediaListener
