/*
 * Describes one bus found by a search, with its line and map position.
 */
package com.fenvolin.buslive.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class SearchCarModel(
    var lineId: String? = null,
    var lineName: String? = null,
    var busNo: String? = null,
    var busId: String? = null,
    var longitude: Double,
    var latitude: Double
) : Serializable
