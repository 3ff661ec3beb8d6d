/*
 * Holds one bus on a line as plain string fields, with getters and setters and Java serialization,
 * so it can be carried inside LineDetailModel's bus list. Every value, including the arrived flag,
 * order and coordinates, stays text; callers parse it themselves.
 */
package com.fenvolin.busride.busline.trafficplan.model;

import java.io.Serializable;

public class BusInfo implements Serializable {
    private static final long serialVersionUID = -6845903764716236286L;
    /**
     * Kept as a string, so an arrival check compares against "1" rather than an integer;
     * BusLiveInfo holds the same flag as an int.
     */
    private String arrived; // 是否到站	0，否，1，是
    private String busId;
    private String busOrder;
    private String busType;
    private String latitude;
    private String longitude;

    public String getArrived() {
        return arrived;
    }

    public String getBusId() {
        return busId;
    }

    public String getBusOrder() {
        return busOrder;
    }

    public String getBusType() {
        return busType;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setArrived(String arrived) {
        this.arrived = arrived;
    }

    public void setBusId(String busId) {
        this.busId = busId;
    }

    public void setBusOrder(String busOrder) {
        this.busOrder = busOrder;
    }

    public void setBusType(String busType) {
        this.busType = busType;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
