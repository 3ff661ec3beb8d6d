package app.map.route;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of a route drawn on the map: start and end markers, the route's lines and station markers,
 * kept so that they can be removed together, and the line colours of each way of travel.
 */
public class RouteOverlay {
  protected final Context mContext;
  protected AMap mAMap;
  private LatLng startPoint;
  private LatLng endPoint;
  private final List<Polyline> polylines = new ArrayList<>();
  private final List<Marker> markers = new ArrayList<>();
  private final List<LatLng> points = new ArrayList<>();
  private boolean visible = true;

  public RouteOverlay(Context context) {
    this.mContext = context;
  }

  public void setMap(AMap map) { this.mAMap = map; }
  public void setStartPoint(LatLng startPoint) { this.startPoint = startPoint; }
  public LatLng getStartLatLng() { return startPoint; }
  public void setEndPoint(LatLng endPoint) { this.endPoint = endPoint; }
  public LatLng getEndLatLng() { return endPoint; }
  public boolean isVisible() { return visible; }

  public float getLineWidth() { return 18f; }
  public int getWalkColor() { return Color.parseColor("#6DB74D"); }
  public int getBusColor() { return Color.parseColor("#537EDC"); }
  public int getRailwayColor() { return Color.parseColor("#E2524A"); }
  public int getRailwayLineColor() { return Color.parseColor("#9B5BD9"); }
  public int getTaxiColor() { return Color.parseColor("#F5A623"); }

  /** The texture of walk lines. */
  public BitmapDescriptor getTexture() { return BitmapDescriptorFactory.defaultMarker(); }

  /** Bus stop marker: 0 boards, 1 alights. */
  public BitmapDescriptor getBusStationIcon(int which) {
    return BitmapDescriptorFactory.defaultMarker(which == 0 ? BitmapDescriptorFactory.HUE_AZURE : BitmapDescriptorFactory.HUE_BLUE);
  }

  public BitmapDescriptor getRailwayStationIcon(int which) {
    return BitmapDescriptorFactory.defaultMarker(which == 0 ? BitmapDescriptorFactory.HUE_RED : BitmapDescriptorFactory.HUE_BLUE);
  }

  public void addOverlay(PolylineOptions options) {
    if (options == null || mAMap == null) return;
    points.addAll(options.getPoints());
    polylines.add(mAMap.addPolyline(options));
  }

  public void addMarker(MarkerOptions options) {
    if (options == null || mAMap == null) return;
    points.add(options.getPosition());
    markers.add(mAMap.addMarker(options));
  }

  /** A marker where a ride ends. */
  public void addEndMarker(MarkerOptions options) {
    addMarker(options);
  }

  /** Takes the route's lines and markers off the map. */
  public void removeFromMap() {
    for (Polyline line : polylines) line.remove();
    for (Marker marker : markers) marker.remove();
    polylines.clear();
    markers.clear();
    points.clear();
  }

  /** The bounds of the start, the end and everything drawn. */
  public LatLngBounds computeBounds() {
    LatLngBounds.Builder builder = LatLngBounds.builder();
    if (startPoint != null) builder.include(startPoint);
    if (endPoint != null) builder.include(endPoint);
    for (LatLng p : points) builder.include(p);
    return builder.build();
  }

  /** Moves the camera so that the whole route shows. */
  public void zoomToSpan() {
    if (mAMap == null || startPoint == null && points.isEmpty()) return;
    mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(computeBounds(), 50));
  }
}
