package com.fenvolin.ralnoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Polyline;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.RouteSearch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.Set;

import app.map.route.BusRouteOverlay;
import testsupport.AppTestRunner;

/** The route detail's map: a plan is drawn as its walks, rides and stations, and taken off again. */
@RunWith(AppTestRunner.class)
@Config(application = com.fenvolin.common.base.BaseApp.class)
public class BusRouteOverlayTest {

    @Test
    public void aPlanWithABusAndARailRideIsDrawnAndRemoved() throws Exception {
        LatLonPoint start = new LatLonPoint(37.8470, 112.5830);
        LatLonPoint end = new LatLonPoint(37.8230, 112.5510);
        BusRouteResult result = new RouteSearch(RuntimeEnvironment.getApplication()).calculateBusRoute(
                new RouteSearch.BusRouteQuery(new RouteSearch.FromAndTo(start, end), 0, "", 0));
        BusPath viaSubway = null;
        for (BusPath path : result.getPaths()) {
            if (path.getSteps().size() == 3 && path.getSteps().get(1).getBusLine().getBusLineType().contains("地铁")) viaSubway = path;
        }
        AMap map = new TextureMapView(RuntimeEnvironment.getApplication()).getMap();
        BusRouteOverlay overlay = new BusRouteOverlay(RuntimeEnvironment.getApplication(), map, viaSubway, start, end);
        overlay.drawRoute(null);

        Set<Integer> colours = new HashSet<>();
        int lines = 0;
        for (Object o : map.getOverlays()) {
            if (o instanceof Polyline) {
                lines++;
                colours.add(((Polyline) o).getColor());
            }
        }
        // walk to the bus, the bus, the rail ride and the walk to the end
        assertEquals(4, lines);
        assertTrue(colours.contains(overlay.getBusColor()));
        assertTrue(colours.contains(overlay.getRailwayColor()));
        // boarding and alighting markers of both rides
        assertEquals(4, map.getMapScreenMarkers().size());
        assertTrue(overlay.getBounds().contains(overlay.getEndLatLng()));

        overlay.removeFromMap();
        assertTrue(map.getOverlays().isEmpty());
        assertTrue(map.getMapScreenMarkers().isEmpty());
    }
}
