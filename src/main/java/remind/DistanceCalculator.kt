package remind

import app.busline.DistanceFormatKt
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds

/**
 * Straight-line distances between two points given longitude first, their display text, and a
 * camera that fits a set of points.
 */
object DistanceCalculator {

    /** Metres between (lng1, lat1) and (lng2, lat2). */
    fun calculateDistance(lng1: Double, lat1: Double, lng2: Double, lat2: Double): Float {
        return AMapUtils.calculateLineDistance(LatLng(lat1, lng1), LatLng(lat2, lng2))
    }

    fun formatDistance(distance: Float): String = DistanceFormatKt.formatDistance(distance)

    fun showDistance(distance: Float): String = formatDistance(distance)

    /** Moves the camera so every point is in view; a single point is centred at street zoom. */
    fun zoomToSpan(points: List<LatLng>, map: AMap?) {
        if (map == null || points.isEmpty()) return
        if (points.size == 1) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(points[0], 16f))
            return
        }
        val builder = LatLngBounds.builder()
        points.forEach { builder.include(it) }
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100))
    }
}
