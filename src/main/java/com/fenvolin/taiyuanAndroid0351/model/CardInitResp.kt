package com.fenvolin.taiyuanAndroid0351.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *  @param cardrequestList 请求报文
 *  @param opfare 订单金额
 */
@JsonClass(generateAdapter = true)
data class CardInitResp(
    @Json(name = "cardrequest_list") val cardrequestList: List<String>? = null,
    val opfare: String? = null
)
