/*
 * Card record decoded by Moshi; every field except contactinfo must arrive present and non-null,
 * or decoding fails.
 */
package com.fenvolin.code.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ICCardInfo(
    val bindFlag: String,
    val detailname: String,
    val idcardno: String,
    val name: String,
    val oddfarelasttime: String,
    val contactinfo: String?,
    val outid: String
)
