/*
 * Holds a home configuration response decoded by a generated Moshi adapter, with banner, popup,
 * message, news, grid and marketing blocks, weather and date strings. A key missing from the JSON
 * leaves its property null.
 */
package com.fenvolin.common.model

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class HomeConfigResponse(
    @Json(name = "bannerList")
    val bannerList: List<ConfigBlock>? = null,
    @Json(name = "currentDate")
    val currentDate: String? = null,
    @Json(name = "currentDay")
    val currentDay: String? = null,
    @Json(name = "heFeiFirstNewsTime")
    val heFeiFirstNewsTime: String? = null,
    @Json(name = "popupInfoList")
    val popupInfoList: List<ConfigBlock>? = null,
    @Json(name = "messageList")
    val messageList: List<ConfigBlock>? = null,
    @Json(name = "newsInfoList")
    var newsInfoList: List<ConfigBlock>? = null,
    @Json(name = "nineLattices")
    var nineLattices: List<ConfigBlock>? = null,
    @Json(name = "marketingPositions")
    val marketingPositions: List<ConfigBlock>? = null,
    @Json(name = "secondBannerList")
    val secondBannerList: List<ConfigBlock>? = null,
    @Json(name = "weather")
    val weather: WeatherInfo? = null,
    @Json(name = "week")
    val week: String? = null
)
