/*
 * Response shape: integer code, nullable msg, and nullable Data holding ad, app and platform
 * values as plain fields.
 */
package com.brabevel.yesdk.comm.bean

data class DrawStreamMode(
    val code: Int,
    val data: Data?,
    val msg: String?
) {
    data class Data(
        val ad_id: String,
        // 下次请求广告调用码
        val ad_type: Int,
        // 下次请求ad_type 广告类型
        val app_id: String,
        // 下次请求app_id
        val platform: Int
        // 广告来源
    )
}
