/*
 * Models a reward ad reply whose data is declared non-null, unlike the other ad replies.
 */
package com.brabevel.yesdk.comm.bean

data class RewardMode(
    val code: Int,
    val data: RewardMode.Data,
    val msg: String) {
    data class Data(
        val ad_id: String,
        val ad_type: Int,
        val app_id: String,
        val platform: Int)
}
