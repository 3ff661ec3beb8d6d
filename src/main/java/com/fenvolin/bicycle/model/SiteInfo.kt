/*
 * Holds one site record parsed by Moshi: most values, counts and voltages included, stay nullable
 * strings, and every property has a default, so a missing JSON key leaves null or 0.0.
 */
package com.fenvolin.bicycle.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SiteInfo(
    val address: String? = null,
    @Json(name = "areaId_")
    val areaId: String? = null,
    @Json(name = "areaName_")
    val areaName: String? = null,
    val canRentNum: String? = null,
    val canReturnNum: String? = null,
    val cityCode: String? = null,
    val coordType: String? = null,
    val coordinate: String? = null,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var deviceId: String? = null,
    val deviceName: String? = null,
    val id: String? = null,
    val siteType: String? = null,
    val status: String? = null,
    val storeStatus: String? = null,
    val temperature: String? = null,
    val total: String? = null,
    val updateTime: String? = null,
    val upsVoltage: String? = null,
    val voltage: String? = null,
    val voltageType: String? = null,
)
