/*
 * Shows a map of bus stations near a place, alongside a horizontally paging card list whose
 * current page is mirrored by an enlarged marker. The first stations arrive as a JSON string
 * injected by the router and parsed in initViews. After that, typing in the search box asks the
 * view model for POIs, and picking a POI asks it for stations near that POI. Both results land in
 * the initData observers: one rebuilds the POI list, the other clears the map, redraws the POI
 * marker and station markers, and refills the cards. scaleMarkers and stationLatLngs are rebuilt
 * together for each station list, so index i in either one matches card i.
 */
package com.fenvolin.buslive.activity

import app.bus.adapter.NearStationItemAdapter
import app.bus.adapter.PoiAdapter
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.PoiItemV2
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.fenvolin.buslive.R
import com.fenvolin.buslive.databinding.ActivityNearbyBinding
import com.fenvolin.buslive.model.NearStationData
import com.fenvolin.buslive.model.ScaleMarker
import com.fenvolin.buslive.viewmodel.NearByStationViewModel
import com.fenvolin.common.base.BaseDataBindingActivity
import com.fenvolin.common.extension.click
import com.fenvolin.common.widget.TitleBar
import remind.DistanceCalculator
import pager.PageScrollListener
import app.statusbar.getActivityStatusBarHeight

/**
 * Registered with the router under this path, and acting as the map's info window adapter so every
 * marker's window comes from getInfoWindow.
 */
@Route(path = "/bus_live/NearbyActivity")
class NearbyActivity : BaseDataBindingActivity<ActivityNearbyBinding, NearByStationViewModel>(),
    AMap.InfoWindowAdapter {

    private var stationInfoAdapter: NearStationItemAdapter ? = null
    private var poiAdapter: PoiAdapter? = null
    private var map: AMap? = null
    private var infoWindowView: View ? = null
    /**
     * Current station list, set from the extra at start and replaced by each nearStations
     * emission; card clicks and the map-loaded callback read it.
     */
    private var stations: List<NearStationData>? = null
    /**
     * POI last tapped in the search list; it is drawn again as a marker whenever a new station
     * list clears the map.
     */
    private var selectedPoi: PoiItemV2? = null

    /**
     * Set by ARouter.inject in initViews; holds a JSON list of NearStationData that is parsed with
     * Gson.
     */
    @JvmField
    @Autowired(name = "EXTRA_NEARBY_STATION_LIST")
    var stationListExtra: String? = null

    /**
     * One entry per station marker, in station-list order; isScale flags a marker given the
     * enlarged icon, and the marker itself is null when map is null.
     */
    private val scaleMarkers = mutableListOf<ScaleMarker>()
    /**
     * Station positions, index-aligned with scaleMarkers and the cards; used for paging camera
     * moves and zoomToSpan.
     */
    private val stationLatLngs = mutableListOf<LatLng>()
    private val poiItems = mutableListOf<PoiItemV2>()

    override fun getLayoutRes(): Int = R.layout.activity_nearby

    override val initVariableId: Int
        get() = 0

    override fun getTitleBarType(): Int = TitleBar.TITLE_BAR_TYPE_NONE

    /**
     * Subscribes to the view model's two results; each observer is bound to this activity's
     * lifecycle.
     */
    override fun initData() {
        // The backing list is cleared before anything else, so POIs from an earlier search never
        // remain; a null or empty result returns before the header, visibility or adapter are
        // touched.
        mViewModel?.poiItems?.observe(this) { pois ->
            poiItems.clear()
            if (pois.isNullOrEmpty()) {
                return@observe
            }
            // Keeps only POIs whose snippet is non-null and lacks the filtered keyword, so POIs
            // with no snippet are dropped too.
            for (poi: PoiItemV2 in pois) {
                if (poi.snippet != null) {
                    val snippet: String = poi.snippet
                    if (!snippet.contains("停运")) {
                        poiItems.add(poi)
                    }
                }
            }
            // The old header is removed first, so repeated results never stack more than one
            // header.
            poiAdapter?.removeAllHeaderView()
            poiAdapter?.addHeaderView(createPoiHeaderView())
            mBinding!!.rvPoiList.visibility = View.VISIBLE
            poiAdapter!!.setList(poiItems)
        }
        // Each new station list fully redraws the map: clear removes every marker, so the selected
        // POI marker must be added again before the station markers.
        mViewModel?.nearStations?.observe(this) { stationList ->
            stations = stationList
            map?.clear()
            showPoiMarker(selectedPoi)
            // A null list becomes empty, which makes addStationMarkers hide the card panel and
            // return without markers.
            addStationMarkers(stationList ?: emptyList())
            if (stationList != null && stationList.isNotEmpty()) {
                mBinding!!.clStationInfo.visibility = View.VISIBLE
            } else {
                mBinding!!.clStationInfo.visibility = View.INVISIBLE
            }
            stationInfoAdapter?.setList(stations)
            // The indicator is refreshed after the adapter changes, so its page count follows the
            // new list.
            mBinding!!.rvIndicator.refresh()
        }
    }

    /**
     * Injection runs first so stationListExtra is set before parsing, and mapView.onCreate runs
     * before setupMap reads mapView.map.
     */
    override fun initViews(bundle: Bundle?) {
        ARouter.getInstance().inject(this)
        mBinding!!.mapView.onCreate(bundle)
        // The placeholder takes the status bar height so the content starts below it, since this
        // screen uses no title bar.
        val layoutParams = mBinding!!.vPlaceholder.layoutParams
        layoutParams.height = getActivityStatusBarHeight(this)
        mBinding!!.vPlaceholder.layoutParams = layoutParams
        setupMap()
        setupStationInfoList()
        setupPoiList()
        // The TypeToken keeps the generic List<NearStationData> type for Gson; if parsing yields
        // null, no markers or cards are added.
        val stationListType = object : TypeToken<List<NearStationData>>() {}.type
        stations = GsonUtils.fromJson<List<NearStationData>>(
            stationListExtra,
            stationListType
        )
        stations?.let { stationList->
            addStationMarkers(stationList)
            stationInfoAdapter?.setList(stationList)
        }
        mBinding!!.ivBack.click {
            finish()
        }
        mBinding!!.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Searches on every edit that leaves text; emptying the box sends no request and
            // leaves the current POI list showing.
            override fun afterTextChanged(s: Editable) {
                val keyword = s.toString()
                if (!TextUtils.isEmpty(s.toString())) {
                    mViewModel?.searchPois(keyword)
                }
            }
        })
    }

    /**
     * The MapView needs its lifecycle forwarded by hand, so this and the next two overrides each
     * pass on the matching event.
     */
    override fun onResume() {
        super.onResume()
        mBinding!!.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding!!.mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding!!.mapView.onDestroy()
    }

    private fun setupPoiList() {
        poiItems.clear()
        poiAdapter = PoiAdapter(R.layout.poi_list_item)
        mBinding!!.rvPoiList.adapter = poiAdapter
        mBinding!!.rvPoiList.layoutManager = LinearLayoutManager(this)
        poiAdapter?.headerWithEmptyEnable = false
        // Tapping a POI requests stations around it, remembers the POI for its marker, and hides
        // both the list and the keyboard; the map and cards change only when nearStations emits.
        poiAdapter!!.setOnItemClickListener { _, _, position ->
            if (poiItems.isEmpty()) {
                return@setOnItemClickListener
            }
            val lat = poiItems[position].latLonPoint.latitude
            val lng = poiItems[position].latLonPoint.longitude
            mViewModel?.fetchNearbyStations(lat, lng)
            selectedPoi = poiItems[position]
            mBinding!!.rvPoiList.visibility = View.GONE
            //隐藏键盘
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(mBinding!!.editSearch.windowToken, 0)
        }
    }

    /**
     * Inflated with no parent, so the root layout params from the XML are not applied.
     */
    private fun createPoiHeaderView(): View {
        return LayoutInflater.from(this)
            .inflate(R.layout.poi_list_item_header, null, false)
    }

    /**
     * The cards snap one page at a time through PagerSnapHelper, and PageScrollListener reports
     * the snapped page so the map can follow the cards.
     */
    private fun setupStationInfoList() {
        stationInfoAdapter = NearStationItemAdapter(R.layout.bustrip_item_nearby_station_info)
        mBinding!!.rvStationInfo.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBinding!!.rvStationInfo.adapter = stationInfoAdapter
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(mBinding!!.rvStationInfo)
        mBinding!!.rvIndicator.setRecyclerView(mBinding!!.rvStationInfo)
        mBinding!!.rvIndicator.refresh()
        stationInfoAdapter?.addChildClickViewIds(R.id.cl_station)
        // Only taps on cl_station open stop detail; the station is looked up with getOrNull, so a
        // position outside the list does nothing.
        stationInfoAdapter?.setOnItemChildClickListener{ adapter, view, position ->
            stations?.getOrNull(position)?.apply {
                ARouter.getInstance().build("/bus_live/stopDetail")
                    .withString("station_id", this.stationId)
                    .withString("station_name", this.stationName)
                    .navigation()
            }
        }
        mBinding?.rvStationInfo?.addOnScrollListener(
            PageScrollListener(
                snapHelper,
                object : PageScrollListener.OnPageListener {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    }

                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    }

                    // Returns early when stationLatLngs has no entry at this position. Otherwise
                    // the matching marker gets its info window and the enlarged icon, every other
                    // marker gets the default icon, and the camera animates to that station at
                    // zoom 17. Example: with three stations and page 1, marker 1 is enlarged and
                    // markers 0 and 2 are default.
                    override fun onPageSelected(position: Int) {
                        val latLng = stationLatLngs.getOrNull(position) ?: return
                        mBinding!!.rvStationInfo.requestLayout()
                        mBinding!!.rvStationInfo.invalidate()
                        for (i in 0 until scaleMarkers.size) {
                            if (i == position) {
                                scaleMarkers[i].marker?.showInfoWindow()
                                scaleMarkers[i].marker?.setIcon(
                                    BitmapDescriptorFactory.fromResource(
                                        R.drawable.icon_nearby_station_scale
                                    )
                                )
                                scaleMarkers[i].isScale = true
                            } else {
                                scaleMarkers[i].marker?.setIcon(
                                    BitmapDescriptorFactory.fromResource(
                                        R.drawable.icon_nearby_station_default
                                    )
                                )
                            }
                        }
                        map?.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(latLng.latitude, latLng.longitude),
                                17f
                            )
                        )
                    }
                })
        )
    }

    /**
     * Rebuilds both index-aligned lists from scratch; it only adds markers, so a caller replacing
     * stations must clear the map first.
     */
    private fun addStationMarkers(stationList: List<NearStationData>) {
        scaleMarkers.clear()
        stationLatLngs.clear()

        // An empty list hides the card panel and adds no markers; the index-0 steps below rely on
        // there being at least one entry.
        if (stationList.isEmpty()) {
            mBinding!!.clStationInfo.visibility = View.INVISIBLE
            return
        }

        for (station in stationList) {
            val option = MarkerOptions().position(
                LatLng(
                    station.latitude,
                    station.longitude
                )
            ).snippet(station.stationName)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_nearby_station_default))
            val marker = map?.addMarker(option)
            stationLatLngs.add(LatLng(station.latitude, station.longitude))
            scaleMarkers.add(ScaleMarker(false, marker))
        }

        // The first station starts out selected, matching the card list's first page.
        scaleMarkers[0].marker?.showInfoWindow()
        scaleMarkers[0].marker?.setIcon(
            BitmapDescriptorFactory.fromResource(R.drawable.icon_nearby_station_scale)
        )
        scaleMarkers[0].isScale = true

        // Called after the loop, so it receives every station position.
        DistanceCalculator.zoomToSpan(stationLatLngs, map)
    }

    /**
     * A null POI (nothing picked yet) adds nothing. Otherwise the camera zooms to the POI at 16
     * and a location-icon marker is added; its snippet holds the POI title, which the info window
     * shows.
     */
    private fun showPoiMarker(poi: PoiItemV2?) {
        if (poi == null) {
            return
        }
        map?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(poi.latLonPoint.latitude, poi.latLonPoint.longitude),
                16f
            )
        )
        val option = MarkerOptions().position(
            LatLng(
                poi.latLonPoint.latitude,
                poi.latLonPoint.longitude
            )
        ).snippet(poi.title)
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_icon_location))
        map?.addMarker(option)
    }

    private fun setupMap() {
        map = mBinding?.mapView?.map
        map?.run {
            uiSettings.isZoomControlsEnabled = false
            uiSettings.isScaleControlsEnabled = true
            uiSettings.isRotateGesturesEnabled = false
            uiSettings.isTiltGesturesEnabled = false
            // The my-location dot updates every 2000 ms; the stroke and fill colors have zero
            // alpha, so no accuracy circle is drawn.
            val style = MyLocationStyle()
            style.interval(2000)
            style.myLocationType(5)
            style.strokeColor(Color.argb(0, 0, 0, 0))
            style.radiusFillColor(Color.argb(0, 0, 0, 0))
            myLocationStyle = style
        }
        map?.isMyLocationEnabled = true
        map?.isTrafficEnabled = true
        map?.setInfoWindowAdapter(this)
        map?.setOnCameraChangeListener(null)
        // Once the map has loaded, the camera jumps to the first station at zoom 16 without
        // animation; if stations is null or empty, nothing moves.
        map?.setOnMapLoadedListener {
            // 直接加载到第一个站点的位置
            val station = stations?.firstOrNull()
            station?.apply {
                map?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(this.latitude, this.longitude),
                        16F
                    )
                )
            }
        }
        // Markers are matched by identity. The tapped station's page is scrolled into view, and
        // its onPageSelected then restyles the markers. Tapping the POI marker matches no entry,
        // so every station marker gets the default icon. Returning true consumes the tap, so the
        // map's own marker-click handling is skipped.
        map?.setOnMarkerClickListener { marker ->
            for (i in 0 until scaleMarkers.size) {
                if (marker === scaleMarkers[i].marker) {
                    mBinding?.rvStationInfo?.smoothScrollToPosition(i)
                    if (!scaleMarkers[i].isScale) {
                        scaleMarkers[i].marker?.setIcon(
                            BitmapDescriptorFactory.fromResource(
                                R.drawable.icon_nearby_station_default
                            )
                        )
                    } else {
                        scaleMarkers[i].marker?.setIcon(
                            BitmapDescriptorFactory.fromResource(
                                R.drawable.icon_nearby_station_scale
                            )
                        )
                        scaleMarkers[i].isScale = true
                    }
                } else {
                    scaleMarkers[i].marker?.setIcon(
                        BitmapDescriptorFactory.fromResource(
                            R.drawable.icon_nearby_station_default
                        )
                    )
                }
            }
            true
        }
    }

    /**
     * One inflated view is reused for every marker, and each call refills its station name from
     * the marker's snippet; because this returns a view, getInfoContents is not used.
     */
    override fun getInfoWindow(marker: Marker?): View? {
        if (infoWindowView == null) {
            infoWindowView = LayoutInflater.from(this)
                .inflate(R.layout.bustrip_custom_info_window, null)
        }
        fillInfoWindow(marker, infoWindowView)
        return infoWindowView
    }

    private fun fillInfoWindow(marker: Marker?, view: View?) {
        view?.findViewById<TextView>(R.id.tv_station_name)?.text = marker?.snippet
    }

    /**
     * Returns null, since the custom window above already covers all markers.
     */
    override fun getInfoContents(marker: Marker?): View? {
        return null
    }
}
