/*
 * Holds one bus line from a search result as seven nullable strings, each null until a setter or
 * the JSON adapter fills it; several JSON keys differ from the field names.
 */
package com.fenvolin.buslive.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class SearchedLine {
   private String lineNum;
   private String price;
   private String lineId;
   private String startTime;
   private String endTime;
   private String startStation;
   private String endStation;

   @Json(name = "lineName")
   public static void getLineNum$annotations() {
   }

   public final String getLineNum() {
      return this.lineNum;
   }

   public final void setLineNum(String lineNum) {
      this.lineNum = lineNum;
   }

   @Json(name = "price")
   public static void getPrice$annotations() {
   }

   public final String getPrice() {
      return this.price;
   }

   public final void setPrice(String price) {
      this.price = price;
   }

   @Json(name = "lineId")
   public static void getLineId$annotations() {
   }

   public final String getLineId() {
      return this.lineId;
   }

   public final void setLineId(String lineId) {
      this.lineId = lineId;
   }

   /**
    * startTime maps to "earlyHour" and endTime below to "lastHour"; renaming a field keeps its
    * JSON key only while these annotations stay.
    */
   @Json(name = "earlyHour")
   public static void getStartTime$annotations() {
   }

   public final String getStartTime() {
      return this.startTime;
   }

   public final void setStartTime(String startTime) {
      this.startTime = startTime;
   }

   @Json(name = "lastHour")
   public static void getEndTime$annotations() {
   }

   public final String getEndTime() {
      return this.endTime;
   }

   public final void setEndTime(String endTime) {
      this.endTime = endTime;
   }

   /**
    * startStation and endStation map to "startStop" and "endStop", the same keys the adapter's
    * options list uses.
    */
   @Json(name = "startStop")
   public static void getStartStation$annotations() {
   }

   public final String getStartStation() {
      return this.startStation;
   }

   public final void setStartStation(String startStation) {
      this.startStation = startStation;
   }

   @Json(name = "endStop")
   public static void getEndStation$annotations() {
   }

   public final String getEndStation() {
      return this.endStation;
   }

   public final void setEndStation(String endStation) {
      this.endStation = endStation;
   }
}
