package com.fenvolin.bus.homemodule.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;

import app.map.route.BusRouteOverlay;

/** Draws one bus path on the map through the app's BusRouteOverlay. */
public class RouteDrawer {
    private final BusRouteOverlay overlay;

    public RouteDrawer(Context context, AMap map, BusPath path, LatLonPoint start, LatLonPoint end) {
        overlay = new BusRouteOverlay(context, map, path, start, end);
    }

    public void addToMap() {
        overlay.drawRoute(null);
    }

    public void removeFromMap() {
        overlay.removeFromMap();
    }

    public void zoomToSpan() {
        overlay.zoomToSpan();
    }
}
