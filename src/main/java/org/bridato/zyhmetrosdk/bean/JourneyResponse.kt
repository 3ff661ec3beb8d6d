/*
 * One page of trip records, with anomaly and finished trips split into separate nullable lists.
 */
package org.bridato.zyhmetrosdk.bean

data class JourneyResponse(
    val more: Boolean = false,
    val page: Int = -1,
    val pageSize: Int = -1,
    val totalRecords: Int = -1,
    val anomalyTrips: ArrayList<JourneyList>? = null,
    val finishTrips: ArrayList<JourneyList>? = null
)
