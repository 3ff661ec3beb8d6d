/*
 * Binds one line's detail JSON to the bus-live models: the base line, its stops, its live buses
 * and its planned times. Each is renamed from its JSON field and stays null when that field is
 * absent.
 */
package com.fenvolin.ralnoto.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.fenvolin.buslive.model.BusLine
import com.fenvolin.buslive.model.BusLive
import com.fenvolin.buslive.model.BusStop
import com.fenvolin.buslive.model.PlanTime

@JsonClass(generateAdapter = true)
data class LineDetailResponse(
        @Json(name = "lineDetailBaseDto")
        var line: BusLine? = null,
        @Json(name = "stopDetailList")
        var stations: List<BusStop>? = null,
        @Json(name = "lineBusDtoList")
        var busInfo: List<BusLive>? = null,
        @Json(name = "planList")
        var planList: List<PlanTime>?=null
)
