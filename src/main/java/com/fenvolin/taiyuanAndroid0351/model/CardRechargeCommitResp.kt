package com.fenvolin.taiyuanAndroid0351.model

import com.squareup.moshi.JsonClass

/**
 * 核心商户返回数据提交 返回模型
 */
@JsonClass(generateAdapter = true)
data class CardRechargeCommitResp(

    /**
     * 订单金额
     */
    val oddfare: String? = null,

    /**
     * 方案id
     */
    val planid: String? = null,

    /**
     * 圈存时间
     */
    val uploaddate: String? = null
)
