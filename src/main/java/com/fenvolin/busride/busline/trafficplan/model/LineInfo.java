/*
 * Gson target for a line's summary: names, terminal stops, fare, service hours and direction, all
 * kept as strings. Each field carries @Expose, so it is still read and written when Gson is set to
 * skip unexposed fields.
 */
package com.fenvolin.busride.busline.trafficplan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LineInfo implements Serializable {
    private static final long serialVersionUID = -157184276175593122L;
    @SerializedName("currentTime")
    @Expose
    private String currentTime;
    @SerializedName("endStop")
    @Expose
    private String endStation;//终点站
    /**
     * Filled from lastHour, just as earlyHour fills startTime; both keep the service hours exactly
     * as sent, with no time parsing.
     */
    @SerializedName("lastHour")
    @Expose
    private String endTime;
    @SerializedName("lineId")
    @Expose
    private String lineId;
    @SerializedName("lineName")
    @Expose
    private String lineNum;//公交路线编号/名称
    @SerializedName("price")
    @Expose
    private String price;
    /**
     * Filled from the direction key despite the field name, and holds whatever direction value the
     * response carries.
     */
    @SerializedName("direction")
    @Expose
    private String reverseId;
    @SerializedName("startStop")
    @Expose
    private String startStation;//开始站
    @SerializedName("earlyHour")
    @Expose
    private String startTime;

    public String getCurrentTime() {
        return currentTime;
    }

    public String getEndStation() {
        return endStation;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getLineId() {
        return lineId;
    }

    public String getLineNum() {
        return lineNum;
    }

    public String getPrice() {
        return price;
    }

    public String getReverseId() {
        return reverseId;
    }

    public String getStartStation() {
        return startStation;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public void setEndStation(String endStation) {
        this.endStation = endStation;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public void setLineNum(String lineNum) {
        this.lineNum = lineNum;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setReverseId(String reverseId) {
        this.reverseId = reverseId;
    }

    public void setStartStation(String startStation) {
        this.startStation = startStation;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
