/*
 * Holds one live vehicle record (ids, type, position, its order along the line and an arrived
 * flag). It is parceled through ParcelHelper in both directions, via CREATOR and writeToParcel. It
 * implements Comparable on busOrder, so a list of these records can be sorted directly.
 */
package com.zt.publicmodule.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zt.publicmodule.core.util.ParcelHelper;

public class BusLive implements Parcelable,Comparable<BusLive>{

    private String busId;
    private String busNo;
    private String busType;
    private double latitude;
    private double longitude;
    private int busOrder;
    /**
     * arrived is read as a flag. asArrived treats only the value 1 as true, so 2 or -1 count as
     * not arrived, while compareTo compares the raw integers.
     */
    private int arrived;

    public static final Creator<BusLive> CREATOR = ParcelHelper.createCreator(BusLive.class);

    public BusLive(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelHelper.writeToParcel(this,dest,flags);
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

    public boolean asArrived() {
        return arrived == 1;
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

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * 按照 busOrder 从大到小排列，
     * busOrder 相同时 arrived=1的排列在arrived=0的前面
     */

    @Override
    public int compareTo(BusLive o) {
        // Worked cases: busOrder 5 against 3 reaches the final branch and returns -1, so 5 sorts
        // ahead. Equal busOrder with arrived 1 against 0 returns -1, so the arrived record sorts
        // ahead. Equal busOrder and equal arrived return 0.
        if(busOrder == o.getBusOrder()){
            if(arrived < o.getArrived()){
                return 1;
            }else if(arrived == o.getArrived()){
                return 0;
            }else{
                return -1;
            }
        }else if(busOrder < o.getBusOrder()){
            return 1;
        }else {
            return -1;
        }
    }
}
