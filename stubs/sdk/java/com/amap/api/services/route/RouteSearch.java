// Stand-in for the AMap search SDK (not the real SDK): answers from the local data set read by core.StandInSearch.
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInSearch;

import java.util.ArrayList;
import java.util.List;

/** Bus, walk and ride routes computed over the local data set; results reach the listener on the main thread. */
public class RouteSearch {
    public static final int BUS_DEFAULT = 0;
    public static final int BUS_LEASE_CHANGE = 2;
    public static final int BUS_LEASE_WALK = 3;
    public static final int BUS_NO_SUBWAY = 5;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() { return from; }
        public LatLonPoint getTo() { return to; }
    }

    public static class BusRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;
        private final String city;
        private final int nightFlag;

        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.city = city;
            this.nightFlag = nightFlag;
        }

        public FromAndTo getFromAndTo() { return fromAndTo; }
        public int getMode() { return mode; }
        public String getCity() { return city; }
        public int getNightFlag() { return nightFlag; }
    }

    public static class WalkRouteQuery {
        private final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }

        public FromAndTo getFromAndTo() { return fromAndTo; }
    }

    public static class RideRouteQuery {
        private final FromAndTo fromAndTo;

        public RideRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }

        public FromAndTo getFromAndTo() { return fromAndTo; }
    }

    /** Riding speed in metres a second. */
    static final double RIDE_SPEED = 4;

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) throws AMapException {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) { this.listener = listener; }

    private static boolean invalid(FromAndTo fromAndTo) {
        return fromAndTo == null || fromAndTo.from == null || fromAndTo.to == null;
    }

    public BusRouteResult calculateBusRoute(BusRouteQuery query) throws AMapException {
        if (query == null || invalid(query.fromAndTo)) {
            throw new AMapException("start and end needed", AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        }
        return new BusRouteResult(query, StandInSearch.get().busPaths(query.fromAndTo.from, query.fromAndTo.to, query.mode));
    }

    public void calculateBusRouteAsyn(BusRouteQuery query) {
        BusRouteResult result = null;
        int code = AMapException.CODE_AMAP_SUCCESS;
        try {
            result = calculateBusRoute(query);
        } catch (AMapException e) {
            code = e.getErrorCode();
        }
        BusRouteResult r = result;
        int c = code;
        OnRouteSearchListener l = listener;
        if (l != null) StandInSearch.deliver(() -> l.onBusRouteSearched(r, c));
    }

    /** One straight walk. */
    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        WalkRouteResult result = null;
        int code = AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
        if (query != null && !invalid(query.fromAndTo)) {
            List<WalkPath> paths = new ArrayList<>();
            WalkPath walk = StandInSearch.walk(query.fromAndTo.from, query.fromAndTo.to);
            if (walk != null) paths.add(walk);
            result = new WalkRouteResult(query, paths);
            code = AMapException.CODE_AMAP_SUCCESS;
        }
        WalkRouteResult r = result;
        int c = code;
        OnRouteSearchListener l = listener;
        if (l != null) StandInSearch.deliver(() -> l.onWalkRouteSearched(r, c));
    }

    /** One straight ride. */
    public void calculateRideRouteAsyn(RideRouteQuery query) {
        RideRouteResult result = null;
        int code = AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
        if (query != null && !invalid(query.fromAndTo)) {
            List<RidePath> paths = new ArrayList<>();
            WalkPath line = StandInSearch.walk(query.fromAndTo.from, query.fromAndTo.to);
            if (line != null) {
                RidePath ride = new RidePath();
                ride.setDistance(line.getDistance());
                ride.setDuration(Math.round(line.getDistance() / RIDE_SPEED));
                ride.setSteps(line.getSteps());
                paths.add(ride);
            }
            result = new RideRouteResult(query, paths);
            code = AMapException.CODE_AMAP_SUCCESS;
        }
        RideRouteResult r = result;
        int c = code;
        OnRouteSearchListener l = listener;
        if (l != null) StandInSearch.deliver(() -> l.onRideRouteSearched(r, c));
    }
}
