package org.bridato.zyhmetrosdk.bean

/**
 * One station, with its number and name defaulting to empty.
 */
data class Stations(
    val stationNo: String = "", //站点号
    val stationName: String = "", //站点名
)
