// Stand-in for the AMap search SDK (not the real SDK): answers from the local data set read by core.StandInSearch.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

/** A train station of a railway ride (the local data set has no trains, so none is built). */
public class RailwayStationItem {
    private String name;
    private LatLonPoint location;
    private String time;

    public RailwayStationItem(String name, LatLonPoint location, String time) {
        this.name = name;
        this.location = location;
        this.time = time;
    }

    public String getName() { return name; }
    public LatLonPoint getLocation() { return location; }
    public String getTime() { return time; }
}
