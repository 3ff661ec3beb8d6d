package com.fenvolin.buslive.model

import com.squareup.moshi.JsonClass

/**
 * 车辆实时位置数据
 *
 */
@JsonClass(generateAdapter = true)
data class NewBusRealDataRes(
    var lineBusDtoList: List<BusLive>? = null,
    var allBusList: List<BusLive>? = null,
)
