/*
 * Holds one viewed bus line as mutable properties with getters and setters: line id and name,
 * start and end stations and times, price, an app key, and a long viewTime.
 */
package com.fenvolin.buslive.model;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryLine {
    private String appKey;
    private String endStation;
    private String endTime;

    /**
     * lineId starts as an empty string rather than null, and its setter keeps it non-null.
     */
    private String lineId = "";
    private String lineName;
    private String price;
    private String startStation;
    private String startTime;
    /**
     * A plain long with no conversion here; it is 0 until setViewTime is called.
     */
    private long viewTime;

    public final String getAppKey() {
        return this.appKey;
    }

    public final String getEndStation() {
        return this.endStation;
    }

    public final String getEndTime() {
        return this.endTime;
    }

    public final String getLineId() {
        return this.lineId;
    }

    public final String getLineName() {
        return this.lineName;
    }

    public final String getPrice() {
        return this.price;
    }

    public final String getStartStation() {
        return this.startStation;
    }

    public final String getStartTime() {
        return this.startTime;
    }

    public final long getViewTime() {
        return this.viewTime;
    }

    public final void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public final void setEndStation(String endStation) {
        this.endStation = endStation;
    }

    public final void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public final void setLineId(String lineId) {
        // Passing null throws before the field changes, so getLineId never returns null.
        Intrinsics.checkNotNullParameter(lineId, "<set-?>");
        this.lineId = lineId;
    }

    public final void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    public final void setStartStation(String startStation) {
        this.startStation = startStation;
    }

    public final void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public final void setViewTime(long viewTime) {
        this.viewTime = viewTime;
    }
}
