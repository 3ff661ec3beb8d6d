package com.fenvolin.common.model

import com.squareup.moshi.JsonClass

import java.io.Serializable

/**
 *   公交卡数据
 */
@JsonClass(generateAdapter = true)
data class NfcCardInfo (
        //卡序列号
        var cardno: String? = null,
        var detailname: String? = null,
        var elecoddfare: String? = null,
        var name: String? = null,
        var outid: String? = null,
        var status: String? = null,
        var wallettype: String? = null
) : Serializable
