/*
 * Models a splash ad reply with a code, a message and an optional Data.
 */
package com.brabevel.yesdk.comm.bean

data class SplashAdMode(
    val code: Int,
    val data: SplashAdMode.Data?,
    val msg: String) {
    /**
     * Holds the app and ad identifiers plus numeric platform and type codes.
     */
    data class Data(val ad_id: String,
                    val ad_type: Int,
                    val app_id: String,
                    val platform: Int)
}
