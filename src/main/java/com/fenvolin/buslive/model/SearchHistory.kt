/*
 * Records one search the user made, as a line, station or POI chosen by type, with its position,
 * texts, time and count.
 */
package com.fenvolin.buslive.model

class SearchHistory {
    var id: String = ""
    var type = 0
    var latitude = 0.0
    var longitude = 0.0
    var title: String? = null
    var desc: String? = null
    var searchTime: Long = 0L
    var keyWord: String? = null
    var times: Int = 1
    var startTime: String? = null
    var endTime: String? = null
    var appKey: String? = null

    /**
     * These are the allowed values for type.
     */
    companion object {
        const val TYPE_LINE = 1
        const val TYPE_STATION = 2
        const val TYPE_POI = 3
    }
}
