/*
 * Immutable Moshi record holding rid, city code and line name, an enabled flag and its points; no
 * field has a default.
 */
package com.fenvolin.buslive.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetByRidData(
        val rid: String,
        val cityCode: String,
        val lineName: String,
        val enable: Boolean,
        val points: List<CustomBusItem>
)
