/*
 * Mutable model for a line reminder, with seven string properties that have getters and setters.
 * Their JSON names are set by Moshi @Json annotations on the static $annotations methods, and the
 * JsonClass annotation asks Moshi to generate an adapter. lineId and remindStationId start as
 * empty strings, and the others start as null.
 */
package com.fenvolin.buslive.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class RemindLine {
    private String appKey;
    private String latitudeInfo;
    /**
     * The adapter copies this value back through the setter, so it is what lineId keeps when the
     * JSON has no lineNo key.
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
     * lineId is read and written under the JSON key lineNo, not lineId.
     */
    @Json(name = "lineNo")
    public static void getLineId$annotations() {
    }

    @Json(name = "longitudeInfo")
    public static void getLongitudeInfo$annotations() {
    }

    /**
     * The reminder station is exchanged under the key collectionStation.
     */
    @Json(name = "collectionStation")
    public static void getRemindStation$annotations() {
    }

    /**
     * The station id uses the key collectionStationId. The adapter rejects a JSON null for it, so
     * parsing never sets it to null.
     */
    @Json(name = "collectionStationId")
    public static void getRemindStationId$annotations() {
    }

    public final String getAppKey() {
        return this.appKey;
    }

    public final void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public final String getLatitudeInfo() {
        return this.latitudeInfo;
    }

    public final void setLatitudeInfo(String latitudeInfo) {
        this.latitudeInfo = latitudeInfo;
    }

    public final String getLineId() {
        return this.lineId;
    }

    public final void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public final String getLineName() {
        return this.lineName;
    }

    public final void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public final String getLongitudeInfo() {
        return this.longitudeInfo;
    }

    public final void setLongitudeInfo(String longitudeInfo) {
        this.longitudeInfo = longitudeInfo;
    }

    public final String getRemindStation() {
        return this.remindStation;
    }

    public final void setRemindStation(String remindStation) {
        this.remindStation = remindStation;
    }

    public final String getRemindStationId() {
        return this.remindStationId;
    }

    public final void setRemindStationId(String remindStationId) {
        this.remindStationId = remindStationId;
    }
}
