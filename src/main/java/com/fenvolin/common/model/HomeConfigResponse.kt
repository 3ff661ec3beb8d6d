package com.fenvolin.common.model

import json.AdapterClass
import json.JsonName

/**
 * All fields are nullable with null defaults, so an absent key yields null. newsInfoList and
 * nineLattices are var so they can be replaced after parsing.
 */
@AdapterClass(generateAdapter = true)
data class HomeConfigResponse(
    @JsonName(name = "bannerList")
    val bannerList: List<ConfigBlock>? = null,
    @JsonName(name = "currentDate")
    val currentDate: String? = null,
    @JsonName(name = "currentDay")
    val currentDay: String? = null,
    @JsonName(name = "heFeiFirstNewsTime")
    val heFeiFirstNewsTime: String? = null,
    @JsonName(name = "popupInfoList")
    val popupInfoList: List<ConfigBlock>? = null,
    @JsonName(name = "messageList")
    val messageList: List<ConfigBlock>? = null,
    @JsonName(name = "newsInfoList")
    var newsInfoList: List<ConfigBlock>? = null,
    @JsonName(name = "nineLattices")
    var nineLattices: List<ConfigBlock>? = null,
    @JsonName(name = "marketingPositions")
    val marketingPositions: List<ConfigBlock>? = null,
    @JsonName(name = "secondBannerList")
    val secondBannerList: List<ConfigBlock>? = null,
    @JsonName(name = "weather")
    val weather: WeatherInfo? = null,
    @JsonName(name = "week")
    val week: String? = null
)
