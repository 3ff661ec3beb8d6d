package org.bridato.zyhmetrosdk.bean

/**
 * One line, with its number, its name and its nullable station list.
 */
data class StationListBean(
    val lineNo: String = "", //线路号
    val lineName: String = "", //线路名
    val stations: ArrayList<Stations>? = null
)
