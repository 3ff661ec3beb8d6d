/*
 * Moshi-serialized BaseRequest carrying a list of FavoriteLine pairs, which may be null, plus
 * cityCode, which is AppConfig.CITY_CODE unless set.
 */
package com.fenvolin.buslive.model

import com.squareup.moshi.JsonClass
import com.fenvolin.common.base.BaseRequest
import com.fenvolin.common.constants.AppConfig

@JsonClass(generateAdapter = true)
class FavoriteLinesRealTimeDataRequest(
    var favorites: List<FavoriteLine>? = null,
    var cityCode: String = AppConfig.CITY_CODE
) : BaseRequest()
