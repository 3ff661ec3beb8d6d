// Stand-in for the AMap search SDK (not the real SDK): answers from the local data set read by core.StandInSearch.
package com.amap.api.services.geocoder;

/** Named by the geocode listener only; the app asks for addresses of points, never for points of addresses. */
public class GeocodeResult {
}
