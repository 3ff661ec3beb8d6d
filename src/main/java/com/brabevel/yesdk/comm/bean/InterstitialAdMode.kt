/*
 * Models an interstitial ad reply in which both msg and data may be null.
 */
package com.brabevel.yesdk.comm.bean

data class InterstitialAdMode(
    val code: Int,
    val msg: String?,
    val data: InterstitialAdMode.Data?) {
    /**
     * Without annotations, Gson matches these snake_case names to JSON keys.
     */
    data class Data(val app_id: String,
                    val ad_id: String,
                    val platform: Int,
                    val ad_type: Int)
}
