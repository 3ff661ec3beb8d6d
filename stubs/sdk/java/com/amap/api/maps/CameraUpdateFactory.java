// A stand-in for the AMap 3D map SDK (com.amap.api.maps), not the real SDK: the map is not drawn; overlays are kept in memory.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() { }

    public static CameraUpdate newLatLng(LatLng p) { return new CameraUpdate(p, null, 0, null); }
    public static CameraUpdate newLatLngZoom(LatLng p, float zoom) { return new CameraUpdate(p, zoom, 0, null); }
    public static CameraUpdate zoomTo(float zoom) { return new CameraUpdate(null, zoom, 0, null); }
    public static CameraUpdate zoomIn() { return new CameraUpdate(null, null, 1, null); }
    public static CameraUpdate zoomOut() { return new CameraUpdate(null, null, -1, null); }
    public static CameraUpdate newCameraPosition(CameraPosition c) { return new CameraUpdate(c.target, c.zoom, 0, null); }
    public static CameraUpdate newLatLngBounds(LatLngBounds b, int padding) { return new CameraUpdate(null, null, 0, b); }
    public static CameraUpdate newLatLngBounds(LatLngBounds b, int w, int h, int padding) { return new CameraUpdate(null, null, 0, b); }
    public static CameraUpdate newLatLngBoundsRect(LatLngBounds b, int left, int right, int top, int bottom) {
        return new CameraUpdate(null, null, 0, b);
    }
}
