/*
 * Holds one nearby stop, filled by a Moshi-generated adapter; the distance text below is
 * recomputed from the device's current location rather than taken from the stored distance field.
 */
package com.fenvolin.buslive.model

import com.fenvolin.common.manager.LocationManager
import com.squareup.moshi.JsonClass
import remind.DistanceCalculator

/**
 * (附近站点数据model)
 */
@JsonClass(generateAdapter = true)
 data class NearStationData(
    var stationId: String ?=null ,
     var stationName: String?=null ,
      var distance: Int=0 ,
    var lines: String ?=null ,
     var stationLineInfoDataList: List<StationLineInfo>?=null ,var latitude:Double= 0.0 , var longitude:Double=0.0){

    fun getDistanceText():String{
        // Both points go in longitude-first order, and LocationManager is read at call time, so
        // the text follows the shared location as it updates.
        return DistanceCalculator.formatDistance(DistanceCalculator.calculateDistance(LocationManager.mLongitude, LocationManager.mLatitude, longitude, latitude))
    }
}
