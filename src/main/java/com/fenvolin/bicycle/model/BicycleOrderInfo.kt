package com.fenvolin.bicycle.model

import com.squareup.moshi.JsonClass

/**
 * One bicycle trip: hired at hireDate from a station, restored (returned) at restoreDate;
 * hireStatusId "2" means returned, payStatus "1" paid.
 */
@JsonClass(generateAdapter = true)
data class BicycleOrderInfo(
    val bikeId: String? = null,
    val hireBikePosId: String? = null,
    val hireDate: String? = null,
    val hireStationId: String? = null,
    val hireStationName: String? = null,
    val hireCoordinate: String? = null,
    val hireStatusId: String? = null,
    val restoreBikePosId: String? = null,
    val restoreDate: String? = null,
    val restoreStationId: String? = null,
    val restoreStationName: String? = null,
    val restoreCoordinate: String? = null,
    val transMoney: String? = null,
    val tripId: String? = null,
    val userId: String? = null,
    val cyclingTimeDescribe: String? = null,
    val tradeNo: String? = null,
    val payStatus: String? = null,
    val transAmount: String? = null,
    val payMode: String? = null,
)
