// Stand-in for the AMap search SDK (not the real SDK): answers from the local data set read by core.StandInSearch.
package com.amap.api.services.busline;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class BusStationItem implements Parcelable {
    private String busStationId;
    private String busStationName;
    private LatLonPoint latLonPoint;
    private List<BusLineItem> busLineItems = new ArrayList<>();

    public BusStationItem() {
    }

    protected BusStationItem(Parcel in) {
        busStationId = in.readString();
        busStationName = in.readString();
        latLonPoint = in.readParcelable(LatLonPoint.class.getClassLoader());
    }

    public String getBusStationId() { return busStationId; }
    public void setBusStationId(String busStationId) { this.busStationId = busStationId; }
    public String getBusStationName() { return busStationName; }
    public void setBusStationName(String busStationName) { this.busStationName = busStationName; }
    public LatLonPoint getLatLonPoint() { return latLonPoint; }
    public void setLatLonPoint(LatLonPoint latLonPoint) { this.latLonPoint = latLonPoint; }
    public List<BusLineItem> getBusLineItems() { return busLineItems; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(busStationId);
        dest.writeString(busStationName);
        dest.writeParcelable(latLonPoint, flags);
    }

    public static final Creator<BusStationItem> CREATOR = new Creator<BusStationItem>() {
        @Override
        public BusStationItem createFromParcel(Parcel in) { return new BusStationItem(in); }

        @Override
        public BusStationItem[] newArray(int size) { return new BusStationItem[size]; }
    };
}
