// A stand-in for the AMap 3D map SDK (com.amap.api.maps), not the real SDK: the map is not drawn; overlays are kept in memory.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final PolylineOptions options;
    private final List<Object> owner;
    private List<LatLng> points;
    private boolean visible;

    public Polyline(PolylineOptions options, List<Object> owner) {
        this.options = options;
        this.owner = owner;
        this.points = new ArrayList<>(options.getPoints());
        this.visible = options.isVisible();
    }

    public List<LatLng> getPoints() { return points; }
    public void setPoints(List<LatLng> ps) { points = new ArrayList<>(ps); }
    public int getColor() { return options.getColor(); }
    public float getWidth() { return options.getWidth(); }
    public PolylineOptions getOptions() { return options; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean v) { visible = v; }
    public void remove() { if (owner != null) owner.remove(this); }
}
