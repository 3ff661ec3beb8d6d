// Stand-in for the AMap search SDK (not the real SDK): answers from the local data set read by core.StandInSearch.
package com.amap.api.services.route;

import android.os.Parcel;

import com.amap.api.services.busline.BusLineItem;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/** One ride of a bus path: the line, where to board and alight, and the stops passed between. */
public class RouteBusLineItem extends BusLineItem {
    private BusStationItem departureBusStation;
    private BusStationItem arrivalBusStation;
    private List<BusStationItem> passStations = new ArrayList<>();
    private List<LatLonPoint> polyline = new ArrayList<>();
    private float duration;

    public RouteBusLineItem() {
    }

    protected RouteBusLineItem(Parcel in) {
        super(in);
        departureBusStation = in.readParcelable(BusStationItem.class.getClassLoader());
        arrivalBusStation = in.readParcelable(BusStationItem.class.getClassLoader());
        passStations = in.createTypedArrayList(BusStationItem.CREATOR);
        polyline = in.createTypedArrayList(LatLonPoint.CREATOR);
        duration = in.readFloat();
    }

    public BusStationItem getDepartureBusStation() { return departureBusStation; }
    public void setDepartureBusStation(BusStationItem s) { this.departureBusStation = s; }
    public BusStationItem getArrivalBusStation() { return arrivalBusStation; }
    public void setArrivalBusStation(BusStationItem s) { this.arrivalBusStation = s; }
    public List<BusStationItem> getPassStations() { return passStations; }
    public void setPassStations(List<BusStationItem> passStations) { this.passStations = passStations; }
    public int getPassStationNum() { return passStations.size(); }
    public List<LatLonPoint> getPolyline() { return polyline; }
    public void setPolyline(List<LatLonPoint> polyline) { this.polyline = polyline; }
    /** Seconds. */
    public float getDuration() { return duration; }
    public void setDuration(float duration) { this.duration = duration; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(departureBusStation, flags);
        dest.writeParcelable(arrivalBusStation, flags);
        dest.writeTypedList(passStations);
        dest.writeTypedList(polyline);
        dest.writeFloat(duration);
    }

    public static final Creator<RouteBusLineItem> CREATOR = new Creator<RouteBusLineItem>() {
        @Override
        public RouteBusLineItem createFromParcel(Parcel in) { return new RouteBusLineItem(in); }

        @Override
        public RouteBusLineItem[] newArray(int size) { return new RouteBusLineItem[size]; }
    };
}
