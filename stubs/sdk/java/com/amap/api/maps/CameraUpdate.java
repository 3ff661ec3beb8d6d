// A stand-in for the AMap 3D map SDK (com.amap.api.maps), not the real SDK: the map is not drawn; overlays are kept in memory.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLngBounds;

/** A camera move: a new target and/or zoom, or bounds to fit. */
public final class CameraUpdate {
    final com.amap.api.maps.model.LatLng target;
    final Float zoom;
    final float zoomBy;
    final LatLngBounds bounds;

    CameraUpdate(com.amap.api.maps.model.LatLng target, Float zoom, float zoomBy, LatLngBounds bounds) {
        this.target = target;
        this.zoom = zoom;
        this.zoomBy = zoomBy;
        this.bounds = bounds;
    }

    CameraPosition apply(CameraPosition from) {
        com.amap.api.maps.model.LatLng t = target != null ? target : from.target;
        float z = zoom != null ? zoom : from.zoom + zoomBy;
        if (bounds != null) {
            t = bounds.getCenter();
            double span = Math.max(bounds.northeast.latitude - bounds.southwest.latitude,
                    bounds.northeast.longitude - bounds.southwest.longitude);
            z = span <= 0 ? 19f : (float) Math.max(3, Math.min(19, Math.log(360 / span) / Math.log(2)));
        }
        return new CameraPosition(t, Math.max(3f, Math.min(20f, z)), from.tilt, from.bearing);
    }
}
