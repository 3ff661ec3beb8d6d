/*
 * Card binding record read from JSON through a Moshi-generated adapter, with every field nullable
 * and defaulting to null.
 */
package com.fenvolin.code.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BindCardInfo(
    val outId: String? = null,
    val createTime: String? = null,
    val bindTime: String? = null,
    val lostTime: String? = null,
    val cardTypeName: String? = null
)
