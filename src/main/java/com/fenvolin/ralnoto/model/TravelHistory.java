/*
 * Holds one remembered trip. For both the start and the end it keeps a position text, a latitude,
 * a longitude and an int type, plus an id and a lastQueryTimes long. Every field has a plain
 * getter and a setter that stores the value unchanged, with no range or null checks.
 */
package com.fenvolin.ralnoto.model;

public final class TravelHistory {

    private double endLat;

    private double endLng;

    /**
     * Starts as "" like startPosition, so getEndPosition returns an empty string rather than null
     * on a fresh instance.
     */
    private String endPosition="";

    /**
     * Type codes are plain ints whose meanings are not defined in this class. An unset start or
     * end type reads as 0.
     */
    private int endType;

    private int id;

    private long lastQueryTimes;

    private double startLat;

    private double startLng;

    private String startPosition="";

    private int startType;

    public final double getEndLat() {
        return this.endLat;
    }

    public final double getEndLng() {
        return this.endLng;
    }

    public final String getEndPosition() {
        return this.endPosition;
    }

    public final int getEndType() {
        return this.endType;
    }

    public final int getId() {
        return this.id;
    }

    public final long getLastQueryTimes() {
        return this.lastQueryTimes;
    }

    public final double getStartLat() {
        return this.startLat;
    }

    public final double getStartLng() {
        return this.startLng;
    }

    public final String getStartPosition() {
        return this.startPosition;
    }

    public final int getStartType() {
        return this.startType;
    }

    public final void setEndLat(double endLat) {
        this.endLat = endLat;
    }

    public final void setEndLng(double endLng) {
        this.endLng = endLng;
    }

    public final void setEndPosition(String endPosition) {
        this.endPosition = endPosition;
    }

    public final void setEndType(int endType) {
        this.endType = endType;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setLastQueryTimes(long lastQueryTimes) {
        this.lastQueryTimes = lastQueryTimes;
    }

    public final void setStartLat(double startLat) {
        this.startLat = startLat;
    }

    public final void setStartLng(double startLng) {
        this.startLng = startLng;
    }

    public final void setStartPosition(String startPosition) {
        this.startPosition = startPosition;
    }

    public final void setStartType(int startType) {
        this.startType = startType;
    }
}
