// A stand-in for the AMap 3D map SDK (com.amap.api.maps), not the real SDK: the map is not drawn; overlays are kept in memory.
package com.amap.api.maps.model;

import java.util.List;

public final class Circle {
    private final CircleOptions options;
    private final List<Object> owner;

    public Circle(CircleOptions options, List<Object> owner) { this.options = options; this.owner = owner; }

    public LatLng getCenter() { return options.getCenter(); }
    public double getRadius() { return options.getRadius(); }
    public void remove() { if (owner != null) owner.remove(this); }
}
