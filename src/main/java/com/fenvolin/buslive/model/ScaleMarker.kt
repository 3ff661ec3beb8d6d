/*
 * Pairs a map marker, which may be null, with a mutable flag that records whether it is currently
 * scaled.
 */
package com.fenvolin.buslive.model

import com.amap.api.maps.model.Marker

data class ScaleMarker(var isScale: Boolean, val marker: Marker?)
