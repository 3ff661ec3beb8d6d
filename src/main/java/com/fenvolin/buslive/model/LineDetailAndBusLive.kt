/*
 * Mutable bundle of a line's detail, its live buses and its plans; it has no Moshi annotation, and
 * every part starts as null.
 */
package com.fenvolin.buslive.model

data class LineDetailAndBusLive(
    var lineDetail: LineDetailResponse? = null,
    var lineBusLive: List<BusLive>? = null,
    var linePlans: List<String>? = null,
)
