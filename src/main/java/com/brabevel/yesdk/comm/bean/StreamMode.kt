/*
 * Models a stream ad reply in which both data and msg may be null.
 */
package com.brabevel.yesdk.comm.bean

data class StreamMode(
    val code: Int,
    val data: StreamMode.Data?,
    val msg: String?) {
    data class Data(
        val ad_id: String,
        val ad_type: Int,
        val app_id: String,
        val platform: Int)
}
