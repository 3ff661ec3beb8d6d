/*
 * Mutable holder for one bus entry, marked for a Moshi JSON adapter; every field is nullable text
 * except the Int state, and distance starts as an empty string.
 */
package com.fenvolin.buslive.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ForecastBus(
    var busId: String? = null,
    var busType: String? = null,
    var busOrder: String? = null,
    var arrived: String? = null,
    var longitude: String? = null,
    var latitude: String? = null,
    var preTime: String? = null,
    var rate: String? = null,
    var distance: String? = "",
    var state: Int? = null
)
