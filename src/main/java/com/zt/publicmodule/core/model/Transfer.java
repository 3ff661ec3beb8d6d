/*
 * Records a query between a start and an end position, each with a name and a latitude/longitude
 * pair, plus an id, a flag, the last query time as text and a query count. Fields keep Java
 * defaults (0 for numbers, null for strings) until set. Parcel reading and writing go through
 * ParcelHelper's createCreator and writeToParcel, not through code in this class.
 */
package com.zt.publicmodule.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zt.publicmodule.core.util.ParcelHelper;

public class Transfer implements Parcelable {
    
    private int id;

    private String startPosition;

    private String endPosition;

    private double startLat;

    private double startLng;

    private double endLat;

    private double endLng;

    private String lastQueryTime;

    private int flag;
    
    /**
     * Stored as given; setQueryTimes does not increment, so the caller does the counting.
     */
    private int queryTimes;

    public Transfer() {
    }

    @Override
	public int describeContents() {
		return 0;
	}

    public double getEndLat() {
        return endLat;
    }

    public double getEndLng() {
        return endLng;
    }

    public String getEndPosition() {
        return endPosition;
    }

    public int getFlag() {
        return flag;
    }

    public int getId() {
        return id;
    }

    public String getLastQueryTime() {
        return lastQueryTime;
    }

    public int getQueryTimes() {
        return queryTimes;
    }

    public double getStartLat() {
        return startLat;
    }

    public double getStartLng() {
        return startLng;
    }

    public String getStartPosition() {
        return startPosition;
    }
    public void setEndLat(double endLat) {
        this.endLat = endLat;
    }

    public void setEndLng(double endLng) {
        this.endLng = endLng;
    }

    public void setEndPosition(String endPosition) {
        this.endPosition = endPosition;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastQueryTime(String lastQueryTime) {
        this.lastQueryTime = lastQueryTime;
    }

    public void setQueryTimes(int queryTimes) {
        this.queryTimes = queryTimes;
    }

    public void setStartLat(double startLat) {
        this.startLat = startLat;
    }

    public void setStartLng(double startLng) {
        this.startLng = startLng;
    }

    public void setStartPosition(String startPosition) {
        this.startPosition = startPosition;
    }

    /**
     * Paired with writeToParcel below; both go through ParcelHelper, and they have to agree on
     * field order for a round trip to restore the same values.
     */
    public static final Creator<Transfer> CREATOR = ParcelHelper.createCreator(Transfer.class);
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        ParcelHelper.writeToParcel(this, dest, flags);
    }

}
