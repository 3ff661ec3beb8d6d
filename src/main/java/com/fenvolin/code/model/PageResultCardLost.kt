package com.fenvolin.code.model

import ac.g_2

/**
 * All fields default to null, so records may be null rather than an empty list.
 */
@g_2(generateAdapter = true)
data class PageResultCardLost(
    val current: Long? = null,
    val pages: Long? = null,
    val records: List<CardLost>? = null,
    val size: Long? = null,
    val total: Long? = null
)
