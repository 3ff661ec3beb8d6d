package com.fenvolin.taiyuanAndroid0351.model

import com.squareup.moshi.JsonClass

/**
 *  @param cardrequest_list 请求报文
 *  @param opfare 订单金额
 */
@JsonClass(generateAdapter = true)
data class CardInitResp(
    val cardrequest_list: List<String>? = null,
    val opfare: String? = null
)
