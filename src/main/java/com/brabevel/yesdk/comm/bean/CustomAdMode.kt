/*
 * Response shape: code, nullable msg and nullable Data giving material file, optional link and
 * jump way.
 */
package com.brabevel.yesdk.comm.bean

data class CustomAdMode(
    val code: Int,
    val data: Data?,
    val msg: String?
) {
    data class Data(
        val ad_file: String,
            // 广告素材地址
        val ad_link: String?,
            // 广告跳转地址
        val jump_way: Int
            //  广告点击跳转方式
    )
}
