/*
 * Parcelable record of one line serving a station, split into an up-line half and a down-line
 * half. Each half carries a line id, a next station name and an integer distance, and the record
 * also holds a shared line name, order and type. Parceling goes through ParcelHelper in both
 * directions via CREATOR and writeToParcel. The class has only the implicit no-arg constructor, so
 * instances are filled through setters.
 */
package com.zt.publicmodule.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zt.publicmodule.core.util.ParcelHelper;

/**
 * 站点详情实体类
 */

public class BusStationDetail implements Parcelable {

    public static final Creator<BusStationDetail> CREATOR
            = ParcelHelper.createCreator(BusStationDetail.class);

    private String downLineId;
    private String lineName;
    /**
     * order is held as a String here, unlike the int order fields in BusStop and Nearby, so it
     * must be parsed before any numeric comparison.
     */
    private String order;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelHelper.writeToParcel(this, dest, flags);
    }

    /**
     * The up and down halves are independent. Setting one direction leaves the other at its Java
     * default, null for strings and 0 for distances, so a distance of 0 cannot be told apart from
     * an unset one.
     */
    private int downLineDistance;
    private String downLineNextStationName;
    private String type;
    private int upLineDistance;
    private String upLineId;
    private String upLineNextStationName;

    public int getDownLineDistance() {
        return downLineDistance;
    }

    public String getDownLineId() {
        return downLineId;
    }

    public String getDownLineNextStationName() {
        return downLineNextStationName;
    }

    public String getLineName() {
        return lineName;
    }

    public String getOrder() {
        return order;
    }

    public String getType() {
        return type;
    }

    public int getUpLineDistance() {
        return upLineDistance;
    }

    public String getUpLineId() {
        return upLineId;
    }

    public String getUpLineNextStationName() {
        return upLineNextStationName;
    }

    public void setDownLineDistance(int downLineDistance) {
        this.downLineDistance = downLineDistance;
    }

    public void setDownLineId(String downLineId) {
        this.downLineId = downLineId;
    }

    public void setDownLineNextStationName(String downLineNextStationName) {
        this.downLineNextStationName = downLineNextStationName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpLineDistance(int upLineDistance) {
        this.upLineDistance = upLineDistance;
    }

    public void setUpLineId(String upLineId) {
        this.upLineId = upLineId;
    }

    public void setUpLineNextStationName(String upLineNextStationName) {
        this.upLineNextStationName = upLineNextStationName;
    }
}
