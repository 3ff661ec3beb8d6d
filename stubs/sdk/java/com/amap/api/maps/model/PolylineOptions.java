// A stand-in for the AMap 3D map SDK (com.amap.api.maps), not the real SDK: the map is not drawn; overlays are kept in memory.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();
    private float width = 10f, zIndex;
    private int color = 0xff000000;
    private boolean dotted, useTexture, visible = true;
    private BitmapDescriptor texture;

    public PolylineOptions add(LatLng... ps) { for (LatLng p : ps) points.add(p); return this; }
    public PolylineOptions addAll(Iterable<LatLng> ps) { for (LatLng p : ps) points.add(p); return this; }
    public PolylineOptions width(float w) { width = w; return this; }
    public PolylineOptions color(int c) { color = c; return this; }
    public PolylineOptions zIndex(float z) { zIndex = z; return this; }
    public PolylineOptions visible(boolean v) { visible = v; return this; }
    public PolylineOptions setDottedLine(boolean d) { dotted = d; return this; }
    public PolylineOptions setUseTexture(boolean u) { useTexture = u; return this; }
    public PolylineOptions setCustomTexture(BitmapDescriptor t) { texture = t; return this; }

    public List<LatLng> getPoints() { return points; }
    public float getWidth() { return width; }
    public int getColor() { return color; }
    public float getZIndex() { return zIndex; }
    public boolean isVisible() { return visible; }
    public boolean isDottedLine() { return dotted; }
    public boolean isUseTexture() { return useTexture; }
    public BitmapDescriptor getCustomTexture() { return texture; }
}
