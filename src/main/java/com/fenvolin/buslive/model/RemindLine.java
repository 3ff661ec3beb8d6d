package com.fenvolin.buslive.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * The JSON names differ from the field names for lineId, remindStation and remindStationId.
 */
@JsonClass(generateAdapter = true)
public final class RemindLine {
    private String appKey;
    private String latitudeInfo;
    /**
     * lineId and remindStationId start non-null. The adapter keeps these initial values when the
     * JSON omits those keys.
     */
    private String lineId = "";
    private String lineName;
    private String longitudeInfo;
    private String remindStation;
    private String remindStationId = "";

    @Json(name = "appKey")
    public static void getAppKey$annotations() {
    }

    @Json(name = "latitudeInfo")
    public static void getLatitudeInfo$annotations() {
    }

    /**
     * lineId is read and written under the key "lineNo".
     */
    @Json(name = "lineNo")
    public static void getLineId$annotations() {
    }

    @Json(name = "longitudeInfo")
    public static void getLongitudeInfo$annotations() {
    }

    /**
     * remindStation uses "collectionStation" and remindStationId uses "collectionStationId" in
     * JSON.
     */
    @Json(name = "collectionStation")
    public static void getRemindStation$annotations() {
    }

    @Json(name = "collectionStationId")
    public static void getRemindStationId$annotations() {
    }

    public final String getAppKey() {
        return this.appKey;
    }

    public final void setAppKey(String str) {
        this.appKey = str;
    }

    public final String getLatitudeInfo() {
        return this.latitudeInfo;
    }

    public final void setLatitudeInfo(String str) {
        this.latitudeInfo = str;
    }

    public final String getLineId() {
        return this.lineId;
    }

    public final void setLineId(String str) {
        this.lineId = str;
    }

    public final String getLineName() {
        return this.lineName;
    }

    public final void setLineName(String str) {
        this.lineName = str;
    }

    public final String getLongitudeInfo() {
        return this.longitudeInfo;
    }

    public final void setLongitudeInfo(String str) {
        this.longitudeInfo = str;
    }

    public final String getRemindStation() {
        return this.remindStation;
    }

    public final void setRemindStation(String str) {
        this.remindStation = str;
    }

    public final String getRemindStationId() {
        return this.remindStationId;
    }

    public final void setRemindStationId(String str) {
        this.remindStationId = str;
    }
}
