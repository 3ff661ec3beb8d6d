// Stand-in for the AMap search SDK (not the real SDK): answers from the local data set read by core.StandInSearch.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

/** A taxi ride of a bus path (the local data set offers no taxi, so none is built). */
public class TaxiItem {
    private LatLonPoint origin;
    private LatLonPoint destination;
    private float distance;
    private float duration;
    private String mSname;
    private String mTname;

    public TaxiItem(LatLonPoint origin, LatLonPoint destination, float distance, float duration, String sname, String tname) {
        this.origin = origin;
        this.destination = destination;
        this.distance = distance;
        this.duration = duration;
        this.mSname = sname;
        this.mTname = tname;
    }

    public LatLonPoint getOrigin() { return origin; }
    public LatLonPoint getDestination() { return destination; }
    public float getDistance() { return distance; }
    public float getDuration() { return duration; }
    public String getmSname() { return mSname; }
    public String getmTname() { return mTname; }
}
