package com.fenvolin.bicycle.model

import com.squareup.moshi.JsonClass

/**
 * The rider's bicycle card; cardStatus "1" means opened (deposit paid).
 */
@JsonClass(generateAdapter = true)
data class CardInfo(
    val amount: Int? = null,
    val cardNumber: String? = null,
    val cardStatus: String? = null,
    val cardType: String? = null,
    val createTime: String? = null,
)
