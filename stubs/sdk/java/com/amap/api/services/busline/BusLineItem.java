// Stand-in for the AMap search SDK (not the real SDK): answers from the local data set read by core.StandInSearch.
package com.amap.api.services.busline;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BusLineItem implements Parcelable {
    private String busLineId;
    private String busLineName;
    private String busLineType;
    private String originatingStation;
    private String terminalStation;
    private float distance;
    private Date firstBusTime;
    private Date lastBusTime;
    private List<BusStationItem> busStations = new ArrayList<>();
    private List<LatLonPoint> directionsCoordinates = new ArrayList<>();

    public BusLineItem() {
    }

    protected BusLineItem(Parcel in) {
        busLineId = in.readString();
        busLineName = in.readString();
        busLineType = in.readString();
        originatingStation = in.readString();
        terminalStation = in.readString();
        distance = in.readFloat();
        busStations = in.createTypedArrayList(BusStationItem.CREATOR);
        directionsCoordinates = in.createTypedArrayList(LatLonPoint.CREATOR);
    }

    public String getBusLineId() { return busLineId; }
    public void setBusLineId(String busLineId) { this.busLineId = busLineId; }
    /** "12路(A--B)": the line and, in brackets, its direction. */
    public String getBusLineName() { return busLineName; }
    public void setBusLineName(String busLineName) { this.busLineName = busLineName; }
    public String getBusLineType() { return busLineType; }
    public void setBusLineType(String busLineType) { this.busLineType = busLineType; }
    public String getOriginatingStation() { return originatingStation; }
    public void setOriginatingStation(String originatingStation) { this.originatingStation = originatingStation; }
    public String getTerminalStation() { return terminalStation; }
    public void setTerminalStation(String terminalStation) { this.terminalStation = terminalStation; }
    public float getDistance() { return distance; }
    /** Today's first and last departure, or null when the data set has no hours for the line. */
    public Date getFirstBusTime() { return firstBusTime; }
    public void setFirstBusTime(Date firstBusTime) { this.firstBusTime = firstBusTime; }
    public Date getLastBusTime() { return lastBusTime; }
    public void setLastBusTime(Date lastBusTime) { this.lastBusTime = lastBusTime; }
    public void setDistance(float distance) { this.distance = distance; }
    public List<BusStationItem> getBusStations() { return busStations; }
    public void setBusStations(List<BusStationItem> busStations) { this.busStations = busStations; }
    public List<LatLonPoint> getDirectionsCoordinates() { return directionsCoordinates; }
    public void setDirectionsCoordinates(List<LatLonPoint> directionsCoordinates) { this.directionsCoordinates = directionsCoordinates; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(busLineId);
        dest.writeString(busLineName);
        dest.writeString(busLineType);
        dest.writeString(originatingStation);
        dest.writeString(terminalStation);
        dest.writeFloat(distance);
        dest.writeTypedList(busStations);
        dest.writeTypedList(directionsCoordinates);
    }

    public static final Creator<BusLineItem> CREATOR = new Creator<BusLineItem>() {
        @Override
        public BusLineItem createFromParcel(Parcel in) { return new BusLineItem(in); }

        @Override
        public BusLineItem[] newArray(int size) { return new BusLineItem[size]; }
    };
}
