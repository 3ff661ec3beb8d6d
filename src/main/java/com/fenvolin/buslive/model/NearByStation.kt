package com.fenvolin.buslive.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *
 *    desc   : 附近站点
 */
@JsonClass(generateAdapter = true)
data class NearByStation(
    @Json(name = "stopId")
    var stationId: String? = null,
    @Json(name = "stopName")
    var stationName: String? = null,
    var longitude: Double = 0.0,
    var latitude: Double = 0.0,
    @Json(name = "lineList")
    var stationLines: List<StationLineInfo>? = null,
)
