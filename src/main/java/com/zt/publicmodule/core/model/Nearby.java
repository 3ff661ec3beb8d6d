/*
 * Plain, non-parcelable record of one line at a nearby stop. It holds the stop's identity and
 * name, one line id, a next stop, a distance and a position. A second set of fields, suffixed 0
 * and 1, holds two line ids, next stop names and distances side by side. All state is set and read
 * through accessors with no logic.
 */
package com.zt.publicmodule.core.model;

/**
 * 最近站点model
 */

public class Nearby {

    private String lineName;
    private String lineId;

    private String nextStopName;
    private String stopId;
    private String stopName;
    private String type;
    private int distance;
    private double weidu;
    private double jingdu;

    /**
     * The 0 and 1 fields are independent pairs; nothing here keeps them consistent with lineId,
     * nextStopName or distance above.
     */
    private String lineId0;
    private String lineId1;
    private String nextStopName0;
    private String nextStopName1;
    private int distance0;
    private int distance1;

    private int order;

    public int getDistance() {
        return distance;
    }

    public int getDistance0() {
        return distance0;
    }

    public int getDistance1() {
        return distance1;
    }

    /**
     * getEndStopName0 and getEndStopName1, with their setters, read and write nextStopName0 and
     * nextStopName1, so the accessor names differ from the field names. Anything matching by name,
     * such as JavaBeans property lookup, sees endStopName0 rather than nextStopName0.
     */
    public String getEndStopName0() {
        return nextStopName0;
    }

    public String getEndStopName1() {
        return nextStopName1;
    }

    public double getJingdu() {
        return jingdu;
    }

    public String getLineId() {
        return lineId;
    }

    public String getLineId0() {
        return lineId0;
    }

    public String getLineId1() {
        return lineId1;
    }

    public String getLineName() {
        return lineName;
    }

    public String getNextStopName() {
        return nextStopName;
    }

    public int getOrder() {
        return order;
    }

    public String getStopId() {
        return stopId;
    }

    public String getStopName() {
        return stopName;
    }

    public String getType() {
        return type;
    }

    public double getWeidu() {
        return weidu;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setDistance0(int distance0) {
        this.distance0 = distance0;
    }

    public void setDistance1(int distance1) {
        this.distance1 = distance1;
    }

    public void setEndStopName0(String nextStopName0) {
        this.nextStopName0 = nextStopName0;
    }

    public void setEndStopName1(String nextStopName1) {
        this.nextStopName1 = nextStopName1;
    }

    public void setJingdu(double jingdu) {
        this.jingdu = jingdu;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public void setLineId0(String lineId0) {
        this.lineId0 = lineId0;
    }

    public void setLineId1(String lineId1) {
        this.lineId1 = lineId1;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public void setNextStopName(String nextStopName) {
        this.nextStopName = nextStopName;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setStopId(String stopId) {
        this.stopId = stopId;
    }

    public void setStopName(String stopName) {
        this.stopName = stopName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWeidu(double weidu) {
        this.weidu = weidu;
    }
}
