/*
 * Shows a bike trip in progress on a map. Once location permission is granted, it sets up the map,
 * polls the trip order every 5 s, and every 10 s either reloads nearby sites or re-plans the route
 * to the chosen site. The ViewModel's LiveData drive the screen: a site list becomes markers, and
 * a ride path becomes a polyline plus a time/distance badge on the selected marker. Order data
 * starts a per-second elapsed-time clock, or, for certain status values, jumps to a journey page
 * and closes. Geofence results that arrive before the map exists are parked in pendingFences until
 * setupMap runs.
 */
package com.fenvolin.bicycle.ui.activity

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.map.GeoFenceRenderer
import app.map.MapUtils
import app.map.RoutePolyline
import app.statusbar.getActivityStatusBarHeight
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.fence.GeoFence
import com.amap.api.fence.GeoFenceClient
import com.amap.api.fence.GeoFenceListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.RidePath
import com.blankj.utilcode.util.ToastUtils
import com.fenvolin.bicycle.R
import com.fenvolin.bicycle.databinding.ActivityRidingBicycleBinding
import com.fenvolin.bicycle.databinding.LayoutMarkerItemBinding
import com.fenvolin.bicycle.model.BicycleOrderInfo
import com.fenvolin.bicycle.model.SiteInfo
import com.fenvolin.bicycle.viewmodel.BicycleViewModel
import com.fenvolin.common.base.BaseBindingActivity
import com.fenvolin.common.constants.AppConfig
import com.fenvolin.common.extension.d
import com.fenvolin.common.manager.LocationManager
import com.fenvolin.common.timer.RxTimerUtil
import com.fenvolin.common.utils.PermissionCallback
import com.fenvolin.common.utils.PrivacyDialogUtil
import com.fenvolin.common.utils.SchemeUtils
import com.fenvolin.common.utils.TimeFormatUtils
import com.fenvolin.common.widget.TitleBar
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/bicycle/native/cycling")
class RidingBicycleActivity :
    BaseBindingActivity<ActivityRidingBicycleBinding, BicycleViewModel>(), View.OnClickListener {
    /**
     * Filled by showSiteMarkers in the same order as siteInfos, so onSiteMarkerClicked can map a
     * marker's index back to its site.
     */
    private val siteMarkers: MutableList<Marker> = ArrayList()
    private val siteInfos: MutableList<SiteInfo> = ArrayList()

    /**
     * Positions of the current sites, used only to fit the camera around them.
     */
    private val siteLatLngs: MutableList<LatLng> = ArrayList()
    private var aMap: AMap? = null
    /**
     * Set by a marker click. While non-null, the 10 s poll re-plans the route to this site instead
     * of reloading the site list.
     */
    private var selectedSite: SiteInfo? = null
    /**
     * Receives the time/distance badge icon when a ride path arrives.
     */
    private var selectedMarker: Marker? = null
    /**
     * Route currently on the map. refresh() is called on it when the site list reloads and before
     * a new route replaces it.
     */
    private var routeOverlay: RoutePolyline? = null
    /**
     * Drives the elapsed-time label. It is replaced on each order update that carries a hire date
     * and cancelled in onDestroy.
     */
    private var refreshTimer: Timer? = null
    private var geoFenceClient: GeoFenceClient? = null
    /**
     * Fences from a successful geofence result that came while aMap was still null. setupMap draws
     * them and then clears this.
     */
    private var pendingFences: MutableList<GeoFence>? = null

    /**
     * Can be set from two places: the "tripId" extra in getDataFromIntent and ARouter injection of
     * "bicycle_trip_id" in initViews.
     */
    @Autowired(name = "bicycle_trip_id")
    @JvmField
    var tripId: String? = null

    /**
     * Keys for the two RxTimerUtil intervals, so onDestroy can cancel each one by id.
     */
    private val nearbyRefreshId = 1
    private val tripRefreshId = 2

    override fun getLayoutRes(): Int {
        return R.layout.activity_riding_bicycle
    }

    override fun getTitleBarType(): Int {
        return TitleBar.TITLE_BAR_TYPE_NONE
    }

    override fun getDataFromIntent(intent: Intent?) {
        tripId = getStringExtra("tripId", "")
    }

    /**
     * mapView.onCreate gets the saved state here. Map setup and the polling wait until permission
     * is granted from onResume.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        // The screen uses TITLE_BAR_TYPE_NONE, so this placeholder view is sized to the status bar
        // height to keep content below it.
        mBinding.vStatusBarHolder.layoutParams = mBinding.vStatusBarHolder.layoutParams.apply {
            height = getActivityStatusBarHeight(this@RidingBicycleActivity)
        }
        mBinding.mapView.onCreate(savedInstanceState)
        setupGeoFence()
        mBinding.ivBack.setOnClickListener(this)
        mBinding.ivLocation.setOnClickListener(this)
        mBinding.llReturnHelp.setOnClickListener(this)
        mBinding.llChargingRules.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }

            R.id.ll_return_help -> {
                SchemeUtils.startCommonJump(AppConfig.UNIAPP_INTRO_BIKE)
            }

            R.id.ll_charging_rules -> {
                SchemeUtils.startCommonJump(AppConfig.UNIAPP_INTRO_PRICE)
            }
        }
    }

    /**
     * Runs on every onResume. On grant it sets up the map (guarded so this happens only once),
     * starts both polls, and loads sites at once instead of waiting for the first 10 s tick. A
     * denial only shows a toast when doNotAskAgain is set.
     */
    private fun requestLocationPermission() {
        val reason = getString(R.string.privacy_location_nearby)
        PrivacyDialogUtil.showPermissionDialog(
            "权限申请", reason, mutableListOf(
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"
            ), object :
                PermissionCallback {
                override fun onGranted(permissions: MutableList<String?>, allGranted: Boolean) {
                    setupMap()
                    startRefreshTimers()
                    mViewModel?.loadSites()
                }

                override fun onDenied(permissions: MutableList<String?>, doNotAskAgain: Boolean) {
                    if (doNotAskAgain) {
                        ToastUtils.showShort("请前往设置页面开启定位权限")
                    }
                }

                override fun onCancel() {

                }
            })
    }

    private fun startRefreshTimers() {

        // Every 5000 ms, reloads the order for tripId. It does nothing while tripId is null.
        RxTimerUtil.interval(tripRefreshId, 5000, object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {
                tripId?.let { tripId ->
                    mViewModel?.loadOrder(tripId)
                }
            }
        })

        // Every 10000 ms: with no selected site it reloads the site list. With one selected, it
        // re-plans from the current location, and the ride path observer then redraws the route.
        RxTimerUtil.interval(nearbyRefreshId, 10000, object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {
                selectedSite.let {
                    if (it == null) {
                        mViewModel?.loadSites()
                    } else {
                        mViewModel?.planRouteFromCurrentLocation(
                            LatLonPoint(it.latitude, it.longitude)
                        )
                    }
                }
            }
        })
    }

    private fun setupGeoFence() {
        // Adds one keyword-based fence. The result arrives asynchronously in the listener
        // registered below.
        geoFenceClient = GeoFenceClient(this@RidingBicycleActivity).apply {
            addGeoFence("太原", "")
        }
        val geoFenceListener = object : GeoFenceListener {
            override fun onGeoFenceCreateFinished(
                geoFenceList: MutableList<GeoFence>?,
                errorCode: Int,
                customId: String?
            ) {
                // 0 表示围栏添加成功
                if (errorCode == 0) {
                    "添加围栏成功!!".d("AAA")
                    // If the fence result arrives before setupMap has set aMap, the fences are kept
                    // and drawn once the map is set up.
                    if (aMap == null) pendingFences = geoFenceList
                    // Map already set up, so the fences are drawn straight away.
                    aMap?.let { map -> GeoFenceRenderer.INSTANCE.drawFences(geoFenceList, map) }
                } else {
                    "添加围栏失败!!".d("AAA")
                }
            }
        }
        geoFenceClient?.setGeoFenceListener(geoFenceListener)
    }

    private fun setupMap() {
        // Makes repeated permission grants harmless. If mapView.map is null, aMap stays null and a
        // later call tries again.
        if (aMap != null) return
        val map = mBinding.mapView.map
        map?.let {
            MapUtils.INSTANCE.applyMapSettings(this@RidingBicycleActivity, it)
        }
        aMap = map
        aMap?.isTrafficEnabled = false
        // Draws fences that were parked before the map existed. They are cleared only once a map
        // is present to hold them.
        if (pendingFences != null) aMap?.let { GeoFenceRenderer.INSTANCE.drawFences(pendingFences, it) }
        if (aMap != null) pendingFences = null
        // Each location change recenters the camera on the user at zoom level 16.
        aMap?.addOnMyLocationChangeListener {
            moveToLocation(it)
        }
        // onSiteMarkerClicked returns true, so the click is consumed here.
        aMap?.addOnMarkerClickListener {
            return@addOnMarkerClickListener onSiteMarkerClicked(it)
        }
    }

    private fun moveToLocation(location: Location?) {
        location?.let {
            aMap?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(it.latitude, it.longitude),
                    16f
                )
            )
        }
    }

    /**
     * Compares every marker to the clicked one by identity. The match becomes selectedMarker, its
     * site at the same index becomes selectedSite and fills the info panel, it gets the inflated
     * marker-item icon, and a route is requested to it. Every other marker goes back to the
     * default icon. For example, clicking the second of three markers highlights index 1 and
     * resets 0 and 2.
     */
    private fun onSiteMarkerClicked(it: Marker): Boolean {
        siteMarkers.forEachIndexed { index, marker ->
            if (it === marker) {
                selectedMarker = marker

                val site = siteInfos[index].apply {
                    selectedSite = this
                }
                val markerView = LayoutMarkerItemBinding.inflate(layoutInflater)
                showSiteInfo(site)
                siteMarkers[index].setIcon(BitmapDescriptorFactory.fromView(markerView.root))
                mViewModel?.planRouteFromCurrentLocation(
                    LatLonPoint(
                        site.latitude,
                        site.longitude
                    )
                )

            } else {
                siteMarkers[index].setIcon(
                    BitmapDescriptorFactory.fromResource(
                        R.drawable.bicycle_icon_site_default
                    )
                )
            }
        }
        return true
    }

    /**
     * A null site hides the panel; otherwise the panel shows the site's name, id and rent/return
     * counts.
     */
    private fun showSiteInfo(site: SiteInfo?) {
        if (site == null) {
            mBinding.llSiteInfo.visibility = View.GONE
        } else {
            mBinding.llSiteInfo.visibility = View.VISIBLE
            mBinding.tvSiteName.text = site.deviceName
            mBinding.tvDeviceId.text = site.deviceId
            mBinding.tvRentNum.text = site.canRentNum
            mBinding.tvReturnNum.text = site.canReturnNum
        }
    }

    /**
     * Reloads the order on every resume with the extra true argument, before the permission prompt
     * is shown.
     */
    override fun onResume() {
        super.onResume()
        mBinding.mapView.onResume()
        tripId?.let {
            mViewModel?.loadOrder(it, true)
        }
        requestLocationPermission()
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
    }

    /**
     * Stops the elapsed-time timer, both polls and the geofences so none of them keep firing after
     * the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.mapView.onDestroy()
        refreshTimer?.cancel()
        RxTimerUtil.cancel(tripRefreshId)
        RxTimerUtil.cancel(nearbyRefreshId)
        geoFenceClient?.removeGeoFence()
    }

    override fun initData() {
        super.initData()
        mViewModel?.siteListLiveData?.observe(this, object : Observer<List<SiteInfo>?> {
            override fun onChanged(t: List<SiteInfo>?) {
                // A null or empty list is ignored, so the previous markers and selection stay in
                // place.
                if (t != null && t.isNotEmpty()) {
                    siteInfos.clear()
                    siteInfos.addAll(t)
                    routeOverlay?.refresh()
                    showSiteMarkers(t)
                }
            }
        })

        // Relies on aMap and selectedSite being set; route requests in this class are only made
        // after a site is selected. The route runs from LocationManager's stored coordinates to
        // the selected site, and the camera is fitted to it.
        mViewModel?.ridePathLiveData?.observe(this, object : Observer<RidePath> {
            override fun onChanged(t: RidePath) {
                "${t.duration} ${t.distance}".d("AAA")
                val duration = MapUtils.INSTANCE.formatDuration(t.duration)
                val distance = MapUtils.INSTANCE.formatDistance(t.distance)
                val markerItemBinding = LayoutMarkerItemBinding.inflate(layoutInflater)
                markerItemBinding.llTitle.visibility = View.VISIBLE
                markerItemBinding.tvTime.text = duration
                markerItemBinding.tvDistance.text = distance
                selectedMarker?.setIcon(BitmapDescriptorFactory.fromView(markerItemBinding.root))
                routeOverlay?.refresh()
                routeOverlay = RoutePolyline(
                    this@RidingBicycleActivity, aMap!!, t, LatLonPoint(
                        LocationManager.mLatitude,
                        LocationManager.mLongitude
                    ), LatLonPoint(selectedSite!!.latitude, selectedSite!!.longitude)
                ).apply {
                    drawRoute()
                    fitCamera()
                }

            }
        })

        mViewModel?.orderLiveData?.observe(this, object : Observer<BicycleOrderInfo?> {
            override fun onChanged(it: BicycleOrderInfo?) {
                if (it != null) {
                    // A non-blank hireDate is parsed as "yyyy-MM-dd HH:mm:ss" and restarts the
                    // elapsed-time timer. Each polled order with a date replaces the previous
                    // timer.
                    if (!it.hireDate.isNullOrBlank()) {
                        val time = it.hireDate
                        val startTime = TimeFormatUtils.dateStringToTimestamp(time,"yyyy-MM-dd HH:mm:ss")
                        startRidingTimer(startTime)
                    }
                    // When these status values match, opens the journey detail page for this trip,
                    // then finishes the activity one second later from viewModelScope.
                    if (!it.tripId.isNullOrBlank() && it.hireStatusId == "2" && it.payStatus == "1"){
                      SchemeUtils.startCommonJump("tybus://uniapp?appId=__UNI__F0FA460&page=pages/journey/bikeJourneyDetail?type=1&tripId=${it.tripId}&action=redirect")
                        mViewModel?.viewModelScope?.launch {
                            delay(1000)
                            this@RidingBicycleActivity.finish()
                        }
                    }

                }
            }
        })


        // Closes the screen when the ViewModel reports that login is needed.
        mViewModel?.needLoginLiveData?.observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                if (t){
                    finish()
                }
            }
        })

    }

    /**
     * 显示所有站点的标记并移动摄像机查看所有标记
     *
     * @param siteInfos 站点信息列表
     */
    private fun showSiteMarkers(siteInfos: List<SiteInfo>) {
        // 移除之前的标记
        siteMarkers.forEach { marker -> marker.remove() }
        // siteLatLngs is cleared too, so the camera fits only the new list.
        siteMarkers.clear()
        siteLatLngs.clear()
        siteInfos.forEach { siteInfo ->
            // 添加新的标记
            val marker = aMap?.addMarker(
                MarkerOptions()
                    .position(LatLng(siteInfo.latitude, siteInfo.longitude))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.bicycle_icon_site_default))
            )
            // The position is recorded even if addMarker gave no marker, for example while aMap is
            // null.
            siteLatLngs.add(LatLng(siteInfo.latitude, siteInfo.longitude))
            marker?.let { siteMarkers.add(it) }
        }
        // Moves the camera to take in every site position collected above.
        MapUtils.INSTANCE.moveCameraToBounds(siteLatLngs, aMap)
    }

    // 开始骑行计时
    private fun startRidingTimer(startTime: Long) {
        // 取消之前的定时器
        refreshTimer?.cancel()

        // 创建一个新的定时器，它将每秒更新骑行时间
        refreshTimer = Timer(false).apply {
            // Timer callbacks run off the main thread, so each tick posts a RidingTimeUpdater to
            // the UI thread. It starts with no delay and repeats every 1000 ms.
            schedule(object : TimerTask() {
                override fun run() {
                    runOnUiThread(RidingTimeUpdater(startTime, this@RidingBicycleActivity))
                }
            }, 0, 1000) // 立即开始，每秒更新一次
        }
    }

    // 格式化骑行时间
    fun formatDuration(millisSeconds: Long): String {
        // Whole seconds are split into hours, minutes and seconds. Examples: 3,723,000 ms gives
        // 3723 s, which is 1 h 2 min 3 s (hours branch); 125,000 ms gives 2 min 5 s; 45,000 ms
        // gives 45 s from the last branch.
        val totalSeconds = millisSeconds / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60

        return when {
            hours > 0 -> String.format("%d小时%d分钟%d秒", hours, minutes, seconds)
            minutes > 0 -> String.format("%d分钟%d秒", minutes, seconds)
            else -> String.format("%d秒", totalSeconds)
        }
    }

}
