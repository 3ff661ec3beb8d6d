/*
 * Turns one line's live data at a station, held separately for a positive and a negative
 * direction, into display strings, colour and drawable resource ids, and a small parameter map.
 * Each direction has a stop count from the current station and one from the next station, and that
 * count selects the output. Zero, -1, -2, -3 and -4 each map to a fixed status. Positive counts
 * are shown as a number of stops, prefixed by the minutes of the matching bus in the bus list when
 * one exists. Text comes from resources through BaseApp.appContext, so that context must be
 * available before any getter runs.
 */
package com.fenvolin.buslive.model

import android.text.TextUtils
import com.fenvolin.buslive.R
import com.fenvolin.common.base.BaseApp
import com.fenvolin.common.utils.TimeFormatUtils
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the JSON adapter for this class, so the property names are the JSON keys.
 */
@JsonClass(generateAdapter = true)
data class StationLineInfo (
    var earlyHour: String? = null,
    var lastHour: String? = null,
    var lineName: String? = null,
    var positiveLineId: String? = null,
    var positiveNextStationName: String? = null,//下一站
    var positiveEndStationName: String? = null,
    var positiveStopsFromCurrentStation: Int? = null,//距离当前站的站点数，正向
    var negativeLineId: String? = null,
    var negativeNextStationName: String? = null,//下一站
    var negativeEndStationName: String? = null,
    var negativeStopsFromCurrentStation: Int? = null,//距离当前站的站点数，负向
    var negativeBusList: List<BusTime>? = null,
    var positiveBusList: List<BusTime>? = null,
    var isPositiveCollect: Boolean = false,//是否收藏正向
    var isNegativeCollect: Boolean = false,//是否收藏负向
    var isCollected: Boolean = false,//是否收藏
    var positiveStopsFromNextStation: Int? = null,//距离下一站的站点数
    var negativeStopsFromNextStation: Int? = null,//距离下一站的站点数
    var positiveEarlyTime: String? = null,//最早时间
    var positiveLastTime: String? = null,//最晚时间
    var negativeEarlyTime: String? = null,//最早时间
    var negativeLastTime: String? = null,//最晚时间
    var negativePlans: String? = null,
    var positivePlans: String? = null,
) {

    /**
     * Picks which direction a collected item should show. If the item is collected with
     * isPositiveCollect set, the result is true. If only isNegativeCollect is set, it is false. In
     * every other case, collected or not, it depends only on whether positiveLineId is non-empty.
     */
    fun hasPositiveDirWithCollect(): Boolean {
        return if (isCollected) {
            if (isPositiveCollect) {
                true
            } else if (isNegativeCollect) {
                false
            } else {
                !TextUtils.isEmpty(positiveLineId)
            }
        } else {
            !TextUtils.isEmpty(positiveLineId)
        }
    }

    /**
     * A direction counts as present only when its line id is non-null and non-empty.
     */
    fun hasNegativeDir(): Boolean {
        return !TextUtils.isEmpty(negativeLineId)
    }

    fun hasPositiveDir(): Boolean {
        return !TextUtils.isEmpty(positiveLineId)
    }

    /**
     * A null count or one below -4 matches no branch and yields "暂无数据". For example, a count of 3
     * with a first bus whose preTime is 5 gives "5分钟 · 3站". The same count with an empty or null
     * list gives "3站".
     */
    fun getPositiveStopsFromCurrentStationText(): String {
        return when (positiveStopsFromCurrentStation) {
            0 -> {
                BaseApp.appContext.getString(R.string.arrived)
            }
            -1->{
                BaseApp.appContext.getString(R.string.arriving)
            }
            -2 -> {
                // A non-empty positivePlans is shown with "发车" appended. Otherwise the not_send_up
                // resource is used.
                return positivePlans.let {
                    if (it.isNullOrEmpty()) BaseApp.appContext.getString(R.string.not_send_up)
                    else "${it}发车"
                }
            }
            -3 -> {
                // With no plans, the text comes from checking the current time against
                // positiveEarlyTime and positiveLastTime. The !! throws if that check returns
                // null.
                return positivePlans.let {
                    if (it.isNullOrEmpty()) TimeFormatUtils.checkTimeRange(
                        System.currentTimeMillis(),
                        positiveEarlyTime,
                        positiveLastTime
                    )!!
                    else "${it}发车"
                }
            }
            -4->{
                return BaseApp.appContext.getString(R.string.operate_end)
            }
            in 1..Int.MAX_VALUE -> {
                return if (positiveBusList.isNullOrEmpty()) {
                    "$positiveStopsFromCurrentStation" + "站"
                } else {
                    "${positiveBusList!!.first().preTime}分钟 · $positiveStopsFromCurrentStation" + "站"
                }
            }
            else -> {
                "暂无数据"
            }
        }
    }

    /**
     * Describes the bus after the nearest one, so every result starts with "下辆 ". Unlike the
     * current-station text, the minutes come from the second entry of the bus list.
     */
    fun getPositiveStopsFromNextStationText(): String {
        return when (positiveStopsFromNextStation) {
            0 -> {
                "下辆 " + BaseApp.appContext.getString(R.string.arrived)
            }
            -1->{
                "下辆 " + BaseApp.appContext.getString(R.string.arriving)
            }
            -2 -> {
                "下辆 " + positivePlans.let {
                    // The same plans-or-resource choice as the current-station text, with "下辆 "
                    // prepended.
                    if (it.isNullOrEmpty()) BaseApp.appContext.getString(R.string.not_send_up)
                    else "${it}发车"
                }
            }
            -3 -> {
                "下辆 " + positivePlans.let {
                    // There is no !! here, so a null from checkTimeRange is concatenated rather
                    // than thrown.
                    if (it.isNullOrEmpty()) TimeFormatUtils.checkTimeRange(
                        System.currentTimeMillis(),
                        positiveEarlyTime,
                        positiveLastTime
                    )
                    else "${it}发车"
                }
            }
            -4->{
                "下辆 " + BaseApp.appContext.getString(R.string.operate_end)
            }
            in 1..Int.MAX_VALUE -> {
                // For example, a count of 2 with at least two buses, the second having preTime 8,
                // gives "下辆 8分钟 · 2站". With fewer than two buses it gives "下辆 2站".
                return "${if (positiveBusList?.getOrNull(1) != null) ("下辆 " + positiveBusList!![1].preTime.toString() + "分钟 · ") else "下辆 "}$positiveStopsFromNextStation" + "站"
            }
            else -> {
                "下辆 暂无数据"
            }
        }
    }

    /**
     * Mirrors the positive current-station text, but reads negativeStopsFromCurrentStation,
     * negativeBusList, negativePlans and the negative time range.
     */
    fun getNegativeStopsFromCurrentStationText(): String {
        return when (negativeStopsFromCurrentStation) {
            0 -> {
                BaseApp.appContext.getString(R.string.arrived)
            }
            -1->{
                BaseApp.appContext.getString(R.string.arriving)
            }
            -2 -> {
                return negativePlans.let {
                    if (it.isNullOrEmpty()) BaseApp.appContext.getString(R.string.not_send_up)
                    else "${it}发车"
                }
            }
            -3 -> {
                return negativePlans.let {
                    if (it.isNullOrEmpty()) TimeFormatUtils.checkTimeRange(
                        System.currentTimeMillis(),
                        negativeEarlyTime,
                        negativeLastTime
                    )!!
                    else "${it}发车"
                }
            }
            -4->{
                BaseApp.appContext.getString(R.string.operate_end)
            }
            in 1..Int.MAX_VALUE -> {
                return if (negativeBusList.isNullOrEmpty()) {
                    "$negativeStopsFromCurrentStation" + "站"
                } else {
                    "${negativeBusList!!.first().preTime}分钟 · $negativeStopsFromCurrentStation" + "站"
                }
            }
            else -> "暂无数据"
        }
    }

    /**
     * Mirrors the positive next-station text for the negative direction, including reading the
     * second bus for the minutes.
     */
    fun getNegativeStopsFromNextStationText(): String {
        return when (negativeStopsFromNextStation) {
            0 -> {
                "下辆 " + BaseApp.appContext.getString(R.string.arrived)
            }
            -1->{
                "下辆 " + BaseApp.appContext.getString(R.string.arriving)
            }
            -2 -> {
                "下辆 " + negativePlans.let {
                    if (it.isNullOrEmpty()) BaseApp.appContext.getString(R.string.not_send_up)
                    else "${it}发车"
                }
            }
            -3 -> {
                "下辆 " + negativePlans.let {
                    if (it.isNullOrEmpty()) TimeFormatUtils.checkTimeRange(
                        System.currentTimeMillis(),
                        negativeEarlyTime,
                        negativeLastTime
                    )
                    else "${it}发车"
                }
            }
            -4->{
                "下辆 " + BaseApp.appContext.getString(R.string.operate_end)
            }
            in 1..Int.MAX_VALUE -> {
                // For example, a count of 4 with a single bus in the list gives "下辆 4站", because
                // getOrNull(1) is null.
                return "${if (negativeBusList?.getOrNull(1) != null) ("下辆 " + negativeBusList!![1].preTime.toString() + "分钟 · ") else "下辆 "}$negativeStopsFromNextStation" + "站"
            }
            else -> {
                "下辆 暂无数据"
            }
        }
    }

    /**
     * Reads only the positive current-station count. Zero selects app_trade_orange, while -1 and
     * any positive count select theme. Null and -2 through -4 fall to common_text_black_50.
     */
    fun getBusStatus(): Int {
        return when (positiveStopsFromCurrentStation) {
            0 -> {
                R.color.app_trade_orange
            }
            -1->{
                R.color.theme
            }
            in 1..Int.MAX_VALUE -> {
                R.color.theme
            }
            else -> {
                R.color.common_text_black_50
            }
        }
    }

    /**
     * Uses the same grouping as getBusStatus, so the text colour and the card background stay
     * consistent. Zero gives the orange drawable, -1 and positive counts give green, and anything
     * else gives gray.
     */
    fun getBusStatusBackground(): Int {
        return when (positiveStopsFromCurrentStation) {
            0 -> {
                R.drawable.top_radius12_orange_bg
            }
            -1->{
                R.drawable.top_radius12_green_bg
            }
            in 1..Int.MAX_VALUE -> {
                R.drawable.top_radius12_green_bg
            }
            else -> {
                R.drawable.top_radius12_gray_bg
            }
        }
    }

    /**
     * Negative-direction twin of getBusStatus, keyed on negativeStopsFromCurrentStation.
     */
    fun getBusStatusNegative(): Int {
        return when (negativeStopsFromCurrentStation) {
            0 -> {
                R.color.app_trade_orange
            }
            -1->{
                R.color.theme
            }
            in 1..Int.MAX_VALUE -> {
                R.color.theme
            }
            else -> {
                R.color.common_text_black_50
            }
        }
    }

    /**
     * Negative-direction twin of getBusStatusBackground.
     */
    fun getBusStatusNegativeBackground(): Int {
        return when (negativeStopsFromCurrentStation) {
            0 -> {
                R.drawable.top_radius12_orange_bg
            }
            -1->{
                R.drawable.top_radius12_green_bg
            }
            in 1..Int.MAX_VALUE -> {
                R.drawable.top_radius12_green_bg
            }
            else -> {
                R.drawable.top_radius12_gray_bg
            }
        }
    }

    /**
     * Appends "路" only when the name does not already contain it. For example, "12" becomes "12路",
     * "12路" is unchanged, and a null name stays null.
     */
    fun getFormatLineName(): String? {
        return if (lineName?.contains("路") == true) lineName
        else lineName?.let { it + "路" }
    }

    /**
     * Builds a three-entry map for an intermediate-stations label. The code selects the text, a
     * hex colour string and a "1"/"0" show_signal flag. For example, code 3 yields the
     * internal_station resource formatted with 3, colour "#06C561" and show_signal "1".
     */
    fun getInternalStationsParams(code: Int): Map<String, String> {
        return HashMap<String, String>().apply {
            val context = BaseApp.appContext
            var infoStr: String
            var textColor: String
            // The signal stays shown only for codes of zero or more. Every negative branch resets
            // it to "0".
            var showImg: String = "1"
            when {
                code > 0 -> {
                    infoStr = context.getString(R.string.internal_station, code)
                    textColor = "#06C561"
                }
                code == 0 -> {
                    infoStr = context.getString(R.string.arrived)
                    textColor = "#FE6D12"
                }
                code == -1 -> {
                    infoStr = context.getString(R.string.arriving)
                    textColor = "#06C561"
                    showImg = "0"
                }
                code == -2 -> {
                    infoStr = context.getString(R.string.not_send_up)
                    textColor = "#C9CFDB"
                    showImg = "0"
                }
                code == -3 -> {
                    infoStr = context.getString(R.string.no_internal_stations_data)
                    textColor = "#C9CFDB"
                    showImg = "0"
                }
                else -> {
                    // Codes below -3, including -4, produce an empty label in the gray colour.
                    infoStr = ""
                    textColor = "#C9CFDB"
                    showImg = "0"
                }
            }
            // All three keys are always written, so consumers can read them without a presence
            // check.
            put("internal_stations_info", infoStr)
            put("text_color", textColor)
            put("show_signal", showImg)
        }
    }
}
