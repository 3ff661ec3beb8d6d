/*
 * Shows bus stops near a given point as markers on a map. The centre comes from the latitude and
 * longitude intent extras, which handleIntent stores. onCreate builds the presenter and the map,
 * then asks the presenter for stops around that centre. The presenter answers through
 * showProgress, hideProgress and showNearbyStops. The stop list is kept so that when the camera
 * settles on the other side of zoom 16, every marker is rebuilt with its name label shown or
 * hidden. The activity forwards its own lifecycle calls to the MapView.
 */
package com.fenvolin.bus.homemodule.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.gyf.immersionbar.ImmersionBar;
import com.fenvolin.bus.homemodule.R;
import com.fenvolin.bus.homemodule.mvp.NearbyStationView;
import com.fenvolin.bus.homemodule.mvp.presenter.NearbyStationPresenter;
import com.zt.publicmodule.core.model.NearbyStop;
import com.zt.publicmodule.core.ui.BaseActivity;
import com.zt.publicmodule.core.util.ToastUtil;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class NearbyStationMapActivity extends BaseActivity implements NearbyStationView,AMap.OnCameraChangeListener {

    MapView mapView;
    ImageView locationButton, backButton;

    /**
     * Centre of the stop query; stays 0.0 when handleIntent finds no extra.
     */
    double latitude;
    double longitude;

    AMap aMap;

    private NearbyStationPresenter mapPresenter;
    /**
     * Last non-empty stop list from the presenter; redrawMarkers rebuilds markers from it after a
     * zoom change.
     */
    private List<NearbyStop> nearbyStops;
    /**
     * obtainMarkerOptions takes options from this queue first and builds new ones only when it is
     * empty.
     */
    private Queue<MarkerOptions> markerPool = new LinkedList<>();
    /**
     * Starts true, so the first batch of markers carries labels; onCameraChangeFinish flips it
     * only when the zoom crosses 16.
     */
    private boolean labelsVisible = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutWithFlags(R.layout.activity_nearby_station_map, false, false);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        mapPresenter = new NearbyStationPresenter(this);
        initMap();
        mapView.onCreate(savedInstanceState);
        // Issues the nearby-stop request; the map and presenter built above must already exist for
        // the reply to draw markers.
        generateRequestCode();
    }

    /**
     * Binds the map and the two buttons, then sets up the location layer and gestures; the camera
     * listener registered here drives the label toggling.
     */
    protected void initMap() {
        mapView = (MapView) findViewById(R.id.mapView);
        backButton = (ImageView) findViewById(R.id.iv_back);
        locationButton = (ImageView) findViewById(R.id.iv_location);
        locationButton.setOnClickListener(new NearbyLocationClickListener(this));
        backButton.setOnClickListener(new NearbyBackClickListener(this));
        aMap = mapView.getMap();
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationStyle(createLocationStyle(this));
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setScaleControlsEnabled(true);
        // With rotation and tilt off, the map stays north-up and flat, and only pan and zoom move
        // the camera.
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMapLoadedListener(new NearbyMapLoadedListener(this));
    }

    public static MyLocationStyle createLocationStyle(Context context) {
        MyLocationStyle locationStyle = new MyLocationStyle();
        locationStyle.myLocationType(5);
        // Alpha 25 of 255 is about 10% opacity, the same light blue for both the accuracy fill and
        // its outline.
        locationStyle.radiusFillColor(Color.argb(25, 0x71, 0xaf, 0xff));
        locationStyle.strokeColor(Color.argb(25, 0x71, 0xaf, 0xff));
        return locationStyle;
    }

    protected void generateRequestCode() {
        LatLng currentLatLng = new LatLng(latitude, longitude);
        mapPresenter.loadNearbyStops(this, currentLatLng);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Missing extras fall back to 0.0 instead of throwing.
        latitude = intent.getDoubleExtra("latitude", 0.0);
        longitude = intent.getDoubleExtra("longitude", 0.0);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        dismissLoading();
    }

    @Override
    public Activity getHostActivity() {
        return this ;
    }

    @Override
    public void showNearbyStops(List<NearbyStop> nearbyStops) {
        // A null or empty reply keeps the previous list and markers and only shows a "no data"
        // toast.
        if (nearbyStops != null && !nearbyStops.isEmpty()) {
            this.nearbyStops = nearbyStops;
            // The true argument keeps the my-location overlay while dropping the old stop markers.
            aMap.clear(true);
            addMarkers(nearbyStops);
        }else {
            ToastUtil.showToast("暂无数据");
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        float zoomLevel = cameraPosition.zoom;
        // Example: zoom 15.5 gives false; if labels were showing, they are hidden and every marker
        // is redrawn. A later move from zoom 17 to 18 redraws nothing, because the flag is already
        // true.
        boolean shouldShowLabel = zoomLevel >= 16.0F;
        if (shouldShowLabel != this.labelsVisible) {
            this.labelsVisible = shouldShowLabel;
            this.redrawMarkers(this.labelsVisible);
        }
    }

    /**
     * Same marker-building loop as addMarkers, but it clears the map first. It does nothing before
     * the first non-empty reply has been stored.
     */
    private void redrawMarkers(boolean showLabels) {
        List<NearbyStop> stops = this.nearbyStops;
        if (stops != null && !stops.isEmpty()) {
            this.aMap.clear(true);

            for(int i = 0; i < this.nearbyStops.size(); ++i) {
                NearbyStop stop = this.nearbyStops.get(i);
                MarkerOptions markerOptions = this.obtainMarkerOptions();
                LatLng position = new LatLng(stop.getLatitude(), stop.getLongitude());
                markerOptions.position(position).title(stop.getStopName());
                // Each marker gets its own inflated view, which fromView renders into that
                // marker's icon bitmap.
                View markerView = this.inflateMarkerView();
                TextView nameText = (TextView)markerView.findViewById(R.id.tv_station_name);
                nameText.setText(stop.getStopName());
                nameText.setVisibility(showLabels ? View.VISIBLE : View.GONE);
                markerOptions.icon(BitmapDescriptorFactory.fromView(markerView));
                this.aMap.addMarker(markerOptions);
            }
        }
    }

    /**
     * Adds markers without clearing, so the caller must clear the map first, as showNearbyStops
     * does.
     */
    private void addMarkers(List<NearbyStop> nearbyStops) {
        boolean showLabel = this.labelsVisible;

        for(int i = 0; i < nearbyStops.size(); ++i) {
            NearbyStop stop = nearbyStops.get(i);
            MarkerOptions markerOptions = this.obtainMarkerOptions();
            LatLng position = new LatLng(stop.getLatitude(), stop.getLongitude());
            markerOptions.position(position).title(stop.getStopName());
            View markerView = this.inflateMarkerView();
            TextView nameText = (TextView)markerView.findViewById(R.id.tv_station_name);
            nameText.setText(stop.getStopName());
            nameText.setVisibility(showLabel ? View.VISIBLE : View.GONE);
            markerOptions.icon(BitmapDescriptorFactory.fromView(markerView));
            this.aMap.addMarker(markerOptions);
        }

    }

    /**
     * The bottom-centre anchor puts the tip of the icon on the stop's coordinates; with the info
     * window enabled, a tapped marker shows its title, the stop name.
     */
    private MarkerOptions obtainMarkerOptions() {
        MarkerOptions options = this.markerPool.poll();
        if (options == null) {
            options = new MarkerOptions();
            options.infoWindowEnable(true);
            options.anchor(0.5F, 1.0F);
        }

        return options;
    }

    private View inflateMarkerView() {
        return View.inflate(this, R.layout.nearby_station_marker_view, null);
    }


    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before the base activity's teardown runs.
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }
}
