/*
 * Lets the user choose a location on an AMap map and passes the chosen place on according to the
 * sourceType intent extra. onCreate sets up the views, the geocoder and the map listeners.
 * initFromIntent then reads the launch extras and, when a POI was passed, makes its coordinate the
 * centerPoint. From centerPoint, reverseGeocode starts an asynchronous reverse geocode, and a
 * successful result calls generateRequestCode, whose nearby POI search ends in onPoiSearched. That
 * callback shows the first result under a marker and fills the address texts. The go button then
 * sends that POI, or the intent POI, to another screen, the saved-address API or an event bus
 * subscriber, and closes the activity.
 */
package com.fenvolin.busride.busline.trafficplan.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.gyf.immersionbar.ImmersionBar;
import com.fenvolin.busride.busline.trafficplan.R;
import com.fenvolin.busride.busline.trafficplan.api.LocationApi;
import com.fenvolin.busride.busline.trafficplan.model.response.OftenUseLocationItem;
import com.zt.publicmodule.location.callback.LocationCallback;
import com.zt.publicmodule.core.database.PoiInfoDao;
import com.zt.publicmodule.core.model.CustomLocation;
import com.zt.publicmodule.core.model.EventBusNotifyEvent;
import com.zt.publicmodule.core.model.PoiInfo;
import com.zt.publicmodule.core.ui.BaseActivity;
import com.zt.publicmodule.core.util.LocationHelper;
import com.zt.publicmodule.core.util.ToastUtil;

import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

/**
 * 地图选点定点
 */

public class PickPositionActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener, LocationSource, LocationCallback {

    /**
     * Lifecycle calls are forwarded to this view in onCreate, onResume, onPause,
     * onSaveInstanceState and onDestroy.
     */
    private MapView mapView;

    private ImageView positionImage;
    private ImageView backImage;
    private TextView addressText;
    private TextView addressDescText;
    private Button goButton;

    /**
     * Marker for the device position; onLocationChanged removes the previous one before adding a
     * new one.
     */
    private Marker myLocationMarker;

    /**
     * Marker for the picked point; showCenterMarker creates it, and onPoiSearched removes it and
     * adds a replacement that carries the first POI.
     */
    Marker positionMarker;

    AMap aMap;

    private GeocodeSearch geocodeSearch;
    private PoiSearch searchPoi;
    /**
     * Results of the latest POI search whose query matched the query field; entry 0 is what the go
     * button passes on.
     */
    private List<PoiItem> poiItems;
    private LatLonPoint firstPoiPoint;

    /**
     * Read from the address_type extra only when sourceType is 3, defaulting to 1; going by the
     * button texts, 1 is home, 2 company and 3 a frequently used address.
     */
    private int addressType;
    /**
     * True adds a new saved address and false updates the one whose id comes from oftenUseItem; it
     * defaults to true when the extra is missing.
     */
    private boolean isAddOrEdit;
    private OftenUseLocationItem oftenUseItem;
    LocationHelper clickTimer;
    private PoiSearch.Query query;
    private int pageNum = 0;
    private PoiItem poiItem;
    /**
     * Pipe-separated category filter used by every PoiSearch.Query together with the empty
     * keyword, so the search runs by category around the point rather than by text.
     */
    private String poiTypes = "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施|事件活动|通行设施";
    private String keyword = "";
    LatLng myLatLng;
    private boolean isStart;
    /**
     * -1 when the intent has no sourceType; 0 and 3 each get their own icon, button text and
     * go-button branch, and any other value picks a start or end point.
     */
    int sourceType = -1;
    /**
     * Coordinate that both reverseGeocode and generateRequestCode search around; each does nothing
     * while it is null.
     */
    LatLonPoint centerPoint;

    /**
     * The record goes to two stores: synchronously to databaseHelper, then to getDatabaseHelper2
     * on a one-off single-thread executor. Calling shutdown lets the queued save finish and then
     * ends that thread.
     */
    private void savePoiHistory(PoiItem item) {
        PoiInfo model = new PoiInfo();
        model.setName(item.getTitle());
        model.setId(item.getPoiId());
        model.setAddress(item.getSnippet());
        model.setLastQueryTime(new Date().toString());
        model.setLat(item.getLatLonPoint().getLatitude());
        model.setLng(item.getLatLonPoint().getLongitude());
        PoiInfoDao.save(databaseHelper, model);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> PoiInfoDao.save(getDatabaseHelper2(), model));
        executor.shutdown();
    }

    /**
     * Sends the item to LocationApi as a new address; SaveLocationCallback, given this activity
     * and the item, handles the reply.
     */
    private void saveOftenUseLocation(OftenUseLocationItem locationItem) {
        LocationApi.getInstance().addLocation(locationItem.getLocationType(), locationItem.getLocationName(), locationItem.getLongitudeInfo(), locationItem.getLatitudeInfo(),
                locationItem.getCityCode(), locationItem.getCityName(),
                locationItem.getLocationDetail(), new SaveLocationCallback(this, this, locationItem));
    }

    /**
     * Like saveOftenUseLocation, but it passes the item's id so an existing address is changed,
     * and UpdateLocationCallback handles the reply.
     */
    private void updateOftenUseLocation(OftenUseLocationItem locationItem) {
        LocationApi.getInstance().updateLocation(locationItem.getId(), locationItem.getLocationType(), locationItem.getLocationName(), locationItem.getLongitudeInfo(), locationItem.getLatitudeInfo(),
                locationItem.getCityCode(), locationItem.getCityName(),
                locationItem.getLocationDetail(), new UpdateLocationCallback(this, this, locationItem));
    }

    /**
     * Uses the intent POI's coordinate if there is one, otherwise the current camera target, and
     * zooms the camera there at level 16. Each call adds a new marker to the map, and
     * positionMarker holds the latest one.
     */
    final void showCenterMarker() {
        LatLng latLng = poiItem == null ? aMap.getCameraPosition().target : new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
        positionMarker = aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(getMarkerIcon())).anchor(0.5f, 0.5f));
        positionMarker.setPosition(latLng);
        positionMarker.setZIndex(1);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f));
    }

    /**
     * sourceType 0 or 3 gets the temporary icon; otherwise isStart decides, so sourceType -1 with
     * isStart false gives icon_end_position.
     */
    private int getMarkerIcon() {
        if (sourceType == 0 || sourceType == 3) {
            return R.drawable.icon_temp_position;
        } else {
            return isStart ? R.drawable.icon_start_position : R.drawable.icon_end_position;
        }
    }

    /**
     * Must run after the views are found, since it sets goButton and the address texts. With no
     * poiItem extra it returns once the button is set, leaving centerPoint null.
     */
    private void initFromIntent() {
        Intent intent = getIntent();
        poiItem = intent.getParcelableExtra("poiItem");
        isStart = intent.getBooleanExtra("isStart", true);
        sourceType = intent.getIntExtra("sourceType", -1);
        isAddOrEdit = getIntent().getBooleanExtra("SELECT_ADDRESS_ADD_OR_EDIT", true);
        oftenUseItem = (OftenUseLocationItem) getIntent().getSerializableExtra("OFTEN_USE_ADDRESS_MODEL");
        if (sourceType == 0) {
            goButton.setText("到这去");
        } else if (sourceType == 3) {
            addressType = intent.getIntExtra("address_type", 1);
            if (addressType == 1) {
                goButton.setText("设置为家的地址");
            } else if (addressType == 2) {
                goButton.setText("设置为公司的地址");
            } else if (addressType == 3) {
                goButton.setText("设置为常用地址");
            }
        } else {
            goButton.setText(isStart ? "设为起点" : "设为终点");
        }
        if (poiItem == null) return;
        centerPoint = poiItem.getLatLonPoint();
        // The incoming POI is written to the search history at once, before the user confirms
        // anything.
        savePoiHistory(poiItem);
        String title = poiItem.getTitle();
        String snippet = poiItem.getSnippet();
        addressText.setText(title);
        addressDescText.setText(snippet);
    }

    /**
     * This activity is the location source, but activate and deactivate ignore the listener they
     * receive, so the device position is shown by the marker built in onLocationChanged.
     */
    private void initMap() {
        aMap = mapView.getMap();
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(true);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Alpha 0 on both the stroke and the fill makes the accuracy circle invisible.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setOnCameraChangeListener(new InnerOnCameraChangeListener(this));
        aMap.setOnMapLoadedListener(new InnerOnMapLoadedListener(this));
    }

    protected void initImmersionBar(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
    }

    /**
     * Failures are ignored, so the previous location marker and camera stay as they were.
     */
    @Override
    public void onLocationFailed(int errCode, String errInfo) {

    }

    @Override
    public void onLocationChanged(CustomLocation aMapLocation) {
        if (aMapLocation != null) {
            myLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            //设置我的位置标记
            if (myLocationMarker != null) {
                myLocationMarker.remove();
            }
            myLocationMarker = aMap.addMarker(new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .title(aMapLocation.getStreet())
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_my_location)));
            myLocationMarker.setPosition(myLatLng);
            myLocationMarker.setZIndex(1);
            // The camera moves to the device only when centerPoint is null or sourceType is not 0.
            // With sourceType 0 and an intent POI it stays on that POI, while with sourceType 3
            // every fix recenters it.
            if (centerPoint == null || sourceType != 0) {
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myLatLng, 16));
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

    /**
     * Each call builds a new query object and stores it in the query field, so results still
     * arriving from an earlier search fail the equals check in onPoiSearched.
     */
    protected void generateRequestCode() {
        pageNum = 0;
        query = new PoiSearch.Query(keyword, poiTypes);
        query.setPageSize(30);// 设置每页最多返回多少条poiitem
        query.setPageNum(pageNum);// 设置查第一页
        if (centerPoint != null) {
            try {
                searchPoi = new PoiSearch(this, query);
                searchPoi.setOnPoiSearchListener(this);
                // Limits results to a 3000 m circle around centerPoint; if construction throws,
                // the error is only printed and no search runs.
                searchPoi.setBound(new PoiSearch.SearchBound(centerPoint, 3000));
                searchPoi.searchPOIAsyn();
            } catch (AMapException e) {
                e.printStackTrace();
            }
        }
    }

    public void reverseGeocode() {
        if (centerPoint != null) {
            // The point is declared in the map's coordinate system with a 3000 m search radius.
            // Without a centerPoint no request is sent.
            RegeocodeQuery query = new RegeocodeQuery(centerPoint, 3000, GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(query);
        }

    }

    /**
     * mapView.onCreate runs before initMap calls getMap, and initMap and initFromIntent depend on
     * the views and the geocoder created above them.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutWithFlags(R.layout.activity_pick_position, false, false);
        initImmersionBar(savedInstanceState);
        mapView = findViewById(R.id.mapView);
        mapView.onCreate(savedInstanceState);
        positionImage = findViewById(R.id.img_position);
        backImage = findViewById(R.id.iv_back);
        addressText = findViewById(R.id.tv_address);
        addressDescText = findViewById(R.id.tv_address_des);
        goButton = findViewById(R.id.go_button);
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        // This helper, built with 2000 and this activity, is kept in the field; viewClick creates
        // and starts its own local one.
        clickTimer = new LocationHelper(2000, this);
        initMap();
        initFromIntent();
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
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before the activity's own teardown runs.
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        // No forward geocoding is requested anywhere in this activity, so this only logs.
        Log.d("AAA", "onGeocodeSearched: " + geocodeResult);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Receives the result of generateRequestCode's search. Result codes other than success are
     * dropped without a message, while a null result, null query or empty list shows the failure
     * toast.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult == null || poiResult.getQuery() == null) {
                ToastUtil.show("地图选点失败，请重新选点或者使用搜索位置功能");
                return;
            }
            // ignore results of an outdated query
            if (!poiResult.getQuery().equals(query)) {
                return;
            }
            poiItems = poiResult.getPois();
            if (poiItems == null || poiItems.size() <= 0) {
                ToastUtil.show("地图选点失败，请重新选点或者使用搜索位置功能");
                return;
            }
            if (poiItems.get(0) != null) {
                // The new marker goes to the screen pixel of the camera target, the map centre,
                // not to the POI's own coordinate, so it stays where the user aimed while the
                // texts show the first POI returned.
                LatLng latLng = aMap.getCameraPosition().target;
                firstPoiPoint = poiItems.get(0).getLatLonPoint();

                Point screenPosition = aMap.getProjection().toScreenLocation(latLng);
                positionMarker.remove();
                positionMarker = aMap.addMarker(new MarkerOptions()
                        .title(TextUtils.isEmpty(poiItems.get(0).getTitle()) ? "" : poiItems.get(0).getTitle())
                        .snippet(TextUtils.isEmpty(poiItems.get(0).getSnippet()) ? "" : poiItems.get(0).getSnippet())
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory
                                .fromResource(getMarkerIcon())));
                // Attaching the POI lets code that reads the marker get the item back.
                positionMarker.setObject(poiItems.get(0));
                positionMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
                positionMarker.setZIndex(1);
                addressText.setText(poiItems.get(0).getTitle());
                addressDescText.setText(poiItems.get(0).getSnippet());
            }
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Only a success with a formatted address moves on to the POI search; the address itself
        // is not shown, because the texts come from the POI result.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                generateRequestCode();
            }
        } else {
            ToastUtil.show("地图选点失败，请重新选点或者使用搜索位置功能");
            Log.e("PickPosition", "error code is " + rCode);
        }
    }

    /**
     * img_position starts a new LocationHelper wrapping a LocateRunnable, separate from the
     * clickTimer field; iv_back just closes the screen.
     */
    public void viewClick(View view) {
        int id = view.getId();
        if (id == R.id.img_position) {
            LocationHelper clickTimer = new LocationHelper(new LocateRunnable(this));
            clickTimer.start();
        } else if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.go_button) {
            // sourceType 0 may continue without search results because it falls back to the intent
            // POI. Every other mode needs poiItems: for example, sourceType 3 with no finished
            // search shows the toast and keeps the screen open.
            if (sourceType != 0 && (poiItems == null || poiItems.isEmpty())) {
                ToastUtil.show("地图选点失败，请重新选点或者使用搜索位置功能");
                return;
            }
            if (sourceType == 0) {
                Intent intent = new Intent(this, RalnoToActivity.class);
                // This forwards the POI under the marker, or the POI from the intent when no
                // search has filled poiItems, so it may be null.
                intent.putExtra("poiItem", poiItems != null && !poiItems.isEmpty() ? poiItems.get(0) : poiItem);
                startActivity(intent);
            } else if (sourceType == 3) {
                PoiItem poiItem = this.poiItems.get(0);
                OftenUseLocationItem locationItem = new OftenUseLocationItem(addressType);
                locationItem.setLocationName(poiItem.getTitle());
                locationItem.setLocationDetail(poiItem.getSnippet());
                locationItem.setLatitudeInfo(String.valueOf(poiItem.getLatLonPoint().getLatitude()));
                locationItem.setLongitudeInfo(String.valueOf(poiItem.getLatLonPoint().getLongitude()));
                locationItem.setCityName(poiItem.getCityName());
                locationItem.setCityCode(poiItem.getCityCode());
                // When oftenUseItem is absent there is no existing id, so 0 is sent.
                locationItem.setId(oftenUseItem == null ? 0 : oftenUseItem.getId());

                if (isAddOrEdit) {
                    saveOftenUseLocation(locationItem);
                } else {
                    updateOftenUseLocation(locationItem);
                }
            } else {
                // Any sourceType other than 0 and 3 posts the first POI under the SELECT_POSITION
                // tag for an EventBus subscriber.
                EventBus.getDefault().post(new EventBusNotifyEvent("SELECT_POSITION", poiItems.get(0)));
            }
            // Reached from all three branches; for sourceType 3 the screen closes right after the
            // request is sent, without waiting for the API reply.
            finish();
        }
    }
}
