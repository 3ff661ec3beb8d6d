package com.fenvolin.buslive.model

import ac.e_2
import ac.g_2

/**
 * Both ids are nullable with null defaults, so a bare FavoriteLine() can be built.
 */
@g_2(generateAdapter = true)
data class FavoriteLine(
    @e_2(name = "l")
    var lineId: String? = null,
    @e_2(name = "s")
    var stationId: String? = null
)
