/*
 * Parcelable list item for one stop on a line, carrying arrival and departure vehicle lists and
 * counts, distance strings, UI flags and a position stored as strings. Gson maps the JSON keys
 * stopDesc and stopNo onto description and order, while the other fields keep their own names. The
 * same object serves the query list through getItemType, where setAsLast switches its row type.
 * The numeric position accessors convert to and from the stored strings.
 */
package com.zt.publicmodule.core.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zt.publicmodule.core.util.ParcelHelper;

import java.util.ArrayList;

/**
 * 站点model
 */
public class BusStop implements Parcelable,BusQueryMultipleItem {

    public static final Creator<BusStop> CREATOR
            = ParcelHelper.createCreator(BusStop.class);

    /**
     * arrivedBusNo and leavedBusNo are handed in and out as the same ArrayList references, so a
     * caller editing a returned list changes this stop's state.
     */
    private ArrayList<String> arrivedBusNo;
    private int arrivedBusNum;
    private String busTypeArrived;
    private String busTypeLeaved;
    private String firstBusDistance;
    private boolean isCollected;
    private ArrayList<String> leavedBusNo;
    private int leavedBusNum;
    @Expose
    @SerializedName("stopDesc")
    private String description;
    private boolean nearest;
    /**
     * order is read from the JSON key stopNo, so a payload key named order does not fill it.
     */
    @Expose
    @SerializedName("stopNo")
    private int order;
    private boolean passed;
    private boolean realyNearest;
    private boolean remind;
    private String secondBusDistance;
    private String stopId;
    private String stopName;
    /**
     * Position defaults to the string "0", so getJingdu and getWeidu return 0.0 for a stop whose
     * coordinates were never set.
     */
    private String longitude = "0";
    private String latitude = "0";

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    /**
     * Null or empty strings yield 0.0 through TextUtils.isEmpty. Any other text goes to
     * Double.parseDouble, so "113.26" yields 113.26 and non-numeric text throws
     * NumberFormatException.
     */
    public double getJingdu() {
        return TextUtils.isEmpty(longitude) ? 0d : Double.parseDouble(longitude);
    }

    public double getWeidu() {
        return TextUtils.isEmpty(latitude) ? 0d : Double.parseDouble(latitude);
    }


    public ArrayList<String> getArrivedBusNo() {
        return arrivedBusNo;
    }

    public void setArrivedBusNo(ArrayList<String> arrivedBusNo) {
        this.arrivedBusNo = arrivedBusNo;
    }

    public int getArrivedBusNum() {
        return arrivedBusNum;
    }

    public void setArrivedBusNum(int arrivedBusNum) {
        this.arrivedBusNum = arrivedBusNum;
    }

    public String getBusTypeArrived() {
        return busTypeArrived;
    }

    public void setBusTypeArrived(String busTypeArrived) {
        this.busTypeArrived = busTypeArrived;
    }

    public String getBusTypeLeaved() {
        return busTypeLeaved;
    }

    public void setBusTypeLeaved(String busTypeLeaved) {
        this.busTypeLeaved = busTypeLeaved;
    }

    public String getFirstBusDistance() {
        return firstBusDistance;
    }

    public void setFirstBusDistance(String firstBusDistance) {
        this.firstBusDistance = firstBusDistance;
    }

    public boolean isCollected() {
        return isCollected;
    }

    public void setCollected(boolean collected) {
        isCollected = collected;
    }

    public ArrayList<String> getLeavedBusNo() {
        return leavedBusNo;
    }

    public void setLeavedBusNo(ArrayList<String> leavedBusNo) {
        this.leavedBusNo = leavedBusNo;
    }

    public int getLeavedBusNum() {
        return leavedBusNum;
    }

    public void setLeavedBusNum(int leavedBusNum) {
        this.leavedBusNum = leavedBusNum;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public boolean isNearest() {
        return nearest;
    }

    public void setNearest(boolean nearest) {
        this.nearest = nearest;
    }

    public boolean isPassed() {
        return passed;
    }

    public void setPassed(boolean passed) {
        this.passed = passed;
    }

    public boolean isRealyNearest() {
        return realyNearest;
    }

    public void setRealyNearest(boolean realyNearest) {
        this.realyNearest = realyNearest;
    }

    public boolean isRemind() {
        return remind;
    }

    public void setRemind(boolean remind) {
        this.remind = remind;
    }

    public String getSecondBusDistance() {
        return secondBusDistance;
    }

    public void setSecondBusDistance(String secondBusDistance) {
        this.secondBusDistance = secondBusDistance;
    }

    public String getStopId() {
        return stopId;
    }

    public void setStopId(String stopId) {
        this.stopId = stopId;
    }

    public String getStopName() {
        return stopName;
    }

    public void setStopName(String stopName) {
        this.stopName = stopName;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * Stores the number back as text via String.valueOf, so 113.5 becomes "113.5" and round-trips
     * through getJingdu.
     */
    public void setJingdu(double jingdu) {
        this.longitude = String.valueOf(jingdu);
    }

    public void setWeidu(double weidu) {
        this.latitude = String.valueOf(weidu);
    }

    /**
     * mAsLast selects the row type: false gives BUS_STATION (2) and true gives LAST_BUS_STATION
     * (5).
     */
    private boolean mAsLast = false;

    public void setAsLast(boolean asLast){
        mAsLast = asLast;
    }

    @Override
    public int getItemType() {
        return mAsLast ? LAST_BUS_STATION : BUS_STATION;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelHelper.writeToParcel(this,dest,flags);
    }

    /**
     * showBottomConner is a plain flag with no effect inside this class; it starts false and
     * changes only through its setter.
     */
    private boolean showBottomConner = false;

    public boolean isShowBottomConner(){
        return showBottomConner;
    }

    public void setShowBottomConner(boolean flag){
        showBottomConner = flag;
    }
}
