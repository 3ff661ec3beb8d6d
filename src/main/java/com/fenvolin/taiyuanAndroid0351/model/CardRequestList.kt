package com.fenvolin.taiyuanAndroid0351.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param cardrequestList 报文下发
 */
@JsonClass(generateAdapter = true)
data class CardRequestList(
    @Json(name = "cardrequest_list") val cardrequestList: List<String>? = null
)
