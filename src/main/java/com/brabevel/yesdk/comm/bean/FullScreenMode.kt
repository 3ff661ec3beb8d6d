/*
 * Response shape: code, non-null msg and nullable Data with the same four fields as the other ad
 * modes, ordered differently.
 */
package com.brabevel.yesdk.comm.bean

data class FullScreenMode(
    val code: Int,
    val `data`: Data?,
    val msg: String
) {
    data class Data(
        val app_id: String,
        // app_id
        val ad_id: String,
        // 广告唯一编码（广告刷新）
        val platform: Int,
        // 广告来源
        val ad_type: Int
        // 广告类型
    )
}
