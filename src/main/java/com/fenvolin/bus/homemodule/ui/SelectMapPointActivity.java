/*
 * Lets the user pick a point on an AMap map. A single high-accuracy location fix moves the camera
 * to the device at zoom 16, and after that every camera move reverse-geocodes the new center. A
 * successful reverse geocode starts a POI search within 1000 m of that center. The first POI found
 * replaces all map overlays with a pin at the screen center whose info window shows the POI's
 * title and snippet. The isFirst flag holds back this whole chain until the first fix, and
 * currentPoint is the shared input that both searches read.
 */
package com.fenvolin.bus.homemodule.ui;

import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.fenvolin.bus.homemodule.R;
import com.zt.publicmodule.core.Constant;
import com.zt.publicmodule.core.ui.BaseResourcesActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the map's own LocationSource, so the map's my-location layer receives its fixes through
 * activate and onLocationChanged. The same instance also listens for both reverse-geocode and POI
 * search results.
 */
public class SelectMapPointActivity extends BaseResourcesActivity implements LocationSource,
        AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener {
    //当前目标信息（选的点）
    LatLonPoint targetPoint;
    //当前位置
    LatLonPoint currentPoint;
    private MapView mapView;
    private AMap aMap;
    private OnLocationChangedListener locationChangedListener;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    private GeocodeSearch geocodeSearch;
    private List<PoiItem> poiItems;//poi数据
    private List<PoiItem> poiList;
    private PoiSearch.Query poiQuery;// Poi查询条件类
    /**
     * poiType takes the first entry and is not reassigned anywhere in this class, so every search
     * uses that one type.
     */
    private String[] poiTypes = {"住宅区", "学校", "楼宇", "商场"};
    /**
     * 搜索poi的类型
     */
    private String poiType = poiTypes[0];
    /**
     * searchPois resets this to 0 on each call, so only the first page of up to 20 results is ever
     * requested.
     */
    private int pageIndex = 0;
    /**
     * Left empty, so each search is filtered only by poiType, the city limit and the radius around
     * currentPoint.
     */
    private String keyword = "";
    //是否首次定位
    private boolean isFirst = true;
    private PoiSearch poiSearch;
    private PoiItem regeoItem;
    Marker marker;


    /**
     * 在地图中央添加marker
     */
    final void addCenterMarker(LatLng latlng) {
        // The pin is placed by the screen pixels of the camera target rather than by LatLng, so it
        // stays fixed at the screen center while the map pans beneath it.
        LatLng target = aMap.getCameraPosition().target;
        Point screenPosition = aMap.getProjection().toScreenLocation(target);
        marker = aMap.addMarker(new MarkerOptions()
                //设置Marker在屏幕上,不跟随地图移动
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.purple_pin)));
        marker.setPositionByPixels(screenPosition.x, screenPosition.y);
        marker.setZIndex(1);

        // Tapping an open info window closes it, and tapping again reopens it.
        aMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                if (marker.isInfoWindowShown()) {
                    marker.hideInfoWindow();
                } else {
                    marker.showInfoWindow();
                }
            }
        });
    }

    private void initMap() {
        // The map is fetched and configured only on the first call, but the listeners below are
        // registered again on every call.
        if (aMap == null) {
            aMap = mapView.getMap();
            setupMap();
        }
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // Change events keep arriving while the map moves, and each one after the first
                // fix sends a new reverse-geocode request for the current center. A single drag
                // can therefore send many requests.
                if (!isFirst) {
                    //改变目标点（拖动地图的中心点变了）
                    targetPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);

                    LatLng target = aMap.getCameraPosition().target;
                    targetPoint = new LatLonPoint(target.latitude, target.longitude);
                    currentPoint = new LatLonPoint(target.latitude, target.longitude);
                    reverseGeocode();
                }
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {

            }
        });

        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                LatLng latLng = new LatLng(Constant.AppConstants.latitude, Constant.AppConstants.longitude);
                // The map can be loaded before aMap is assigned, so the animation is skipped in
                // that case.
                if (aMap == null)
                    return;
                CameraUpdate mCameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 50f);
                aMap.animateCamera(mCameraUpdate);
            }
        });
        // reverseGeocode dereferences geocodeSearch, so it must be created before any camera
        // change can pass the isFirst check.
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    /**
     * Registering this activity as location source and enabling the my-location layer makes the
     * map call activate, which starts the location fix.
     */
    private void setupMap() {
        // 是否显示缩放按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // 设置定位监听
        aMap.setLocationSource(this);
        // 是否显示定位按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        //设置是否定位
        aMap.setMyLocationEnabled(true);
        //设置定位的类型为定位模式，可以由定位、跟随或地图根据面向方向旋转
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        LatLng latLng = new LatLng(Constant.AppConstants.latitude, Constant.AppConstants.longitude);
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 50f));
    }

    /**
     * 激活定位
     *
     * @param onLocationChangedListener
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        locationChangedListener = onLocationChangedListener;
        // The client is created only when none exists. With setOnceLocation(true) it delivers one
        // fix and then stops by itself.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            // 设置定位监听
            locationClient.setLocationListener(this);
            // 设置为单次、高精度定位模式
            locationOption.setOnceLocation(true);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位参数
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Stops and destroys the client, then drops it, so a later activate builds a new client
        // and requests a new fix.
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    /**
     * poiQuery is stored so that onPoiSearched can ignore results from any query other than the
     * latest one. With no currentPoint the query is built but nothing is sent.
     */
    protected void searchPois() {
        pageIndex = 0;
        poiQuery = new PoiSearch.Query(keyword, poiType, "");
        poiQuery.setCityLimit(true);
        poiQuery.setPageSize(20);
        poiQuery.setPageNum(pageIndex);

        if (currentPoint != null) {
            poiSearch = new PoiSearch(this, poiQuery);
            poiSearch.setOnPoiSearchListener(this);
            // Limits the search to a 1000 m radius around currentPoint, with results sorted by
            // distance.
            poiSearch.setBound(new PoiSearch.SearchBound(currentPoint, 1000, true));
            poiSearch.searchPOIAsyn();
        }
    }

    /**
     * 响应逆地理编码
     */
    public void reverseGeocode() {
        if (currentPoint != null) {
            // Asks for the address within 200 m of currentPoint, using AMap coordinates. The
            // answer arrives in onRegeocodeSearched.
            RegeocodeQuery query = new RegeocodeQuery(currentPoint, 200, GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(query);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_map_point);
        setTitle("地图选点");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mapView = findViewById(R.id.mapView);
        // The MapView must receive onCreate before initMap calls getMap on it.
        mapView.onCreate(savedInstanceState);
        initMap();
        poiList = new ArrayList<>();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != locationClient) {
            locationClient.unRegisterLocationListener(this);
        }
        mapView.onDestroy();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (locationChangedListener != null && aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                locationChangedListener.onLocationChanged(aMapLocation);
                LatLng mylocation = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                currentPoint = new LatLonPoint(mylocation.latitude, mylocation.longitude);
                // isFirst is cleared before moveCamera, so the move itself fires onCameraChange
                // and starts the first reverse geocode at the device position.
                isFirst = false;
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mylocation, 16));
            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onPoiSearched(PoiResult result, int code) {
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // A result for an older query returns here silently, with no toast.
                if (result.getQuery().equals(poiQuery)) {// 是否是同一条

                    poiItems = result.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    // An empty result list falls through to the "no results" toast. A non-empty
                    // list returns silently, even if its first item is null.
                    if (poiItems != null && poiItems.size() > 0) {
                        if (poiItems.get(0) != null) {
                            // targetPoint takes the POI's coordinates, but the pin is drawn at the
                            // camera center. For example, with the camera at point A and the
                            // nearest POI 300 m away, the pin stays on A and shows that POI's
                            // title.
                            LatLng target = aMap.getCameraPosition().target;//拿到屏幕中心的点
                            targetPoint = poiItems.get(0).getLatLonPoint();
                            Point screenPosition = this.aMap.getProjection().toScreenLocation(target);
                            //添加标记
                            this.aMap.clear();
                            marker = this.aMap.addMarker(new MarkerOptions()
                                    .title(TextUtils.isEmpty(poiItems.get(0).getTitle()) ? "" : poiItems.get(0).getTitle())
                                    .snippet(!TextUtils.isEmpty(poiItems.get(0).getSnippet()) ? poiItems.get(0).getSnippet() : "")
                                    .anchor(0.5f, 0.5f)
                                    .icon(BitmapDescriptorFactory
                                            .fromResource(R.drawable.purple_pin)));
                            marker.setPositionByPixels(screenPosition.x, screenPosition.y);//标记在屏幕上的像素位置
                            marker.setZIndex(1);
                            marker.showInfoWindow();


                        }
                        return;
                    }
                } else {
                    return;
                }
            }
            // Reached when the result or its query is null, or when the matching query returned no
            // POIs.
            Toast.makeText(this,"无搜索结果",0).show();
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int resultCode) {
        if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                // Builds the address from province, city, district and township. The formatted
                // address is only checked for null and is not part of the text.
                String address = result.getRegeocodeAddress().getProvince()
                        + result.getRegeocodeAddress().getCity()
                        + result.getRegeocodeAddress().getDistrict()
                        + result.getRegeocodeAddress().getTownship();
                regeoItem = new PoiItem("regeo", currentPoint, address, address);
                // Each successful reverse geocode leads straight to a POI search around the same
                // currentPoint.
                searchPois();
            }
        } else {
            // The failure toast shows the raw result code.
            Toast.makeText(this, "error code is " + resultCode, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
}
