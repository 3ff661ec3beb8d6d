/*
 * Describes one stop on a line. Fields with @SerializedName and @Expose map the stop id, name,
 * description, number and coordinates from the line detail JSON. The rest carry no annotations:
 * bus counts, bus types, forecast times and the nearest, passed and remind flags, each with a
 * setter. Gson writes fields directly by default, so the conversions in the setters and getters
 * are skipped during parsing.
 */
package com.fenvolin.busride.busline.trafficplan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StationInfo implements Serializable {

    private static final long serialVersionUID = -148394404367498867L;
    private int arrivedBusNum;//已到站点公交数量
    private String busTypeArrived;
    private String busTypeLeaved;
    private boolean isRemind;
    @SerializedName("latitude")
    @Expose
    private double latitude;
    private int leavedBusNum;//未到站点公交数量
    @SerializedName("longitude")
    @Expose
    private double longitude;
    @SerializedName("stopDesc")
    @Expose
    private String description;
    private boolean nearest;
    /**
     * Held as an int but exposed as a String through getOrder and setOrder, while Gson reads the
     * stopNo key straight into the int.
     */
    @SerializedName("stopNo")
    @Expose
    private int order;
    private boolean passed;
    private boolean realyNearest;
    /**
     * Both start as empty strings rather than null, so their getters return a non-null value until
     * a setter stores null.
     */
    private String firstBusPretime = "";
    private String secondBusPretime = "";
    @SerializedName("stopId")
    @Expose
    private String stationId;
    @SerializedName("stopName")
    @Expose
    private String stationName;

    public int getArrivedBusNum() {
        return arrivedBusNum;
    }

    public String getBusTypeArrived() {
        return busTypeArrived;
    }

    public String getBusTypeLeaved() {
        return busTypeLeaved;
    }

    public String getFirstBusPretime() {
        return firstBusPretime;
    }

    public double getLatitude() {
        return latitude;
    }

    public int getLeavedBusNum() {
        return leavedBusNum;
    }

    /**
     * Returns a boxed Double while getLatitude returns a primitive; the field is primitive, so the
     * result is never null.
     */
    public Double getLongitude() {
        return longitude;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Converts the stored int on each call. Example: an order of 7 gives "7", and an unset order
     * gives "0".
     */
    public String getOrder() {
        return String.valueOf(order);
    }

    public String getSecondBusPretime() {
        return secondBusPretime;
    }

    public String getStationId() {
        return stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public boolean isNearest() {
        return nearest;
    }

    public boolean isPassed() {
        return passed;
    }

    public boolean isRealyNearest() {
        return realyNearest;
    }

    public boolean isRemind() {
        return isRemind;
    }

    public void setArrivedBusNum(int arrivedBusNum) {
        this.arrivedBusNum = arrivedBusNum;
    }

    public void setBusTypeArrived(String busTypeArrived) {
        this.busTypeArrived = busTypeArrived;
    }

    public void setBusTypeLeaved(String busTypeLeaved) {
        this.busTypeLeaved = busTypeLeaved;
    }

    public void setFirstBusPretime(String firstBusPretime) {
        this.firstBusPretime = firstBusPretime;
    }

    /**
     * Unboxes the argument, so null throws NullPointerException; setLongitude behaves the same
     * way.
     */
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLeavedBusNum(int leavedBusNum) {
        this.leavedBusNum = leavedBusNum;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNearest(boolean nearest) {
        this.nearest = nearest;
    }

    /**
     * Parses with Integer.parseInt, so null, an empty string or text like "7a" throws
     * NumberFormatException and leaves the order unchanged. Example: "12" stores 12, and getOrder
     * then returns "12".
     */
    public void setOrder(String order) {
        this.order = Integer.parseInt(order);
    }

    public void setPassed(boolean passed) {
        this.passed = passed;
    }

    public void setRealyNearest(boolean realyNearest) {
        this.realyNearest = realyNearest;
    }

    public void setRemind(boolean remind) {
        isRemind = remind;
    }

    public void setSecondBusPretime(String secondBusPretime) {
        this.secondBusPretime = secondBusPretime;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }
}
