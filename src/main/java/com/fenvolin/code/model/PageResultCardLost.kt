/*
 * One page of CardLost records with its paging counters; any field missing from the JSON decodes
 * as null.
 */
package com.fenvolin.code.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageResultCardLost(
    val current: Long? = null,
    val pages: Long? = null,
    val records: List<CardLost>? = null,
    val size: Long? = null,
    val total: Long? = null
)
