// Stand-in for the AMap search SDK (not the real SDK): answers from the local data set read by core.StandInSearch.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class WalkRouteResult {
    private final RouteSearch.WalkRouteQuery walkQuery;
    private final List<WalkPath> paths;

    public WalkRouteResult(RouteSearch.WalkRouteQuery walkQuery, List<WalkPath> paths) {
        this.walkQuery = walkQuery;
        this.paths = paths;
    }

    public RouteSearch.WalkRouteQuery getWalkQuery() { return walkQuery; }
    public List<WalkPath> getPaths() { return paths; }
    public LatLonPoint getStartPos() { return walkQuery.getFromAndTo().getFrom(); }
    public LatLonPoint getTargetPos() { return walkQuery.getFromAndTo().getTo(); }
}
