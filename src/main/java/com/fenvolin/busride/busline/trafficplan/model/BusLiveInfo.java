/*
 * Holds a bus's live position and stop progress in numeric fields. It also defines a descending
 * ordering, so sorting puts the bus furthest along the line first.
 */
package com.fenvolin.busride.busline.trafficplan.model;

import java.io.Serializable;

public class BusLiveInfo implements Serializable, Comparable<BusLiveInfo> {
    private static final long serialVersionUID = 6233958866544580993L;
    private int arrived;//是否到站 0，否，1，是
    private String busId;
    private String busNo;//公交卡关联车牌号
    private int busOrder;//公交当前站点信息
    private String busType;
    private double latitude;
    private double longitude;

    /**
     * True only for the value 1; 0 and any other number count as not arrived.
     */
    public boolean asArrived() {
        return arrived == 1;
    }

    /**
     * Orders by busOrder descending, then, when the orders are equal, by arrived descending.
     * Example: orders 5 and 3 put 5 first; two buses at order 5 with arrived 1 and 0 put the
     * arrived one first. Equal order and equal arrived return 0.
     */
    @Override
    public int compareTo(BusLiveInfo o) {
        if (this.busOrder == o.getBusOrder()){
            if (this.arrived < o.getArrived()){
                return 1;
            }

            if (this.arrived == o.getArrived()){
                return 0;
            }

            return -1;
        }

        if (this.busOrder < o.getBusOrder()){
            return 1;
        }

        return -1;
    }

    public int getArrived() {
        return arrived;
    }

    public String getBusId() {
        return busId;
    }

    public String getBusNo() {
        return busNo;
    }

    public int getBusOrder() {
        return busOrder;
    }

    public String getBusType() {
        return busType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setArrived(int arrived) {
        this.arrived = arrived;
    }

    public void setBusId(String busId) {
        this.busId = busId;
    }

    public void setBusNo(String busNo) {
        this.busNo = busNo;
    }

    public void setBusOrder(int busOrder) {
        this.busOrder = busOrder;
    }

    public void setBusType(String busType) {
        this.busType = busType;
    }

    /**
     * Takes a boxed Double that is unboxed on assignment, so a null argument throws
     * NullPointerException.
     */
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
