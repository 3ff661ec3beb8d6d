package app.map;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.amap.api.fence.GeoFence;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.Polyline;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.WalkStep;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

import com.fenvolin.common.base.BaseApp;
import testsupport.AppTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
@Config(application = BaseApp.class)
public class MapRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static GeoFence fence(int type) {
        GeoFence fence = new GeoFence();
        fence.setType(type);
        fence.setRadius(500f);
        fence.setCenter(new DPoint(37.85, 112.55));
        fence.setPointList(Collections.singletonList(Arrays.asList(new DPoint(37.8, 112.5), new DPoint(37.9, 112.5), new DPoint(37.9, 112.6))));
        return fence;
    }

    @Test
    public void roundFencesAreDrawnAsCirclesAndDistrictsAsPolygons() {
        AMap map = new MapView(context).getMap();
        GeoFenceRenderer.INSTANCE.drawFences(Arrays.asList(fence(0), fence(3), fence(7)), map);
        assertEquals(2, map.getOverlays().size());
        Circle circle = (Circle) map.getOverlays().get(0);
        assertEquals(500.0, circle.getRadius(), 0.01);
        assertEquals(37.85, circle.getCenter().latitude, 1e-9);
        assertTrue(map.getOverlays().get(1) instanceof Polygon);
    }

    @Test
    public void rideRouteRunsFromStartThroughThePathToTheEndAndCanBeTakenOff() {
        AMap map = new MapView(context).getMap();
        WalkStep step = new WalkStep();
        step.setPolyline(Arrays.asList(new LatLonPoint(37.851, 112.551), new LatLonPoint(37.855, 112.555)));
        RidePath path = new RidePath();
        path.setSteps(Collections.singletonList(step));
        RoutePolyline route = new RoutePolyline(context, map, path, new LatLonPoint(37.85, 112.55), new LatLonPoint(37.86, 112.56));
        route.drawRoute();
        assertEquals(1, map.getOverlays().size());
        Polyline line = (Polyline) map.getOverlays().get(0);
        assertEquals(4, line.getPoints().size());
        assertEquals(37.85, line.getPoints().get(0).latitude, 1e-9);
        assertEquals(37.86, line.getPoints().get(3).latitude, 1e-9);
        route.fitCamera();
        route.refresh();
        assertEquals(0, map.getOverlays().size());
    }

    @Test
    public void distancesAndDurationsSwitchUnitsAboveTheThreshold() {
        assertEquals("999米", MapUtils.INSTANCE.formatDistance(999.9f));
        assertEquals("1000米", MapUtils.INSTANCE.formatDistance(1000f));
        assertEquals("1.5公里", MapUtils.INSTANCE.formatDistance(1534f));
        assertEquals("59秒", MapUtils.INSTANCE.formatDuration(59));
        assertEquals("60分钟", MapUtils.INSTANCE.formatDuration(3600));
        assertEquals("1小时2分钟", MapUtils.INSTANCE.formatDuration(3725));
    }
}
