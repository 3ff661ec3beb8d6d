package com.fenvolin.buslive.model

import ac.g_2

/**
 * Unlike the other models, coordinates and type are non-null; only stopName may be null.
 */
@g_2(generateAdapter = true)
data class CustomBusItem(
    val lat: Double,
    val lng: Double,
    val type: Int,
    val order: Int,
    val stopName: String?,
)
