/*
 * Lets the user pick a place on an AMap map by moving the camera: each time the camera stops, its
 * centre is reverse-geocoded, and if an address comes back a POI search runs around that same
 * point. The first POI found becomes the selected one and is published through locationInfo, with
 * its distance from LocationManager's position and a label chosen by pickMode. initMap must run
 * first, because it sets mAMap and installs the camera listener that starts this chain. It then
 * either shows a POI passed in as JSON or waits for the map to load and centres on the current
 * location.
 */
package com.fenvolin.ralnoto.viewmodel

import android.app.Application
import android.graphics.Color
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import app.busline.DistanceFormatKt

import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.fenvolin.ralnoto.R
import com.fenvolin.ralnoto.model.MapPickLocationInfo
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.extension.toModel
import com.fenvolin.common.manager.LocationManager
import com.fenvolin.common.utils.ToastUtil

/**
 * Serves as its own listener, so reverse-geocode results arrive in onRegeocodeSearched and POI
 * results in onPoiSearched.
 */
class MapLocationPickViewModel(application: Application) : BaseViewModel(application),
    GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener {
    /**
     * Set only in initMap; showCurrentLocation, showPoiMarker and onPoiSearched read it, so
     * calling them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mAMap: AMap

    private var poiSearch: PoiSearch? = null
    /**
     * Holds only the latest pick marker; onPoiSearched and startLocating remove it before drawing
     * a replacement.
     */
    private var marker: Marker? = null
    private var selectedPoi: PoiItem? = null
    private var poiItems: List<PoiItem>? = null
    private var geocodeSearch: GeocodeSearch? = null

    // 1 起点, 2 终点, 3 常用地点, 4 到这去
    private var pickMode: Int = 1
    /**
     * Category filter for the nearby search, with the names separated by '|'.
     */
    private val poiTypes: String =
        "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施|事件活动|通行设施"
    private val keyword: String = ""
    private val locationInfo = MutableLiveData<MapPickLocationInfo>()

    val pickIconRes: Int
        get() = R.drawable.line_plan_icon_pick_location

    /**
     * Assigned in onCameraChangeFinish just before the reverse-geocode is sent, so
     * searchNearbyPois has a point by the time onRegeocodeSearched calls it.
     */
    lateinit var searchLatLngPoint: LatLonPoint

    init {
        geocodeSearch = GeocodeSearch(application)
        geocodeSearch!!.setOnGeocodeSearchListener(this)
    }


    fun getLocationInfo(): MutableLiveData<MapPickLocationInfo> {
        return locationInfo
    }

    fun getSelectedPoi(): PoiItem? {
        return selectedPoi
    }

    fun setPickMode(pickMode: Int) {
        this.pickMode = pickMode
    }

    /**
     * Returns without drawing when LocationManager has no location. It adds a new marker without
     * removing the one already in marker.
     */
    fun showCurrentLocation() {
        if (!LocationManager.hasLocation()) {
            return
        }
        val latLng = LatLng(LocationManager.mLatitude, LocationManager.mLongitude)

        marker = mAMap.addMarker(
            MarkerOptions().position(latLng).icon(
                BitmapDescriptorFactory.fromResource(
                    pickIconRes
                )
            )
                .anchor(0.5f, 0.5f)
        )
        marker?.setPosition(latLng)
        marker?.zIndex = 1f

        // Zoom level 16 is also used by showPoiMarker, so both start views match.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
    }

    /**
     * Draws the same pick marker as showCurrentLocation, but at the coordinates of the given POI.
     */
    fun showPoiMarker(poi: PoiItem) {
        val latLng = LatLng(poi.latLonPoint.latitude, poi.latLonPoint.longitude)

        marker = mAMap.addMarker(
            MarkerOptions().position(latLng).icon(
                BitmapDescriptorFactory.fromResource(
                    pickIconRes
                )
            )
                .anchor(0.5f, 0.5f)
        )
        marker?.setPosition(latLng)
        marker?.zIndex = 1f

        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
    }

    /**
     * On each location fix the old marker is removed first, so only one pick marker stays on the
     * map.
     */
    fun startLocating() {
        LocationManager.getInstance()?.startLocation {
            locationSuccess {
                if (marker != null) {
                    marker?.remove()
                }
                showCurrentLocation()
            }
        }
    }

    override fun onGeocodeSearched(geocodeResult: GeocodeResult?, i: Int) {
    }

    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        // Only code 1000 goes on to the POI search; any other code (which comes with a null
        // result) just shows the toast.
        if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null) {
            // When the address or its formatAddress is null, nothing further happens and no toast
            // is shown.
            if (result.regeocodeAddress != null && result.regeocodeAddress.formatAddress != null) {
                searchNearbyPois()
            }
        } else {
            ToastUtil.showShort("地图选点失败，请重新选点或者使用搜索位置功能")
            "error code is $rCode"
        }
    }

    /**
     * Builds a new PoiSearch on every call and asks for the first page of up to 30 POIs matching
     * poiTypes within 3000 m of searchLatLngPoint; the answer comes back in onPoiSearched.
     */
    fun searchNearbyPois() {
        val query =
            PoiSearch.Query(keyword, poiTypes).apply {
                // 设置每页最多返回多少条poiitem
                pageSize = 30
                // 设置查第一页
                pageNum = 0
            }

        poiSearch = PoiSearch(mApplication, query)
        poiSearch!!.setOnPoiSearchListener(this)
        poiSearch!!.setBound(PoiSearch.SearchBound(searchLatLngPoint, 3000))
        poiSearch!!.searchPOIAsyn()
    }

    override fun onPoiSearched(poiResult: PoiResult?, rCode: Int) {
        // This is stored before rCode is checked, so a failed search (null result) still replaces
        // the previous list.
        poiItems = poiResult?.pois
        // A success code with a query and a non-empty list selects the first POI. A success
        // without a query or with an empty list shows the toast, and so does any other code.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult?.query != null) {
                if (poiItems != null && poiItems!!.isNotEmpty()) {

                    selectedPoi = poiItems?.get(0)
                    updateSelectedPoi(selectedPoi)
                    // The camera target is turned into screen pixels so that the new marker can be
                    // placed by pixels where the map centre appears.
                    var latLng = mAMap.cameraPosition.target
                    val screenPosition = mAMap.projection.toScreenLocation(latLng)
                    marker?.remove()
                    marker = mAMap.addMarker(
                        MarkerOptions()
                            .title(if (TextUtils.isEmpty(selectedPoi?.title)) "" else selectedPoi?.title) //传入了 infowindow 的标题;
                            .snippet(if (TextUtils.isEmpty(selectedPoi?.snippet)) "" else selectedPoi?.snippet) //传入了 infowindow 的内容;
                            .anchor(0.5f, 0.5f)
                            .icon(
                                BitmapDescriptorFactory.fromResource(
                                    pickIconRes
                                )
                            )
                    )
                    // Attaches the chosen POI to the marker so that code holding the marker can
                    // read the POI back.
                    marker?.`object` = selectedPoi
                    marker?.setPositionByPixels(screenPosition.x, screenPosition.y)
                    marker?.zIndex = 1f
                    // Returning here skips the failure toast below.
                    return
                }
            }
            ToastUtil.showShort("地图选点失败，请重新选点或者使用搜索位置功能")
        } else {
            ToastUtil.showShort("地图选点失败，请重新选点或者使用搜索位置功能")
        }
    }

    override fun onPoiItemSearched(poiItem: PoiItem?, i: Int) {
    }

    /**
     * Null input leaves selectedPoi and locationInfo untouched. The straight-line distance in
     * metres runs from LocationManager's stored position to the POI and is formatted ahead of the
     * snippet. For example, with pickMode 2, tips becomes "将此处设置为设为终点：" and buttonText becomes
     * "设为终点".
     */
    fun updateSelectedPoi(poi: PoiItem?) {
        if (poi == null) {
            return
        }
        selectedPoi = poi
        val distance =
            AMapUtils.calculateLineDistance(
                LatLng(LocationManager.mLatitude, LocationManager.mLongitude),
                LatLng(poi.latLonPoint.latitude, poi.latLonPoint.longitude)
            )
        var info = MapPickLocationInfo().apply {
            tips = "将此处设置为${getActionText()}："
            title = poi.title
            detail = "${DistanceFormatKt.formatDistance(distance)} ${poi.snippet}"
            buttonText = getActionText()
        }
        locationInfo.value = info
    }

    /**
     * Mode numbers outside 1 to 4 fall back to the start-point label, the same as mode 1.
     */
    fun getActionText(): String = when (pickMode) {
        1 -> "设为起点"
        2 -> "设为终点"
        3 -> "设为常用地点"
        4 -> "到这去"
        else -> "设为起点"
    }

    fun initMap(aMap: AMap, poiJson: String?) {
        this.mAMap = aMap
        // The my-location layer is enabled with a LocationSource whose activate and deactivate do
        // nothing. Its accuracy circle is given a fully transparent stroke and fill.
        aMap.isMyLocationEnabled = true
        aMap.setLocationSource(object : LocationSource {
            override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener) {
            }

            override fun deactivate() {
            }
        })
        val myLocationStyle =
            MyLocationStyle().apply {
                strokeColor(Color.argb(0, 0, 0, 0))
                radiusFillColor(Color.argb(0, 0, 0, 0))
            }
        aMap.myLocationStyle = myLocationStyle
        aMap.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(cameraPosition: CameraPosition) {
                // The info window is hidden while the map moves, because the marker is rebuilt
                // when the camera stops.
                marker?.hideInfoWindow()
            }

            override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
                val latLng = cameraPosition.target
                searchLatLngPoint = LatLonPoint(latLng.latitude, latLng.longitude)
                // The reverse-geocode radius is 3000 m, with the point given in map coordinates.
                val regeoQuery = RegeocodeQuery(searchLatLngPoint, 3000f, GeocodeSearch.AMAP)
                geocodeSearch!!.getFromLocationAsyn(regeoQuery)

            }
        })
        // A null or empty poiJson, or JSON that fails to convert into a PoiItem, both lead to the
        // same path of waiting for the map and showing the current location.
        if (poiJson.isNullOrEmpty()) {
            waitForMapLoad(aMap)
        } else {
            try {
                val poi = poiJson.toModel(PoiItem::class.java) as PoiItem
                showPoiMarker(poi)
                updateSelectedPoi(poi)
            } catch (e: Exception) {
                e.printStackTrace()
                waitForMapLoad(aMap)
            }
        }
    }

    /**
     * Once the map has loaded, this tries to show the current location at once. It also starts
     * locating, and that fix draws a marker only if marker is still null, which happens when the
     * first attempt found no location.
     */
    private fun waitForMapLoad(aMap: AMap) {
        aMap.setOnMapLoadedListener {
            showCurrentLocation()
            //location
            LocationManager.getInstance()?.startLocation {
                locationSuccess {
                    if (marker == null) {
                        showCurrentLocation()
                    }
                }
            }
        }
    }

    companion object

}
