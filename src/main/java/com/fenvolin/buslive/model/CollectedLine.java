/*
 * Holds one saved bus line as read from and written to JSON, and turns its two stop counts into a
 * display color and display texts. CollectedLineJsonAdapter creates an instance with the
 * no-argument constructor and then calls the setters, so the field initializers act as defaults
 * for keys missing from the JSON. Both stop counts use 0, -1, -2, -3 and -4 as special codes and
 * read any positive value as a number of stops. The text methods map each code to a fixed Chinese
 * label, except -3, which gets a time-range text built from earlyHour and lastHour.
 */
package com.fenvolin.buslive.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;
import com.google.gson.annotations.Expose;

import kotlin.jvm.internal.Intrinsics;

import com.fenvolin.common.R;
import com.fenvolin.common.utils.TimeFormatUtils;

import kotlin.ranges.IntRange;

/**
 * Moshi serializes this class through CollectedLineJsonAdapter, which lists every key itself, so a
 * field added here is neither read nor written until that adapter handles it too.
 */
@JsonClass(generateAdapter = true)
public final class CollectedLine {
    @Json(name = "appKey")
    private String appKey;
    @Json(name = "busiType")
    private String busiType;
    @Json(name = "collectionStation")
    private String collectionStation;
    /**
     * Starts as an empty string, and its setter throws on null, so this field is never null; the
     * adapter keeps this default when the key is absent.
     */
    @Json(name = "collectionStationId")
    private String collectionStationId = "";
    @Json(name = "createTime")
    private String createTime;
    @Json(name = "departureInfo")
    private String departureInfo;
    @Json(name = "earlyHour")
    private String earlyHour;
    @Json(name = "endBusStation")
    private String endBusStation;
    @Json(name = "lastHour")
    private String lastHour;
    @Json(name = "latitudeInfo")
    private String latitudeInfo;
    /**
     * Stored under the JSON key lineNo even though the property is lineId; like
     * collectionStationId, it defaults to an empty string and its setter throws on null.
     */
    @Json(name = "lineNo")
    private String lineId = "";
    private String lineName;
    @Json(name = "loginAccountId")
    private String loginAccountId;
    @Json(name = "loginName")
    private String loginName;
    @Json(name = "longitudeInfo")
    private String longitudeInfo;
    /**
     * The -3 default sends getNextStopsFromCurrentStationText to the time-range text until real
     * data arrives.
     */
    private Integer nextStopsFromCurrentStation = -3;
    private String price;
    @Json(name = "remind")
    private int remind;
    @Json(name = "id")
    private int remoteId;
    @Json(name = "startBusStation")
    private String startBusStation;
    @Expose
    @Json(name = "status")
    private int status;
    /**
     * Defaults to -3, so a line whose JSON omits this key shows the TimeFormatUtils time-range
     * text; an explicit JSON null replaces the default with null, which shows the no-data text
     * instead.
     */
    private Integer stopsFromCurrentStation = -3;
    @Json(name = "topStatus")
    private int topStatus;
    @Json(name = "updateTime")
    private String updateTime;

    public final String getAppKey() {
        return this.appKey;
    }

    public final String getBusiType() {
        return this.busiType;
    }

    public final String getCollectionStation() {
        return this.collectionStation;
    }

    public final String getCollectionStationId() {
        return this.collectionStationId;
    }

    public final String getCreateTime() {
        return this.createTime;
    }

    public final String getDepartureInfo() {
        return this.departureInfo;
    }

    public final String getEarlyHour() {
        return this.earlyHour;
    }

    public final String getEndBusStation() {
        return this.endBusStation;
    }

    public final String getLastHour() {
        return this.lastHour;
    }

    public final String getLatitudeInfo() {
        return this.latitudeInfo;
    }

    public final String getLineId() {
        return this.lineId;
    }

    public final String getLineName() {
        return this.lineName;
    }

    public final String getLoginAccountId() {
        return this.loginAccountId;
    }

    public final String getLoginName() {
        return this.loginName;
    }

    public final String getLongitudeInfo() {
        return this.longitudeInfo;
    }

    public final Integer getNextStopsFromCurrentStation() {
        return this.nextStopsFromCurrentStation;
    }

    public final String getPrice() {
        return this.price;
    }

    public final int getRemind() {
        return this.remind;
    }

    public final int getRemoteId() {
        return this.remoteId;
    }

    public final String getStartBusStation() {
        return this.startBusStation;
    }

    public final int getStatus() {
        return this.status;
    }

    public final Integer getStopsFromCurrentStation() {
        return this.stopsFromCurrentStation;
    }

    public final int getTopStatus() {
        return this.topStatus;
    }

    public final String getUpdateTime() {
        return this.updateTime;
    }

    public final void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public final void setBusiType(String busiType) {
        this.busiType = busiType;
    }

    public final void setCollectionStation(String collectionStation) {
        this.collectionStation = collectionStation;
    }

    public final void setCollectionStationId(String collectionStationId) {
        // Intrinsics.checkNotNullParameter throws on null, which keeps the field's never-null
        // rule; the adapter depends on this when it writes the field through stringAdapter.
        Intrinsics.checkNotNullParameter(collectionStationId, "<set-?>");
        this.collectionStationId = collectionStationId;
    }

    public final void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public final void setDepartureInfo(String departureInfo) {
        this.departureInfo = departureInfo;
    }

    public final void setEarlyHour(String earlyHour) {
        this.earlyHour = earlyHour;
    }

    public final void setEndBusStation(String endBusStation) {
        this.endBusStation = endBusStation;
    }

    public final void setLastHour(String lastHour) {
        this.lastHour = lastHour;
    }

    public final void setLatitudeInfo(String latitudeInfo) {
        this.latitudeInfo = latitudeInfo;
    }

    public final void setLineId(String lineId) {
        Intrinsics.checkNotNullParameter(lineId, "<set-?>");
        this.lineId = lineId;
    }

    public final void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public final void setLoginAccountId(String loginAccountId) {
        this.loginAccountId = loginAccountId;
    }

    public final void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public final void setLongitudeInfo(String longitudeInfo) {
        this.longitudeInfo = longitudeInfo;
    }

    public final void setNextStopsFromCurrentStation(Integer nextStopsFromCurrentStation) {
        this.nextStopsFromCurrentStation = nextStopsFromCurrentStation;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    public final void setRemind(int remind) {
        this.remind = remind;
    }

    public final void setRemoteId(int remoteId) {
        this.remoteId = remoteId;
    }

    public final void setStartBusStation(String startBusStation) {
        this.startBusStation = startBusStation;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setStopsFromCurrentStation(Integer stopsFromCurrentStation) {
        this.stopsFromCurrentStation = stopsFromCurrentStation;
    }

    public final void setTopStatus(int topStatus) {
        this.topStatus = topStatus;
    }

    public final void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public final int getBusStatus() {
        Integer stops = this.stopsFromCurrentStation;
        // Picks a color resource: 0 gives app_yellow, while -1 or any value from 1 upward gives
        // app_green. Everything else, including null, -2, -3 and -4, gives common_text_black_50.
        // Null is treated as 0 only in the range test, after the equality checks have failed, so
        // it never reaches the yellow case.
        int red = (stops != null && stops.intValue() == 0) ? R.color.app_yellow : (stops != null && stops.intValue() == -1) ? R.color.app_green : new IntRange(1, Integer.MAX_VALUE).contains(stops == null ? 0 : stops.intValue()) ? R.color.app_green : R.color.common_text_black_50;
        return red;
    }

    /**
     * Builds the label for the nearest bus: 0 gives the arrived text, -1 the arriving-soon text,
     * -2 the not-departed text and -4 the outside-operating-hours text. A positive count n gives n
     * followed by the character for stops; for example, 3 gives "3站".
     */
    public final String getStopsFromCurrentStationText() {
        Integer stops = this.stopsFromCurrentStation;
        String text = "";
        if (stops != null && stops.intValue() == 0) {
            text = "已到站";
        } else if (stops != null && stops.intValue() == -1) {
            text = "即将到站";
        } else if (stops != null && stops.intValue() == -2) {
            text = "未发车";
        } else if (stops == null || stops.intValue() != -3) {
            if (stops != null && stops.intValue() == -4) {
                text = "不在运营时间内";
            } else if (new IntRange(1, Integer.MAX_VALUE).contains(stops == null ? 0 : stops.intValue())) {
                text = stops + "站";
            } else {
                text = "暂无数据";
            }
        } else {
            // The text comes from TimeFormatUtils.checkTimeRange, called with the current time and
            // the raw earlyHour and lastHour strings; either may be null if the JSON did not carry
            // it.
            long currentTimeMillis = System.currentTimeMillis();
            String earlyHour = this.earlyHour;
            String lastHour = this.lastHour;
            text = TimeFormatUtils.checkTimeRange(currentTimeMillis, earlyHour, lastHour);
            // Throws if checkTimeRange returns null, so callers of this method never receive null.
            Intrinsics.checkNotNullExpressionValue(text, "checkTimeRange(...)");
        }
        return text;
    }

    /**
     * Returns the same muted color whatever nextStopsFromCurrentStation holds, unlike
     * getBusStatus.
     */
    public final int getNextBusStatus() {
        return R.color.common_text_black_50;
    }

    /**
     * Uses the same code mapping as getStopsFromCurrentStationText. The 0, -1, -2 and positive
     * cases carry the "下辆 " prefix (next bus), while -3, -4 and the no-data fallback do not; for
     * example, 2 gives "下辆 2站".
     */
    public final String getNextStopsFromCurrentStationText() {
        Integer nextStops = this.nextStopsFromCurrentStation;
        String text = "";
        if (nextStops != null && nextStops.intValue() == 0){
            text = "下辆 已到站";
        } else if (nextStops != null && nextStops.intValue() == -1){
            text = "下辆 即将到站";
        } else if (nextStops != null && nextStops.intValue() == -2){
            text = "下辆 未发车";
        } else if (nextStops != null && nextStops.intValue() == -3){
            long currentTimeMillis = System.currentTimeMillis();
            String earlyHour = this.earlyHour;
            String lastHour = this.lastHour;
            text = TimeFormatUtils.checkTimeRange(currentTimeMillis, earlyHour, lastHour);
            Intrinsics.checkNotNullExpressionValue(text, "checkTimeRange(...)");
        } else if (nextStops != null && nextStops.intValue() == -4){
            text = "不在运营时间内";
        } else {
            // Null is tested as 0, so it falls outside 1..Integer.MAX_VALUE and yields the no-data
            // text, as does any value below -4.
            boolean inRange = new IntRange(1, Integer.MAX_VALUE).contains(nextStops != null ? nextStops.intValue() : 0);
            if (inRange){
                text = "下辆 " + this.nextStopsFromCurrentStation + "站";
            } else {
                text = "暂无数据";
            }
        }
        return text;
    }
}
