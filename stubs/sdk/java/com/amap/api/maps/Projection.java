// A stand-in for the AMap 3D map SDK (com.amap.api.maps), not the real SDK: the map is not drawn; overlays are kept in memory.
package com.amap.api.maps;

import android.graphics.Point;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/** Web-Mercator projection around the camera target, 256-pixel tiles. */
public final class Projection {
    private final AMap map;

    Projection(AMap map) { this.map = map; }

    private static double x(double lng, double scale) { return (lng + 180) / 360 * scale; }

    private static double y(double lat, double scale) {
        double s = Math.sin(Math.toRadians(lat));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * scale;
    }

    public Point toScreenLocation(LatLng p) {
        CameraPosition c = map.getCameraPosition();
        double scale = 256 * Math.pow(2, c.zoom);
        int cx = map.width() / 2, cy = map.height() / 2;
        return new Point((int) Math.round(cx + x(p.longitude, scale) - x(c.target.longitude, scale)),
                (int) Math.round(cy + y(p.latitude, scale) - y(c.target.latitude, scale)));
    }

    public LatLng fromScreenLocation(Point pt) {
        CameraPosition c = map.getCameraPosition();
        double scale = 256 * Math.pow(2, c.zoom);
        double px = x(c.target.longitude, scale) + pt.x - map.width() / 2.0;
        double py = y(c.target.latitude, scale) + pt.y - map.height() / 2.0;
        double lng = px / scale * 360 - 180;
        double n = Math.PI - 2 * Math.PI * py / scale;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }
}
