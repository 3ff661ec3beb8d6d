/*
 * Certificate fields decoded by a generated Moshi adapter; any absent JSON field keeps its
 * default.
 */
package com.fenvolin.common.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CertData(
        val certNo: String? = null,
        val channelUserId: String? = null,
        val certName: String? = null,
        val cert: Boolean = false
)
