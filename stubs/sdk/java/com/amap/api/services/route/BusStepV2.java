// Stand-in for the AMap search SDK (not the real SDK): answers from the local data set read by core.StandInSearch.
package com.amap.api.services.route;
// The "V2" result shape of the newer search API; nothing in this stand-in builds it.

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** One leg of a bus path: the walk to a stop, then the ride (none on the last leg). */
public class BusStepV2 implements Parcelable {
    private RouteBusWalkItem walk;
    private List<RouteBusLineItem> busLines = new ArrayList<>();
    private Doorway entrance;
    private Doorway exit;
    private RouteRailwayItem railway;
    private TaxiItem taxi;

    public BusStepV2() {
    }

    protected BusStepV2(Parcel in) {
        walk = in.readParcelable(RouteBusWalkItem.class.getClassLoader());
        busLines = in.createTypedArrayList(RouteBusLineItem.CREATOR);
        entrance = in.readParcelable(Doorway.class.getClassLoader());
        exit = in.readParcelable(Doorway.class.getClassLoader());
    }

    public RouteBusWalkItem getWalk() { return walk; }
    public void setWalk(RouteBusWalkItem walk) { this.walk = walk; }
    public List<RouteBusLineItem> getBusLines() { return busLines; }
    public void setBusLines(List<RouteBusLineItem> busLines) { this.busLines = busLines; }
    /** The first of the alternative lines, or null for a leg without a ride. */
    public RouteBusLineItem getBusLine() { return busLines == null || busLines.isEmpty() ? null : busLines.get(0); }
    public Doorway getEntrance() { return entrance; }
    public void setEntrance(Doorway entrance) { this.entrance = entrance; }
    public Doorway getExit() { return exit; }
    public void setExit(Doorway exit) { this.exit = exit; }
    public RouteRailwayItem getRailway() { return railway; }
    public void setRailway(RouteRailwayItem railway) { this.railway = railway; }
    public TaxiItem getTaxi() { return taxi; }
    public void setTaxi(TaxiItem taxi) { this.taxi = taxi; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(walk, flags);
        dest.writeTypedList(busLines);
        dest.writeParcelable(entrance, flags);
        dest.writeParcelable(exit, flags);
    }

    public static final Creator<BusStepV2> CREATOR = new Creator<BusStepV2>() {
        @Override
        public BusStepV2 createFromParcel(Parcel in) { return new BusStepV2(in); }

        @Override
        public BusStepV2[] newArray(int size) { return new BusStepV2[size]; }
    };
}
