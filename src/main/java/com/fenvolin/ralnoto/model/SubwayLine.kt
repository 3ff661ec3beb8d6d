/*
 * Gives each subway line a hex display color, a name keyword and two drawable icons. matchSubLine
 * turns a step name into one of these entries by searching it for a line digit or the airport
 * keyword.
 */
package com.fenvolin.ralnoto.model

import com.fenvolin.ralnoto.R

enum class SubwayLine(var color: String, var keyword: String, var imgRes: Int = 0, var roundImgRes: Int = 0) {
    LINE1("#008CD3", "1", R.drawable.icon_subway, R.drawable.icon_round_subway),
    LINE2("#CB1732", "2", R.drawable.icon_subway2, R.drawable.icon_round_subway2),
    LINE3("#C265A4", "3", R.drawable.icon_subway3, R.drawable.icon_round_subway3),
    LINE4("#38B09E", "4", R.drawable.icon_subway4, R.drawable.icon_round_subway4),
    LINE5("#C4D700", "5", R.drawable.icon_subway5, R.drawable.icon_round_subway5),
    LINE6("#757CBB", "6", R.drawable.icon_subway6, R.drawable.icon_round_subway6),
    LINE9("#FFA512", "9", R.drawable.icon_subway9, R.drawable.icon_round_subway9),
    LINE_AIRPORT("#00C6DD", "机场", R.drawable.icon_subway_airport, R.drawable.icon_round_subway_airport);

    companion object {
        /**
         * Checks run top to bottom and the first hit wins. A name containing "10" matches LINE1
         * because it contains "1". An airport name that also holds a digit matches that digit's
         * line first. A name with none of the keywords falls back to LINE1.
         */
        fun matchSubLine(stepName: String): SubwayLine {
            return when {
                stepName.contains("1") -> LINE1
                stepName.contains("2") -> LINE2
                stepName.contains("3") -> LINE3
                stepName.contains("4") -> LINE4
                stepName.contains("5") -> LINE5
                stepName.contains("6") -> LINE6
                stepName.contains("9") -> LINE9
                stepName.contains("机场") -> LINE_AIRPORT
                else -> LINE1
            }
        }
    }
}
