/*
 * Holds a station's coordinates, id, name and stop count; the coordinates are primitive doubles
 * that read 0.0 until set, and the other three are nullable. The class is open so SearchedStation
 * can reuse every field.
 */
package com.fenvolin.buslive.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public class StationBaseInfo {
   private double latitude;
   private double longitude;
   private String stationId;
   private String stationName;
   private Integer stopCount;

   public final double getLatitude() {
      return this.latitude;
   }

   public final void setLatitude(double latitude) {
      this.latitude = latitude;
   }

   public final double getLongitude() {
      return this.longitude;
   }

   public final void setLongitude(double longitude) {
      this.longitude = longitude;
   }

   /**
    * stationId and stationName use the keys "stopId" and "stopName" through these annotation-only
    * methods.
    */
   @Json(name = "stopId")
   public static void getStationId$annotations() {
   }

   public final String getStationId() {
      return this.stationId;
   }

   public final void setStationId(String stationId) {
      this.stationId = stationId;
   }

   @Json(name = "stopName")
   public static void getStationName$annotations() {
   }

   public final String getStationName() {
      return this.stationName;
   }

   public final void setStationName(String stationName) {
      this.stationName = stationName;
   }

   @Json(name = "stopCount")
   public static void getStopCount$annotations() {
   }

   public final Integer getStopCount() {
      return this.stopCount;
   }

   public final void setStopCount(Integer stopCount) {
      this.stopCount = stopCount;
   }
}
