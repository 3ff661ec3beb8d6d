package com.fenvolin.taiyuanAndroid0351.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 交易费核心计算返回模型
 */
@JsonClass(generateAdapter = true)
data class CardRechargeResp(
    /**
     * 返回报文列表(下发给手机)
     */
    @Json(name = "cardrequest_list") val cardrequestList: List<String>? = null,

    /**
     * 操作日期
     */
    val opdt: String? = null,

    /**
     * 方案id
     */
    val planid: String? = null
)
