// Stand-in for the AMap search SDK (not the real SDK): answers from the local data set read by core.StandInSearch.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class RideRouteResult {
    private final RouteSearch.RideRouteQuery rideQuery;
    private final List<RidePath> paths;

    public RideRouteResult(RouteSearch.RideRouteQuery rideQuery, List<RidePath> paths) {
        this.rideQuery = rideQuery;
        this.paths = paths;
    }

    public RouteSearch.RideRouteQuery getRideQuery() { return rideQuery; }
    public List<RidePath> getPaths() { return paths; }
    public LatLonPoint getStartPos() { return rideQuery.getFromAndTo().getFrom(); }
    public LatLonPoint getTargetPos() { return rideQuery.getFromAndTo().getTo(); }
}
