/*
 * Moshi maps one real-time bus JSON record: arrival flag, ids, order, type and position stay
 * strings, while preTime is a nullable Int.
 */
package com.fenvolin.buslive.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BusTime(
    var arrived: String? = null, //是否已到站
    var busId: String? = null, //公交车id
    var busOrder: String? = null, //车序号
    var busType: String? = null,
    var latitude: String? = null, //实时公交车的实时纬度
    var longitude: String? = null,//实时公交车的实时经度
    var preTime: Int? = null,
    var rate: String? = null,
)
