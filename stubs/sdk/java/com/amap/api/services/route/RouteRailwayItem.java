// Stand-in for the AMap search SDK (not the real SDK): answers from the local data set read by core.StandInSearch.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

/** A train ride of a bus path (the local data set has no trains, so none is built). */
public class RouteRailwayItem {
    private String name;
    private String trip;
    private String time;
    private RailwayStationItem departurestop;
    private RailwayStationItem arrivalstop;
    private List<RailwayStationItem> viastops = new ArrayList<>();
    private List<RouteRailwayItem> alters = new ArrayList<>();

    public RouteRailwayItem(String name, String trip, String time, RailwayStationItem departurestop, RailwayStationItem arrivalstop) {
        this.name = name;
        this.trip = trip;
        this.time = time;
        this.departurestop = departurestop;
        this.arrivalstop = arrivalstop;
    }

    public String getName() { return name; }
    public String getTrip() { return trip; }
    /** Seconds, as text. */
    public String getTime() { return time; }
    public RailwayStationItem getDeparturestop() { return departurestop; }
    public RailwayStationItem getArrivalstop() { return arrivalstop; }
    public List<RailwayStationItem> getViastops() { return viastops; }
    public List<RouteRailwayItem> getAlters() { return alters; }
}
