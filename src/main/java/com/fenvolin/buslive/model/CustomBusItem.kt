/*
 * Moshi-decoded point with non-null coordinates, type and order, where only stopName may be null.
 */
package com.fenvolin.buslive.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomBusItem(
    val lat: Double,
    val lng: Double,
    val type: Int,
    val order: Int,
    val stopName: String?,
)
