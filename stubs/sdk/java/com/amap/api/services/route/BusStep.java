// Stand-in for the AMap search SDK (not the real SDK): answers from the local data set read by core.StandInSearch.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** One leg of a bus path: the walk to a stop, then the ride (none on the last leg). */
public class BusStep implements Parcelable {
    private RouteBusWalkItem walk;
    private List<RouteBusLineItem> busLines = new ArrayList<>();
    private Doorway entrance;
    private Doorway exit;
    private RouteRailwayItem railway;
    private TaxiItem taxi;

    public BusStep() {
    }

    protected BusStep(Parcel in) {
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
    /** The step's one line (the first of its lines). */
    public void setBusLine(RouteBusLineItem busLine) {
        busLines = new ArrayList<>();
        if (busLine != null) busLines.add(busLine);
    }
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

    public static final Creator<BusStep> CREATOR = new Creator<BusStep>() {
        @Override
        public BusStep createFromParcel(Parcel in) { return new BusStep(in); }

        @Override
        public BusStep[] newArray(int size) { return new BusStep[size]; }
    };
}
