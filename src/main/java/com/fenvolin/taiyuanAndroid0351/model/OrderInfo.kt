/*
 * Moshi-generated adapter parses an order response; any field missing from the JSON stays null.
 */
package com.fenvolin.taiyuanAndroid0351.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderInfo(
    val message: String? = null,
    val opfare: String? = null,
    val statusCode: String? = null,
    val tradeNo: String? = null
)
