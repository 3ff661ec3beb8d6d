// Stand-in for the AMap search SDK (not the real SDK): answers from the local data set read by core.StandInSearch.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class BusRouteResult {
    private final RouteSearch.BusRouteQuery busQuery;
    private final List<BusPath> paths;

    public BusRouteResult(RouteSearch.BusRouteQuery busQuery, List<BusPath> paths) {
        this.busQuery = busQuery;
        this.paths = paths == null ? new ArrayList<>() : paths;
    }

    public RouteSearch.BusRouteQuery getBusQuery() { return busQuery; }
    public List<BusPath> getPaths() { return paths; }
    public LatLonPoint getStartPos() { return busQuery.getFromAndTo().getFrom(); }
    public LatLonPoint getTargetPos() { return busQuery.getFromAndTo().getTo(); }
}
