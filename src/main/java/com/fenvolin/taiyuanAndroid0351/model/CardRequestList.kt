package com.fenvolin.taiyuanAndroid0351.model

import com.squareup.moshi.JsonClass

/**
 * @param cardrequest_list 报文下发
 */
@JsonClass(generateAdapter = true)
data class CardRequestList(
    val cardrequest_list: List<String>? = null
)
