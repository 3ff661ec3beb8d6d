package app.map;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.fenvolin.common.extension.CommonExtensionKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the route overlays: keeps the start and end points, the map, and the polylines drawn, so
 * a route can be framed (fitCamera) and taken off the map again (refresh).
 */
public class RouteOverlay {
    protected final Context context;
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<LatLng> points = new ArrayList<>();
    private AMap map;
    private LatLng startPoint;
    private LatLng endPoint;

    public RouteOverlay(Context context) {
        this.context = context;
    }

    public LatLng getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(LatLng startPoint) {
        this.startPoint = startPoint;
    }

    public LatLng getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(LatLng endPoint) {
        this.endPoint = endPoint;
    }

    public AMap getMap() {
        return map;
    }

    public void setMap(AMap map) {
        this.map = map;
    }

    public float getRouteWidth() {
        return 18f;
    }

    public int getRouteColor() {
        return Color.parseColor("#06C561");
    }

    public void addPolyline(PolylineOptions options) {
        if (map == null || options == null) return;
        Polyline polyline = map.addPolyline(options);
        if (polyline != null) {
            polylines.add(polyline);
            points.addAll(options.getPoints());
        }
    }

    /** Removes every polyline this overlay drew. */
    public void refresh() {
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        polylines.clear();
        points.clear();
    }

    /** Moves the camera so that the start, the end and the drawn route are all in view. */
    public void fitCamera() {
        if (map == null || startPoint == null || endPoint == null) return;
        LatLngBounds.Builder builder = LatLngBounds.builder().include(startPoint).include(endPoint);
        for (LatLng point : points) {
            builder.include(point);
        }
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), CommonExtensionKt.getPx(50)));
    }
}
