/*
 * Payment response parsed by Moshi; orderStr is typed Any?, so any JSON value is accepted.
 */
package com.fenvolin.taiyuanAndroid0351.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderPayResp(
    val orderStr: Any? = null,
    val tradeNo: String? = null
)
