// A stand-in for the AMap 3D map SDK (com.amap.api.maps), not the real SDK: the map is not drawn; overlays are kept in memory.
package com.amap.api.maps.model;

import java.util.List;

public final class Polygon {
    private final PolygonOptions options;
    private final List<Object> owner;

    public Polygon(PolygonOptions options, List<Object> owner) { this.options = options; this.owner = owner; }

    public List<LatLng> getPoints() { return options.getPoints(); }
    public void remove() { if (owner != null) owner.remove(this); }
}
