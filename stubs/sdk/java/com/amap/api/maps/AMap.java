// A stand-in for the AMap 3D map SDK (com.amap.api.maps), not the real SDK: the map is not drawn; overlays are kept in memory.
package com.amap.api.maps;

import android.location.Location;
import android.view.View;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import java.util.ArrayList;
import java.util.List;

/** The map controller: camera, overlays and listeners, all in memory. */
public final class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NIGHT = 3;
    public static final int MAP_TYPE_NAVI = 4;
    public static final int MAP_TYPE_BUS = 5;

    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Object> overlays = new ArrayList<>();
    private final List<OnMarkerClickListener> markerClickListeners = new ArrayList<>();
    private final List<OnMyLocationChangeListener> myLocationListeners = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.908823, 116.39747), 10f, 0, 0);
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled, trafficEnabled;
    private int mapType = MAP_TYPE_NORMAL;
    private LocationSource locationSource;
    private Location myLocation;
    private OnCameraChangeListener cameraChangeListener;
    private OnMapLoadedListener mapLoadedListener;
    private InfoWindowAdapter infoWindowAdapter;
    private CustomMapStyleOptions customMapStyle;

    AMap(View view) { this.view = view; }

    int width() { return view.getWidth(); }

    int height() { return view.getHeight(); }

    // ---- overlays ----
    public Marker addMarker(MarkerOptions o) {
        Marker m = new Marker(o, markers);
        markers.add(m);
        return m;
    }

    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> out = new ArrayList<>();
        for (MarkerOptions o : options) out.add(addMarker(o));
        return out;
    }

    public Polyline addPolyline(PolylineOptions o) {
        Polyline p = new Polyline(o, overlays);
        overlays.add(p);
        return p;
    }

    public Polygon addPolygon(PolygonOptions o) {
        Polygon p = new Polygon(o, overlays);
        overlays.add(p);
        return p;
    }

    public Circle addCircle(CircleOptions o) {
        Circle c = new Circle(o, overlays);
        overlays.add(c);
        return c;
    }

    /** Markers still on the map (what the real SDK draws on screen). */
    public List<Marker> getMapScreenMarkers() { return new ArrayList<>(markers); }

    /** Polylines, polygons and circles still on the map. */
    public List<Object> getOverlays() { return new ArrayList<>(overlays); }

    public void clear() {
        for (Marker m : new ArrayList<>(markers)) m.remove();
        overlays.clear();
    }

    public void clear(boolean keepMyLocation) { clear(); }

    // ---- camera ----
    public CameraPosition getCameraPosition() { return camera; }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    public void animateCamera(CameraUpdate update) { moveCamera(update); }

    public void animateCamera(CameraUpdate update, CancelableCallback cb) { animateCamera(update, 250, cb); }

    public void animateCamera(CameraUpdate update, long duration, CancelableCallback cb) {
        moveCamera(update);
        if (cb != null) cb.onFinish();
    }

    public Projection getProjection() { return new Projection(this); }

    public float getMaxZoomLevel() { return 20f; }

    public float getMinZoomLevel() { return 3f; }

    // ---- settings ----
    public UiSettings getUiSettings() { return uiSettings; }

    public int getMapType() { return mapType; }

    public void setMapType(int type) { mapType = type; }

    public boolean isTrafficEnabled() { return trafficEnabled; }

    public void setTrafficEnabled(boolean b) { trafficEnabled = b; }

    public void setCustomMapStyle(CustomMapStyleOptions o) { customMapStyle = o; }

    public CustomMapStyleOptions getCustomMapStyle() { return customMapStyle; }

    // ---- my location ----
    public boolean isMyLocationEnabled() { return myLocationEnabled; }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (locationSource == null) return;
        if (enabled) {
            locationSource.activate(this::deliverMyLocation);
        } else {
            locationSource.deactivate();
        }
    }

    public MyLocationStyle getMyLocationStyle() { return myLocationStyle; }

    public void setMyLocationStyle(MyLocationStyle style) { myLocationStyle = style; }

    public void setLocationSource(LocationSource source) { locationSource = source; }

    public Location getMyLocation() { return myLocation; }

    private void deliverMyLocation(Location location) {
        myLocation = location;
        for (OnMyLocationChangeListener l : new ArrayList<>(myLocationListeners)) l.onMyLocationChange(location);
    }

    public void addOnMyLocationChangeListener(OnMyLocationChangeListener l) { myLocationListeners.add(l); }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener l) {
        myLocationListeners.clear();
        if (l != null) myLocationListeners.add(l);
    }

    // ---- listeners ----
    public void setOnCameraChangeListener(OnCameraChangeListener l) { cameraChangeListener = l; }

    public void setOnMapLoadedListener(OnMapLoadedListener l) {
        mapLoadedListener = l;
        if (l != null) view.post(() -> { if (mapLoadedListener == l) l.onMapLoaded(); });
    }

    public void setOnMarkerClickListener(OnMarkerClickListener l) {
        markerClickListeners.clear();
        if (l != null) markerClickListeners.add(l);
    }

    public void addOnMarkerClickListener(OnMarkerClickListener l) { markerClickListeners.add(l); }

    public void setInfoWindowAdapter(InfoWindowAdapter a) { infoWindowAdapter = a; }

    public InfoWindowAdapter getInfoWindowAdapter() { return infoWindowAdapter; }

    /** What a tap on the marker does: the listeners get it, else its info window shows. */
    public boolean performMarkerClick(Marker m) {
        for (OnMarkerClickListener l : new ArrayList<>(markerClickListeners)) {
            if (l.onMarkerClick(m)) return true;
        }
        m.showInfoWindow();
        return false;
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}
