/*
 * Models one stop on a line, mixing server data with flags for display and user state that the
 * code only stores. The coordinates are kept as strings that default to "0" and cannot be set to
 * null. getJingdu and getWeidu parse them to doubles, and setJingdu and setWeidu write them back
 * as text. getStopName returns a display form with middle dots replaced. getItemType derives a row
 * type from mAsLast, and the two static methods with empty bodies attach @Json names to stopDesc
 * and order.
 */
package com.fenvolin.buslive.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import android.text.TextUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

@JsonClass(generateAdapter = true)
public final class BusStop {
    private String stopId;
    private String stopName;
    /**
     * Defaults to "0" so getJingdu parses 0.0 on an object whose longitude was never set.
     */
    private String longitude = "0";
    private String latitude = "0";
    private String stopDesc;
    private int order;
    private int arrivedBusNum;
    private int leavedBusNum;
    private String busTypeArrived;
    private String busTypeLeaved;
    private String firstBusDistance;
    private String secondBusDistance;
    private boolean mAsLast;
    private boolean isCollected;
    private boolean showArrivedBus;
    private boolean showLeavedBus;
    private boolean isRealyNearest;
    private boolean isNearest;
    private boolean isRemind;
    private boolean isPassed;
    private List<String> busNoList;
    private List<String> busNoLeavedList;

    public final String getStopId() {
        return this.stopId;
    }

    public final void setStopId(final String stopId) {
        this.stopId = stopId;
    }

    // Replaces middle dots in the stop name with bullets.
    public final String getStopName() {
        final String stopName = this.stopName;
        String s;
        if (stopName == null) {
            s = null;
        } else {
            s = new Regex("·").replace(stopName, "•");
        }
        return s;
    }

    public final void setStopName(final String stopName) {
        this.stopName = stopName;
    }

    public final String getLongitude() {
        return this.longitude;
    }

    public final void setLongitude(final String longitude) {
        // A null argument throws before the field changes, so longitude stays non-null; the
        // latitude setter does the same.
        Intrinsics.checkNotNullParameter(longitude, "<set-?>");
        this.longitude = longitude;
    }

    public final String getLatitude() {
        return this.latitude;
    }

    public final void setLatitude(final String latitude) {
        Intrinsics.checkNotNullParameter(latitude, "<set-?>");
        this.latitude = latitude;
    }

    @Json(name = "stopDesc")
    public static void getStopDesc$annotations() {
    }

    public final String getStopDesc() {
        return this.stopDesc;
    }

    public final void setStopDesc(final String stopDesc) {
        this.stopDesc = stopDesc;
    }

    @Json(name = "stopNo")
    public static void getOrder$annotations() {
    }

    public final int getOrder() {
        return this.order;
    }

    public final void setOrder(final int order) {
        this.order = order;
    }

    public final int getArrivedBusNum() {
        return this.arrivedBusNum;
    }

    public final void setArrivedBusNum(final int arrivedBusNum) {
        this.arrivedBusNum = arrivedBusNum;
    }

    public final int getLeavedBusNum() {
        return this.leavedBusNum;
    }

    public final void setLeavedBusNum(final int leavedBusNum) {
        this.leavedBusNum = leavedBusNum;
    }

    public final boolean getMAsLast() {
        return this.mAsLast;
    }

    public final void setMAsLast(final boolean mAsLast) {
        this.mAsLast = mAsLast;
    }

    /**
     * Writes the same mAsLast field as setMAsLast.
     */
    public final void setAsLast(final boolean mAsLast) {
        this.mAsLast = mAsLast;
    }

    public final boolean isCollected() {
        return this.isCollected;
    }

    public final void setCollected(final boolean isCollected) {
        this.isCollected = isCollected;
    }

    public final boolean getShowArrivedBus() {
        return this.showArrivedBus;
    }

    public final void setShowArrivedBus(final boolean showArrivedBus) {
        this.showArrivedBus = showArrivedBus;
    }

    public final boolean getShowLeavedBus() {
        return this.showLeavedBus;
    }

    public final void setShowLeavedBus(final boolean showLeavedBus) {
        this.showLeavedBus = showLeavedBus;
    }

    public final int getItemType() {
        // Returns 5 when mAsLast is true and 2 otherwise; nothing else affects the result.
        return this.mAsLast ? 5 : 2;
    }

    public final boolean isRealyNearest() {
        return this.isRealyNearest;
    }

    public final void setRealyNearest(final boolean isRealyNearest) {
        this.isRealyNearest = isRealyNearest;
    }

    public final boolean isNearest() {
        return this.isNearest;
    }

    public final void setNearest(final boolean isNearest) {
        this.isNearest = isNearest;
    }

    public final boolean isRemind() {
        return this.isRemind;
    }

    public final void setRemind(final boolean isRemind) {
        this.isRemind = isRemind;
    }

    public final String getBusTypeArrived() {
        return this.busTypeArrived;
    }

    public final void setBusTypeArrived(final String busTypeArrived) {
        this.busTypeArrived = busTypeArrived;
    }

    public final String getBusTypeLeaved() {
        return this.busTypeLeaved;
    }

    public final void setBusTypeLeaved(final String busTypeLeaved) {
        this.busTypeLeaved = busTypeLeaved;
    }

    public final double getWeidu() {
        double doubleValue;
        // An empty latitude gives 0.0. Any other text must parse as a double, or
        // Double.parseDouble throws NumberFormatException; for example "31.5" gives 31.5.
        if (TextUtils.isEmpty((CharSequence)this.latitude)) {
            doubleValue = 0.0;
        } else {
            doubleValue = Double.parseDouble(this.latitude);
        }
        return doubleValue;
    }

    public final void setWeidu(final double value) {
        // Stores the text form of the double, for example 31.5 becomes "31.5", which getWeidu
        // parses back to the same value.
        this.latitude = String.valueOf(value);
    }

    public final double getJingdu() {
        double doubleValue;
        // An empty longitude gives 0.0; text that does not parse throws NumberFormatException.
        if (TextUtils.isEmpty((CharSequence)this.longitude)) {
            doubleValue = 0.0;
        } else {
            doubleValue = Double.parseDouble(this.longitude);
        }
        return doubleValue;
    }

    public final void setJingdu(final double value) {
        // Replaces the longitude string with the double's text form, which getJingdu parses back
        // to the same value.
        this.longitude = String.valueOf(value);
    }

    public final String getFirstBusDistance() {
        return this.firstBusDistance;
    }

    public final void setFirstBusDistance(final String firstBusDistance) {
        this.firstBusDistance = firstBusDistance;
    }

    public final String getSecondBusDistance() {
        return this.secondBusDistance;
    }

    public final void setSecondBusDistance(final String secondBusDistance) {
        this.secondBusDistance = secondBusDistance;
    }

    public final boolean isPassed() {
        return this.isPassed;
    }

    public final void setPassed(final boolean isPassed) {
        this.isPassed = isPassed;
    }

    public final List<String> getBusNoList() {
        // Returns the stored list reference itself, so changes made through it change this stop.
        return this.busNoList;
    }

    public final void setBusNoList(final List<String> busNoList) {
        this.busNoList = busNoList;
    }

    public final List<String> getBusNoLeavedList() {
        return this.busNoLeavedList;
    }

    public final void setBusNoLeavedList(final List<String> busNoLeavedList) {
        this.busNoLeavedList = busNoLeavedList;
    }
}
