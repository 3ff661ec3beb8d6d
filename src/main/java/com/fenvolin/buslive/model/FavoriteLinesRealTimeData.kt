package com.fenvolin.buslive.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Real-time data of one favourite (reminded) line at its stop, as the favourite-lines endpoint
 * returns it; FavoriteLinesRealTimeDataJsonAdapter maps the JSON names.
 */
@JsonClass(generateAdapter = true)
class FavoriteLinesRealTimeData {
    @Json(name = "endStop")
    var endStation: String? = null
    @Json(name = "lastHour")
    var endTime: String? = null
    var latitude: Double = 0.0
    var lineId: String? = null
    var lineName: String? = null
    var longitude: Double = 0.0
    @Json(name = "nextNearBus")
    var nextStopsFromCurrentStation: Int = 0
    var preTime: Int = 0
    var price: String? = null
    var rate: String? = null
    @Json(name = "startStop")
    var startStation: String? = null
    @Json(name = "earlyHour")
    var startTime: String? = null
    @Json(name = "stopId")
    var stationId: String? = null
    @Json(name = "stopName")
    var stationName: String? = null
    @Json(name = "nearBus")
    var stopsFromCurrentStation: Int = 0
}
