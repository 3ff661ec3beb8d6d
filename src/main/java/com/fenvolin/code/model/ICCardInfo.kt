package com.fenvolin.code.model

import ac.g_2

/**
 * Every field but contactinfo is non-null with no default, so each must be supplied.
 */
@g_2(generateAdapter = true)
data class ICCardInfo(
    val bindFlag: String,
    val detailname: String,
    val idcardno: String,
    val name: String,
    val oddfarelasttime: String,
    val contactinfo: String?,
    val outid: String
)
