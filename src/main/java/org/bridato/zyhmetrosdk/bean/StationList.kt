/*
 * Holds the nullable list of lines from the station query.
 */
package org.bridato.zyhmetrosdk.bean

data class StationList(
    val stationList: ArrayList<StationListBean>? = null,
)
