/*
 * Record of a reported lost card, with holder, status and timing fields, all nullable strings
 * defaulting to null; Moshi generates its JSON adapter and Serializable lets Java serialization
 * write it whole.
 */
package com.fenvolin.code.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CardLost(
    val cardNo: String? = null,
    val cardType: String? = null,
    val createTime: String? = null,
    val id: String? = null,
    val idNo: String? = null,
    val name: String? = null,
    val replacedStatus: String? = null,
    val status: String? = null,
    val updateTime: String? = null,
    val userId: String? = null,
    val lastOrderNo: String? = null,
    val lostTime: String? = null,
): Serializable
