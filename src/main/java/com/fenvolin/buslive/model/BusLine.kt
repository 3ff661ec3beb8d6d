package com.fenvolin.buslive.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * The JSON keys "direction" and "currentTime" fill reverseId and currentTime. Every other property
 * uses its own name.
 */
@JsonClass(generateAdapter = true)
data class BusLine(
    var lineId: String? = null,
    @Json(name = "direction")
    var reverseId: String? = null,
    var endStop: String? = null,
    var startStop: String? = null,
    var earlyHour: String? = null,
    var lastHour: String? = null,
    var price: String? = null,
    var lineName: String? = null,
    var startStationName: String? = null,
    @Json(name = "currentTime")
    var currentTime: String? = null,
    var mAsLast: Boolean = false,
    var lineNotice: String? = null,
) : Serializable {
    /**
     * The view type is 4 for the entry marked last and 1 for every other entry.
     */
    fun getItemType(): Int {
        return if (mAsLast) {
            4
        } else {
            1
        }
    }
}
