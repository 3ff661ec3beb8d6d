/*
 * Moshi's generated adapter reads a bus's planned trip: its plan number, bus, and start and end
 * times kept as strings.
 */
package com.fenvolin.buslive.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PlanTime(
    val busId: String? = null,
    val planStartTime: String? = null,
    val planNo: Int = 0,
    val busNo: String? = null,
    val planEndTime: String? = null
) : Serializable
