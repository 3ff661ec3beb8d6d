/*
 * Holds one bus's live position and arrival data, read from JSON by a Moshi-generated adapter, and
 * defines the order in which buses sort.
 */
package com.fenvolin.buslive.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BusLive(
    var busNo: String? = null,
    var arrived: Int = -1,
    var busOrder: Int = -1,
    var busId: String? = null,
    var longitude: Double = 0.0,
    var latitude: Double = 0.0,
    var busType: String? = null,
    var preTime: Int? = null
) : Comparable<BusLive>, Serializable {

    /**
     * An ascending sort puts the higher busOrder first, so 5 comes before 3, and at equal busOrder
     * puts arrived 1 before 0.
     */
    override fun compareTo(other: BusLive): Int {
        if (busOrder == other.busOrder) {
            return if (arrived < other.arrived) {
                1
            } else if (arrived == other.arrived) {
                0
            } else {
                -1
            }
        } else if (busOrder < other.busOrder) {
            return 1
        }
        return -1
    }

    /**
     * The default of -1 counts as not arrived.
     */
    fun asArrived(): Boolean {
        return arrived == 1
    }
}
