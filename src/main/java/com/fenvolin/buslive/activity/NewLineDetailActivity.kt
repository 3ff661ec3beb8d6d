/*
 * Shows one bus line: a map with the route overlay and live bus markers, a horizontal station
 * list, and a bottom sheet with next-bus times and action buttons. onResume asks the view model to
 * load the line, and the observers in initData take the results. onLineDetailLoaded stores
 * lineDetail and the chosen stop, and updateArrivalTime and updateBusRealTime then read them.
 * routeLiveData builds the BusLineOverlay, which gets busLives and busTips. currentIndex and
 * currentOrder hold the selected station, and list taps, sheet moves and refreshes all read them.
 * A Handler runnable polls real-time data from onResume until onPause.
 */
package com.fenvolin.buslive.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.PersistableBundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.bus.adapter.StationListAdapter
import app.busmap.BusLineOverlay
import app.statusbar.getActivityStatusBarHeight
import linename.removeR
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.services.busline.BusStationItem
import com.amap.api.services.core.PoiItem
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.fenvolin.buslive.R
import com.fenvolin.buslive.databinding.ActivityNewLineDetailBinding
import com.fenvolin.buslive.model.BusLive
import com.fenvolin.buslive.model.BusStop
import com.fenvolin.buslive.model.LineDetailResponse
import com.fenvolin.buslive.viewmodel.LineDetailViewModel
import com.fenvolin.common.base.BaseDataBindingActivity
import com.fenvolin.common.constants.AppConfig
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.databinding.DialogNaviInfoBinding
import com.fenvolin.common.extension.buildCustomViewDialog
import com.fenvolin.common.extension.d
import com.fenvolin.common.extension.getPx
import com.fenvolin.common.extension.isInstallApk
import com.fenvolin.common.extension.removeParenthesesContent
import com.fenvolin.common.extension.scrollToCenter
import com.fenvolin.common.extension.similarityValue
import com.fenvolin.common.manager.LocationManager
import com.fenvolin.common.utils.CacheDataUtil
import com.fenvolin.common.utils.DimenUtil
import com.fenvolin.common.utils.SchemeUtils
import com.fenvolin.common.utils.TimeFormatUtils
import com.fenvolin.common.widget.TitleBar

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale

@Route(path = "/bus_live/lineDetail")
class NewLineDetailActivity :
    BaseDataBindingActivity<ActivityNewLineDetailBinding, LineDetailViewModel>(),
    View.OnClickListener, AMap.OnCameraChangeListener {
    /**
     * Supplied by the caller, then overwritten with the loaded line's id. onResume dereferences it
     * with !!, so a launch without "line_id" fails there. The plan-time button splits it on "-".
     */
    @JvmField
    @Autowired(name = "line_id")
    var lineId: String? = null

    /**
     * Sent to loadLineWithLocation as the stop id, and replaced by the stop id of each loaded or
     * selected station.
     */
    @JvmField
    @Autowired(name = "station_id")
    var stationId: String? = null

    /**
     * Replaced after each load by the line name passed through removeR(). The overlay and the
     * error-correction link use it.
     */
    @JvmField
    @Autowired(name = "line_name")
    var lineName: String? = null

    /**
     * Passed to the station adapter and sent to loadLineWithLocation as stopCode.
     */
    @JvmField
    @Autowired(name = "bus_id")
    var busId: String? = null
    /**
     * Seconds between polls. onResume replaces it with the cached refresh setting before the first
     * post.
     */
    private var refreshSeconds = 10
    /**
     * While true, the next lineBusLiveData emission counts as a fresh load: the list scrolls to
     * the stop, the notice is set and the route is requested. onResume and the switch button set
     * it to true, and every emission sets it to false.
     */
    private var firstLoad = true

    // 实时车辆位置数据, 地图上显示车辆marker
    private val busLives: MutableList<BusLive> = ArrayList()

    // 存储实时车辆的描述信息
    private val busTips: MutableMap<String, Pair<String, Int?>> = LinkedHashMap()

    // 列表适配器
    private var stationAdapter: StationListAdapter? = null

    /**
     * Id of the opposite-direction line. When it is empty, the switch button only shows a toast.
     */
    private var reverseLineId: String? = null

    /**
     * Stations of the latest route result. They are matched by name against the selected stop to
     * find the map focus and camera target.
     */
    private val busStations: MutableList<BusStationItem> = ArrayList()

    /**
     * Created in initBottomSheet. updateNoticeState changes its peek height.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * Last settled sheet state. The callback compares it with the new state to skip refocusing
     * when the state repeats and to choose the zoom level.
     */
    private var sheetState: Int = BottomSheetBehavior.STATE_HALF_EXPANDED

    /**
     * Sheet height in pixels. Half of it is taken from the window height to size the map. Example:
     * with a 2000 px window, half-expanded gives 1340 and the map gets 2000 - 670 = 1330.
     */
    private var sheetHeight = 0f

    // 线路详细信息
    private var lineDetail: LineDetailResponse? = null

    // 地图线路覆盖物
    private var busLineOverlay: BusLineOverlay? = null

    // 地图是否已定位到当前站点
    private var hasFocusedBus = false

    /**
     * Null if the MapView returns no map, so every use goes through ?.
     */
    private var aMap: AMap? = null
    /**
     * Coordinates of the last tapped stop, written by onStopSelected.
     */
    private var stopLat: Double = 0.0
    private var stopLng: Double = 0.0
    private var currentStopName: String? = null
    /**
     * Zero-based position of the selected station in lineDetail.stations and in the adapter.
     */
    private var currentStopId: String? = null
    private var currentIndex = 0
    /**
     * The selected stop's order value, sent to loadRealBusData. The value -1 means no stop has
     * loaded yet, and refreshes are skipped until then.
     */
    private var currentOrder: Int = -1

    /**
     * Departure-plan texts from the last full load. updateBusRealTime shows the first one when too
     * few live buses are left.
     */
    private var plans: List<String>? = null

    /**
     * Injection must come first because later steps read the injected fields. initBottomSheet must
     * run before updateMapHeight because it sets sheetHeight.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        // MapView needs its lifecycle calls: onCreate here, and onResume, onPause,
        // onSaveInstanceState and onDestroy further down.
        mBinding.mapView.onCreate(savedInstanceState)
        // Pushes both top bars below the status bar.
        mBinding.llTopBar.setPadding(0, getActivityStatusBarHeight(this), 0, 0)
        mBinding.llTopTitleBar.setPadding(0, getActivityStatusBarHeight(this), 0, 0)
        (mBinding.ivFirstSignal.drawable as AnimationDrawable).start()
        (mBinding.ivSecondSignal.drawable as AnimationDrawable).start()
        // Setup order: map, sheet, map height from the sheet height, station list, then click
        // listeners for all the buttons.
        initMap()
        initBottomSheet()
        updateMapHeight()
        initStationList()
        mBinding.llRefresh.setOnClickListener(this)
        mBinding.llSwitch.setOnClickListener(this)
        mBinding.llCollect.setOnClickListener(this)
        mBinding.llErrorCorrection.setOnClickListener(this)
        mBinding.tvRemind.setOnClickListener(this)
        mBinding.ivBack.setOnClickListener(this)
        mBinding.ivReturn.setOnClickListener(this)
        mBinding.llRightFloatStop.setOnClickListener(this)
        mBinding.llLeftFloatStop.setOnClickListener(this)
        mBinding.llTakeBus.setOnClickListener(this)
        mBinding.llWalkDescription.setOnClickListener(this)
        mBinding.clPlanTime.setOnClickListener(this)
    }

    /**
     * Turns off zoom buttons, rotation and tilt, turns on the scale bar and the traffic layer, and
     * registers this activity for camera changes. Once the map has loaded, the camera moves to the
     * user's location from LocationManager at zoom 16.
     */
    private fun initMap() {
        aMap = mBinding.mapView.map?.apply {
            uiSettings.isZoomControlsEnabled = false
            uiSettings.isScaleControlsEnabled = true
            uiSettings.isRotateGesturesEnabled = false
            uiSettings.isTiltGesturesEnabled = false
        }
        // 开启实时路况图层
        aMap?.setTrafficEnabled(true)
        // Null listeners, so marker taps and info windows get no custom handling here.
        aMap?.setOnMarkerClickListener(null)
        aMap?.setInfoWindowAdapter(null)
        // This hook makes onCameraChangeFinish redraw the overlay by zoom tier.
        aMap?.setOnCameraChangeListener(this)

        // 地图加载完成后的回调
        aMap?.setOnMapLoadedListener {
            aMap?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        LocationManager.mLatitude,
                        LocationManager.mLongitude
                    ), 16f
                )
            )
        }
    }


    /**
     * Connects the view model's LiveData to the screen. The observers are tied to this activity's
     * lifecycle.
     */
    override fun initData() {
        mViewModel?.run {
            lineBusLiveData?.observe(this@NewLineDetailActivity) { response ->
                onLineDetailLoaded(response.lineDetail, firstLoad)
                response.lineBusLive?.let { buses -> updateArrivalTime(buses) }
                updateBusRealTime(response.lineBusLive, response.linePlans)
                if (firstLoad) {
                    val notice = response.lineDetail?.line?.lineNotice
                    if (notice.isNullOrBlank()) {
                        updateNoticeState(false)
                    } else {
                        updateNoticeState(true)
                        // Removes every literal "/n" sequence from the notice before showing it.
                        mBinding.tvNoticeInfo.text =
                            (response.lineDetail?.line?.lineNotice ?: "").replace("/n", "")
                    }
                    // Sits inside the firstLoad branch, so the route is requested once per fresh
                    // load and not on every emission.
                    mViewModel?.showRouteFromData(null)
                }
                firstLoad = false
            }
            // Replaces the adapter's stops whenever the view model sends a new stop list.
            stopsLiveData?.observe(this@NewLineDetailActivity) {
                stationAdapter?.setStops(it)
            }
            // Clears all map overlays, refills busStations from the result and builds a new
            // overlay focused on the best-matching station.
            routeLiveData?.observe(this@NewLineDetailActivity) { busRouteResult ->

                aMap?.clear()
                busStations.clear()
                busRouteResult.busStations?.let { busStations.addAll(it) }
                // 找到与当前站名最匹配的线路站点
                var focusIndex = busStations
                    .filter {
                        // A station matches when its name, without parenthesised parts, scores at
                        // least 0.5 on similarityValue, or when either name contains the other.
                        // The best score wins. With no match, the view model's currentStopIndex is
                        // used.
                        val name = it.busStationName.removeParenthesesContent()
                        val stopName = mViewModel?.stopName ?: ""
                        name.similarityValue(stopName.removeParenthesesContent()) >= 5f / 10f || name.contains(stopName) || stopName.contains(name)
                    }
                    .maxByOrNull {
                        it.busStationName.removeParenthesesContent().similarityValue((mViewModel?.stopName ?: "").removeParenthesesContent())
                    }?.let { busStations.indexOf(it) } ?: (mViewModel?.currentStopIndex ?: 0)

                // The overlay gets a reference to busLives and busTips, so later refreshes change
                // what it draws. Old car markers are cleared before the labels are set and the
                // route is drawn.
                busLineOverlay = BusLineOverlay(aMap, busRouteResult, busLives, focusIndex, lineName).apply {
                    clearCarMarkers()
                    updateRealTime(busTips)
                    drawRoute()
                }


                // Runs the same match again to get the station object itself, for the camera.
                var stopName = busRouteResult.busStations?.filter {
                    val name = it.busStationName.removeParenthesesContent()
                    val stopName = mViewModel?.stopName ?: ""
                    name.similarityValue(stopName.removeParenthesesContent()) >= 5f / 10f || name.contains(stopName) || stopName.contains(name)
                }?.maxByOrNull {
                    it.busStationName.removeParenthesesContent().similarityValue((mViewModel?.stopName ?: "").removeParenthesesContent())
                }
                stopName?.let {
                    // Once set, the end-of-route fallback below is skipped. It stays set until the
                    // switch button clears it.
                    hasFocusedBus = true
                    aMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(it.latLonPoint.latitude,it.latLonPoint.longitude), 16f))
                }
                if (!hasFocusedBus) {
                    // No station name matched, so the camera goes to one end of the route. It goes
                    // to the first station when the direction value is true and the last one
                    // otherwise. An empty busStations list leaves the camera where it is.
                    val direction = mViewModel?.directionLiveData!!.value!!
                    val busStation =busRouteResult.busStations?.let { if (direction) it.firstOrNull() else it.lastOrNull() }
                    busStation?.let {
                        aMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(it.latLonPoint.latitude,it.latLonPoint.longitude), 16f))
                    }
                }
            }
            // Both the collect and remind observers unwrap their value with !!, so a null emission
            // throws.
            collectedLiveData?.observe(this@NewLineDetailActivity) { collected ->
                updateCollectState(collected!!)
            }

            remindLiveData?.observe(this@NewLineDetailActivity) { remind ->
                updateRemindState(remind!!)
                // Redraws only the selected row, so its remind mark follows the new state.
                stationAdapter?.notifyItemChanged(currentIndex)
            }

            // Poll results from loadRealBusData. Plans are passed as null, so with too few buses
            // the empty rows show running-hours text, not plan text.
            realDataLiveData?.observe(this@NewLineDetailActivity) { response ->
                response.run {
                    lineBusDtoList?.let { buses -> updateArrivalTime(buses) }
                    updateBusRealTime(lineBusDtoList, null)
                }
            }
        }
    }

    private fun initBottomSheet() {
        // The half-expanded sheet covers 0.67 of the window height.
        sheetHeight = DimenUtil.getWindowHeight(this).toFloat() * 1f * 0.67f

        bottomSheetBehavior = BottomSheetBehavior.from(mBinding.bottomSheet).apply {
            // When fully expanded, the sheet stops below the status bar plus getPx(54).
            setExpandedOffset(getActivityStatusBarHeight(this@NewLineDetailActivity) + getPx(54))
            setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }

                // STATE_COLLAPSED is 4, STATE_EXPANDED is 3 and STATE_HALF_EXPANDED is 6.
                // Collapsed and half-expanded reset sheetHeight and refocus the map unless the
                // state did not change. Expanded only shows the title bar and prompt.
                override fun onStateChanged(view: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            mBinding.topBar.setImageResource(R.drawable.icon_top_bar_bottom)
                            mBinding.llTopTitleBar.visibility = View.GONE
                            mBinding.tvPrompt.visibility = View.GONE
                            sheetHeight = getPx(274).toFloat()
                            if (sheetState == BottomSheetBehavior.STATE_COLLAPSED) {
                                return
                            }
                            // Coming from half-expanded (6 > 4), force is true and the zoom is 17.
                            // Coming from expanded (3), it is false and the zoom is 16.
                            focusNearestStation(sheetState > BottomSheetBehavior.STATE_COLLAPSED)
                            sheetState = BottomSheetBehavior.STATE_COLLAPSED
                        }

                        BottomSheetBehavior.STATE_EXPANDED -> {
                            mBinding.llTopTitleBar.visibility = View.VISIBLE
                            mBinding.tvPrompt.visibility = View.VISIBLE
                            mBinding.topBar.setImageResource(R.drawable.icon_top_bar_top)
                            sheetState = BottomSheetBehavior.STATE_EXPANDED
                        }

                        BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                            mBinding.topBar.setImageResource(R.drawable.icon_top_bar_middle)
                            mBinding.llTopTitleBar.visibility = View.GONE
                            mBinding.tvPrompt.visibility = View.GONE
                            sheetHeight = DimenUtil.getWindowHeight(this@NewLineDetailActivity).toFloat() * 1f * 0.67f
                            if (sheetState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                                return
                            }
                            // The earlier state here can only be 3 or 4 (a repeated 6 has already
                            // returned), so force is false and the zoom stays at 16.
                            focusNearestStation(sheetState > BottomSheetBehavior.STATE_COLLAPSED)
                            sheetState = BottomSheetBehavior.STATE_HALF_EXPANDED
                        }
                    }
                }
            })
        }
    }

    /**
     * The map takes the window height minus half the sheet height, so the route stays visible
     * above the sheet. Only called at setup; focusNearestStation does the same sum later.
     */
    private fun updateMapHeight() {

        val params = mBinding.mapWrapper.layoutParams as CoordinatorLayout.LayoutParams
        val height = 0.5 * sheetHeight

        val mapHeight = DimenUtil.getWindowHeight(this) - height.toInt()
        params.height = mapHeight
        mBinding.mapWrapper.layoutParams = params
    }

    /**
     * 切换左右悬浮站名: 1 显示左侧, 2 全部隐藏, 3 显示右侧
     */
    private fun updateFloatStop(type: Int) {
        // Any type other than 1, 2 or 3 changes nothing.
        when (type) {
            1 -> {
                mBinding.llLeftFloatStop.visibility = View.VISIBLE
                mBinding.llRightFloatStop.visibility = View.GONE
            }

            2 -> {
                mBinding.llLeftFloatStop.visibility = View.GONE
                mBinding.llRightFloatStop.visibility = View.GONE
            }

            3 -> {
                mBinding.llRightFloatStop.visibility = View.VISIBLE
                mBinding.llLeftFloatStop.visibility = View.GONE
            }
        }
    }

    override val initVariableId: Int
        get() = 0

    override fun getLayoutRes(): Int {
        return R.layout.activity_new_line_detail
    }

    override fun getTitleBarType(): Int {
        return TitleBar.TITLE_BAR_TYPE_NONE
    }

    /**
     * Horizontal list of the line's stations. Scrolling shows a floating stop label when the
     * selected station is off screen. Tapping the selected station opens navigation, and tapping
     * any other station selects it.
     */
    private fun initStationList() {
        stationAdapter = StationListAdapter(ArrayList(), busId, this)
        mBinding.rvList.adapter = stationAdapter
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mBinding.rvList.layoutManager = layoutManager

        mBinding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // 当前站台滑出可见区域时显示对应一侧的悬浮站名
                val first = layoutManager.findFirstVisibleItemPosition()
                val last = layoutManager.findLastVisibleItemPosition()
                when {
                    // Example: with items 4 to 9 visible and currentIndex 2, the left label shows;
                    // with currentIndex 12, the right one shows.
                    currentIndex < first -> updateFloatStop(1)
                    currentIndex > last -> updateFloatStop(3)
                    else -> updateFloatStop(2)
                }
            }
        })

        stationAdapter?.setOnItemClickListener(object : StationListAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                if (position == currentIndex) {
                    // Throws if lineDetail or its stations are still null, which can happen when a
                    // row is tapped before a load.
                    val stop = lineDetail!!.stations!![position]

                    showNaviDialog(stop)

                } else {
                    mBinding.llLeftFloatStop.visibility = View.GONE
                    mBinding.llRightFloatStop.visibility = View.GONE

                    // Posted so the scroll runs after the adapter refresh in onStopSelected has
                    // been laid out.
                    mBinding.rvList.post {
                        mBinding.rvList.scrollToCenter(position)
                    }
                    // Must come before the request, because it sets currentOrder to the tapped
                    // stop's order.
                    onStopSelected(position)
                    mViewModel?.loadRealBusData(currentOrder.toString(), lineId!!)
                }
            }
        })
    }

    /**
     * 根据地图缩放级别调整线路标注显示
     */
    override fun onCameraChangeFinish(pos: CameraPosition) {
        "当前地图缩放级别: ${pos.zoom}".d("AAAA")
        // Three label tiers: above 16 all labels in compact mode, above 14 up to 16 compact
        // without all labels, 14 or below neither. At exactly 16 nothing is redrawn, so the last
        // tier drawn stays. The first camera move goes to 16, so it causes no redraw.
        when (pos.zoom) {
            16f -> {
                // 正好16级时不重绘
            }

            else -> {
                if (pos.zoom > 16f) {
                    // Each tier clears the route and car markers, then sets the tips again before
                    // drawing, so old markers do not pile up.
                    busLineOverlay?.apply {
                        setShowAllLabels(true)
                        setCompactMode(true)
                        clearRoute()
                        clearCarMarkers()
                        updateRealTime(busTips)
                        drawRoute()
                    }
                } else if (pos.zoom > 14f) {
                    busLineOverlay?.apply {
                        setShowAllLabels(false)
                        setCompactMode(true)
                        clearRoute()
                        clearCarMarkers()
                        updateRealTime(busTips)
                        drawRoute()
                    }
                } else {
                    busLineOverlay?.apply {
                        setShowAllLabels(false)
                        setCompactMode(false)
                        clearRoute()
                        clearCarMarkers()
                        updateRealTime(busTips)
                        drawRoute()
                    }
                }
            }
        }
    }

    override fun onCameraChange(position: CameraPosition?) {


    }


    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.iv_back, R.id.iv_return -> {
                finish()
            }

            // The spin runs even when no request is made, that is, when no stop is loaded or
            // lineId is empty.
            R.id.ll_refresh -> {
                startRefreshAnimation()
                if (currentOrder != -1 && !lineId.isNullOrEmpty()) {
                    mViewModel?.loadRealBusData(currentOrder.toString(), lineId!!)
                }
            }

            R.id.ll_left_float_stop, R.id.ll_right_float_stop -> {
                mBinding.rvList.scrollToCenter(currentIndex)
            }

            R.id.tv_remind -> {
                // stopId and the line id are unwrapped with !!. The button toggles the reminder
                // based on the stop's isRemind flag.
                if (!hasValidLineData()) return
                val stop = lineDetail?.stations!![currentIndex]
                if (!(stop.isRemind)) {
                    mViewModel?.addRemindStation(
                        lineId = lineDetail?.line?.lineId!!,
                        stationId = stop.stopId!!
                    )
                } else {
                    mViewModel?.removeRemindAsync(
                        lineId = lineDetail?.line?.lineId!!,
                        stationId = stop.stopId!!
                    )
                }

            }

            // Resets the fresh-load flags and clears selectedIndex to -1, so the reverse line
            // picks its own stop and refocuses the map.
            R.id.ll_switch -> {
                if (TextUtils.isEmpty(reverseLineId)) {
                    ToastUtils.showShort("该线路无反向线路")
                    return
                }
                firstLoad = true
                hasFocusedBus = false
                mViewModel?.selectedIndex = -1
                mViewModel?.loadLineWithLocation(
                    reverseLineId!!,
                    stationId,
                    busId,
                    false
                )
            }

            R.id.ll_collect -> {
                if (!hasValidLineData()) return
                // The collect label's selected state, set by updateCollectState, decides between
                // removing and adding.
                if (mBinding.tvCollect.isSelected) {
                    mViewModel?.removeCollectedLineAsync(lineId!!)
                } else {
                    mViewModel?.addCollectedLine(lineDetail)
                }

            }

            R.id.ll_error_correction -> {
                // Values are put into the query as they are, without URL encoding. A null is
                // written as the text "null".
                val detailUrl =
                    "${AppConfig.UNI_CORRECT_LINE_INFO}&lineName=$lineName&lineId=$lineId&stationName=${mViewModel?.stopName}&stationId=${mViewModel?.stopId}"
                SchemeUtils.startCommonJump(detailUrl)
            }

            R.id.cl_plan_time -> {
                // Example: lineId "a-b-c" gives routeId "b" and direction "c". With no "-",
                // routeId is null and the click does nothing.
                val codes = lineId?.split("-")
                val direction = codes?.last()
                val routeId = codes?.getOrNull(1)
                // 拼接日期
                if (routeId.isNullOrEmpty() || direction.isNullOrEmpty()) return
                // Today's date, in yyyy-MM-dd, for the timetable query.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val date = dateFormat.format(Date())


                // 拼接特定URL
                val url = String.format(
                    Locale.getDefault(),
                    "https://timetable.example:19673/?routeId=%s&date=%s&direction=%s&access_token=ACCESS_TOKEN_PLACEHOLDER",
                    routeId,
                    date,
                    direction,
                )
                "detailUrl: ${url.substringBefore("&access_token")}".d("AAA")
                // The log line keeps only the part of the URL before the token parameter.
                SchemeUtils.startCommonJump(url)
            }

            R.id.ll_take_bus -> {
                // Sends null on the "CLOSE_SEARCH" channel of LiveDataBus before jumping to tab
                // index 2 of "/app/tab".
                LiveDataBus.getInstance().with(
                    "CLOSE_SEARCH",
                    PoiItem::class.java
                ).value = null
                SchemeUtils.startCommonJump(
                    "/app/tab",
                    paramsMap = hashMapOf("index" to 2)
                )
            }

            // Opens the same navigation dialog as tapping the selected station, for the current
            // stop.
            R.id.ll_walk_description -> {
                if (!hasValidLineData()) return
                val stop = lineDetail?.stations!![currentIndex]
                showNaviDialog(stop)
            }
        }
    }

    /**
     * 更新下一班公交
     */
    private fun updateArrivalTime(list: List<BusLive>) {
        // Text rules for preTime: null or 0 leaves the label empty, over 30 shows the
        // over-30-minutes text, and anything else shows "about N minutes". Example: 45 gives the
        // over-30 text and 7 gives "约7分钟".
        if (list.size > 1) {
            mBinding.tvFirstTime.visibility = View.VISIBLE
            mBinding.tvSecondTime.visibility = View.VISIBLE
            when (val preTime = list[0].preTime) {
                null -> {
                    mBinding.tvFirstTime.text = ""
                }

                0 -> {
                    mBinding.tvFirstTime.text = ""
                }

                // Matches values outside MIN_VALUE..30, which means values greater than 30.
                !in Int.MIN_VALUE..30 -> {
                    mBinding.tvFirstTime.text = "大于30分钟"
                }

                else -> {
                    mBinding.tvFirstTime.text = "约" + list[0].preTime + "分钟"
                }
            }
            when (val preTime = list[1].preTime) {
                null -> {
                    mBinding.tvSecondTime.text = ""
                }

                0 -> {
                    mBinding.tvSecondTime.text = ""
                }

                !in Int.MIN_VALUE..30 -> {
                    mBinding.tvSecondTime.text = "大于30分钟"
                }

                else -> {
                    mBinding.tvSecondTime.text = "约" + list[1].preTime + "分钟"
                }
            }
        } else if (list.size == 1) {
            mBinding.tvFirstTime.visibility = View.VISIBLE
            mBinding.tvSecondTime.visibility = View.GONE
            when (val preTime = list[0].preTime) {
                null -> {
                    mBinding.tvFirstTime.text = ""
                }

                0 -> {
                    mBinding.tvFirstTime.text = ""
                }

                !in Int.MIN_VALUE..30 -> {
                    mBinding.tvFirstTime.text = "大于30分钟"
                }

                else -> {
                    mBinding.tvFirstTime.text = "约" + list[0].preTime + "分钟"
                }
            }
        } else {
            mBinding.tvFirstTime.visibility = View.GONE
            mBinding.tvSecondTime.visibility = View.GONE

        }

        // Finds the nearest bus that has not passed the stop and stores its tip for the map.
        if (list.isNotEmpty()) {

            val next = list.toMutableList().apply {
                // Example: currentIndex 4 gives stopIndex 5. Bus orders 7, 5 and 2 become [5, 2],
                // so next[0] is the bus at order 5.
                val stopIndex = currentIndex + 1
                removeAll { it.busOrder > stopIndex }
                sortWith { o1, o2 -> o2.busOrder - o1.busOrder }
            }

            if (next.isEmpty()) return
            // This indexes stations with the view model's currentStopIndex, not currentIndex. The
            // two can differ after a tap, until selectedIndex has been set.
            val stop = lineDetail!!.stations!![mViewModel?.currentStopIndex!!]
            // Example: stop.order 5 and bus order 2 give "3" stations. Equal orders give the
            // arrived or arriving text instead.
            val distance =
                if (stop.order == next[0].busOrder) "${if (next[0].arrived == 1) "已到站" else "即将到站"}" else "${stop.order - next[0].busOrder}"
            val busId = next[0].busId!!
            // Holds only one entry, keyed by the nearest bus id, so the overlay labels that one
            // car.
            busTips.run {
                clear()
                put(busId, Pair(distance, next[0].preTime))
            }
            busLineOverlay?.apply {
                clearCarMarkers()
                // busLives is refilled by updateBusRealTime, and both observers call that after
                // this method, so here it still holds the previous emission's buses.
                liveBuses = busLives
                updateRealTime(busTips)
                addCarMarkers()
            }
            ("最近一辆车[${busId}]的数据time: ${list[0].preTime}分钟, " +
                    "distance: $distance, lat:[${list[0].latitude}], lng:[${list[0].longitude}]").d("AAA")
        }
    }

    /**
     * 更新实时车辆数据
     */
    private fun updateBusRealTime(list: List<BusLive>?, plans: List<String>?) {
        // Needs onLineDetailLoaded to have stored a line first, or the !! throws.
        val response = lineDetail!!
        val line = response.line!!
        // Bus orders are compared with the one-based position of the selected station.
        val currentOrderIndex = currentIndex + 1
        var realTime = list?.toMutableList() ?: mutableListOf()

        // 保存实时车辆数据
        list?.also {
            busLives.run {
                clear()
                addAll(it)
            }
        }

        this.plans = plans
        mBinding.apply {
            realTime.apply {
                // 删除掉当前班次乘客已过站的班次
                removeAll { it.busOrder > currentOrderIndex }
                sortWith { b1, b2 -> b2.busOrder - b1.busOrder }
                // 有两辆及以上车辆
                if (realTime.size > 1) {
                    llSecondBus.visibility = View.VISIBLE
                    tvFirstNodata.visibility = View.GONE
                    tvSecondNodata.visibility = View.GONE
                    llFirstRealTimeData.visibility = View.VISIBLE
                    llSecondRealTimeData.visibility = View.VISIBLE
                    bindBusDistance(
                        tvFirstDistance,
                        realTime[0],
                        currentOrderIndex,
                        ivFirstSignal,
                    )
                    bindBusDistance(
                        tvSecondDistance,
                        realTime[1],
                        currentOrderIndex,
                        ivSecondSignal,
                    )
                } else {
                    if (realTime.size > 0) {
                        bindBusDistance(
                            tvFirstDistance,
                            realTime[0],
                            currentOrderIndex,
                            ivFirstSignal,
                        )
                        llSecondBus.visibility = View.VISIBLE
                        tvFirstNodata.visibility = View.GONE
                        llFirstRealTimeData.visibility = View.VISIBLE
                        val plan = plans?.getOrNull(0)
                        if (plan != null) {
                            tvSecondNodata.visibility = View.GONE
                            llSecondRealTimeData.visibility = View.VISIBLE
                            tvSecondDistance.text = buildPlanText(plan)
                        } else {
                            tvSecondNodata.visibility = View.VISIBLE
                            llSecondRealTimeData.visibility = View.GONE
                            // Text comes from TimeFormatUtils.checkTimeRange for the current time
                            // and the line's first and last hours.
                            tvSecondNodata.text = TimeFormatUtils.checkTimeRange(
                                System.currentTimeMillis(),
                                line.earlyHour,
                                line.lastHour
                            )
                        }
                    } else {
                        val plan = plans?.getOrNull(0)
                        if (plan != null) {
                            tvFirstNodata.visibility = View.GONE
                            llFirstRealTimeData.visibility = View.VISIBLE
                            tvFirstDistance.text = buildPlanText(plan)
                        } else {
                            tvFirstNodata.visibility = View.VISIBLE
                            llFirstRealTimeData.visibility = View.GONE
                            tvFirstNodata.text = TimeFormatUtils.checkTimeRange(
                                System.currentTimeMillis(),
                                line.earlyHour,
                                line.lastHour
                            )
                        }
                        llSecondBus.visibility = View.GONE
                        tvSecondNodata.visibility = View.VISIBLE
                        llSecondRealTimeData.visibility = View.GONE
                        tvSecondNodata.text = TimeFormatUtils.checkTimeRange(
                            System.currentTimeMillis(),
                            line.earlyHour,
                            line.lastHour
                        )
                    }
                }
            }
        }
    }

    /**
     * Stores the detail and makes the view model's currentStopIndex the selected station. Any
     * exception is printed and dropped, so a bad index can leave the fields partly updated.
     */
    private fun onLineDetailLoaded(detail: LineDetailResponse?, needMoveStop: Boolean) {
        try {
            lineDetail = detail
            if (!hasValidLineData()) return
            lineId = lineDetail?.line?.lineId
            lineName = lineDetail?.line?.lineName.removeR()
            reverseLineId = lineDetail?.line?.reverseId
            // The index comes from the view model, which onStopSelected steers through
            // selectedIndex.
            val stopIndex: Int = mViewModel?.currentStopIndex!!
            val stop = lineDetail!!.stations!![stopIndex]
            stationId = stop.stopId
            currentOrder = stop.order
            currentIndex = stopIndex
            bindLineInfo(lineDetail!!, stop)
            stationAdapter?.setStops(lineDetail!!.stations)
            // Scrolls only on a fresh load, so polls do not move the list under the user.
            if (needMoveStop) {
                mBinding.rvList.post { mBinding.rvList.scrollToCenter(stopIndex) }
            }
            // 加载当前线路的提醒与收藏状态
            mViewModel?.loadRemindStatus()
            lineId?.let { mViewModel?.loadCollectedStatus(it) }
            mViewModel?.addHistoryLine(lineDetail?.line!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 选中站台：刷新线路信息、收藏与提醒状态，更新地图焦点站点并移到该站点
     */
    private fun onStopSelected(index: Int) {
        // Makes the tapped station current and moves the map focus to its matching route station.
        // Returns early until line data is valid.
        if (!hasValidLineData()) return
        val stop = lineDetail!!.stations!![index]
        // Keeps the view model in step, so later reads of currentStopIndex point to this station.
        mViewModel?.selectedIndex = index
        stationId = stop.stopId
        currentOrder = stop.order
        stopLat = stop.latitude.toDouble()
        stopLng = stop.longitude.toDouble()
        currentIndex = index
        bindLineInfo(lineDetail!!, stop)
        stationAdapter?.setStops(lineDetail!!.stations)
        updateCollectState(stop.isCollected)
        updateRemindState(stop.isRemind)

        // 找到与当前站名最匹配的线路站点
        var focusIndex = busStations
            .filter {
                val name = it.busStationName.removeParenthesesContent()
                val stopName = stop.stopName ?: ""
                name.similarityValue(stop.stopName!!.removeParenthesesContent()) >= 5f / 10f || name.contains(stopName) || stopName.contains(name)
            }
            .maxByOrNull {
                it.busStationName.removeParenthesesContent().similarityValue(stop.stopName!!.removeParenthesesContent())
            }?.let { busStations.indexOfFirst { busItem ->
                busItem.busStationName == it.busStationName
            } } ?: index
        // Passes the old and new focus indexes so the overlay can swap the focus icons before
        // focusIndex is updated.
        busLineOverlay?.refreshFocusIcons(busLineOverlay!!.focusIndex, focusIndex)
        busLineOverlay?.focusIndex = focusIndex

        // 地图站点marker到达屏幕中央
        var stopName = busStations.filter {
            val name = it.busStationName.removeParenthesesContent()
            val stopName = stop.stopName ?: ""
            name.similarityValue(stop.stopName!!.removeParenthesesContent()) >= 5f / 10f || name.contains(stopName) || stopName.contains(name)
        }.maxByOrNull {
            it.busStationName.removeParenthesesContent().similarityValue(stop.stopName!!.removeParenthesesContent())
        }
        stopName?.let {
            aMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(it.latLonPoint.latitude,it.latLonPoint.longitude), 16f))
        }
    }

    /**
     * 更新线路信息
     */
    private fun bindLineInfo(response: LineDetailResponse, currentStop: BusStop) {
        // Shows the stop and line names, the start and end stops, and a running-hours and fare
        // line. The floating labels use a vertical form of the stop name.
        val line = response.line!!
        currentStopId = currentStop.stopId
        currentStopName = currentStop.stopName
        mBinding.tvCurrentStop.text = currentStop.stopName
        mBinding.tvWalkStationName.text = currentStop.stopName
        val stopName = currentStop.stopName
            ?.let {
                // Half-width and full-width brackets become the vertical forms ︵ and ︶. Example:
                // "Name(X)" becomes "Name︵X︶". A trailing ︵ is then dropped.
                if (it.contains("(")) it.replace("(", "︵") else it
            }
            ?.let {
                if (it.contains("（")) it.replace("（", "︵") else it
            }
            ?.let {
                if (it.contains(")")) it.replace(")", "︶") else it
            }
            ?.let {
                if (it.contains("）")) it.replace("）", "︶") else it
            }
            ?.let {
                if (it.endsWith("︵")) it.substring(0, it.length - 1) else it
            }
        mBinding.tvLeftFloatStop.text = stopName
        mBinding.tvRightFloatStop.text = stopName
        mBinding.tvLineName.text = line.lineName.removeR()
        mBinding.tvDepartName.text = line.startStop
        mBinding.tvArriveName.text = line.endStop
        val firstTime = if (TextUtils.isEmpty(line.earlyHour)) "" else line.earlyHour
        val lastTime = if (TextUtils.isEmpty(line.lastHour)) "" else line.lastHour
        // Reads "首 X 末 Y" (first and last bus). A fare is added after it with "元" when that is
        // missing. Example: "2" gives "  |  票价：2元".
        val runTime = StringBuffer("首 $firstTime 末 $lastTime")
        val runPrice = if (TextUtils.isEmpty(line.price)) "" else line.price
        if (!runPrice.isNullOrEmpty()) {
            if (runPrice.contains("元")) {
                runTime.append("  |  票价：${runPrice}")
            } else {
                runTime.append("  |  票价：${runPrice}元")
            }
        }
        mBinding.tvRunTime.text = runTime
        // INVISIBLE keeps the row's space when there is no first-bus time.
        val visibility = if (TextUtils.isEmpty(firstTime)) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        mBinding.tvRunTime.visibility = visibility
    }

    /**
     * 显示实时公交信息
     */
    private fun bindBusDistance(
        distance: TextView,
        live: BusLive,
        stationOrderIndex: Int,
        signal: ImageView?,
    ) {
        // A bus at the station's order shows the arrived or arriving text in orange, with no
        // signal icon. Otherwise it shows "N站后" in green, with N enlarged. Example: station 6 and
        // bus 3 give "3站后", with the size span over one character.
        if (live.busOrder == stationOrderIndex) {
            signal?.visibility = View.GONE
            if (live.arrived == 1) {
                distance.text = "已到站"
                distance.setTextColor(Color.parseColor("#FE6D12"))
            } else {
                distance.text = "即将到站"
                distance.setTextColor(Color.parseColor("#FE6D12"))
            }
        } else {
            signal?.visibility = View.VISIBLE
            val diff = stationOrderIndex - live.busOrder
            distance.text = String.format("%s站后", diff)
            distance.setTextColor(Color.parseColor("#32CAA6"))
            val toString = diff.toString()
            val spannable: Spannable = SpannableString(distance.text)
            spannable.setSpan(
                AbsoluteSizeSpan(getPx(22)),
                0,
                toString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            distance.text = spannable
        }
    }

    private fun startRefreshAnimation() {
        mBinding.ivRefresh.startAnimation(
            AnimationUtils.loadAnimation(
                this,
                R.anim.image_rotate
            ).apply {
                interpolator = LinearInterpolator()
            })
    }

    private fun updateCollectState(collected: Boolean) {
        mBinding.llCollect.isSelected = collected
        mBinding.tvCollect.isSelected = collected
        mBinding.ivCollect.isSelected = collected
        mBinding.tvCollect.text = if (collected) "已收藏" else "收藏"
    }

    private fun updateRemindState(remind: Boolean) {
        if (remind) {
            mBinding.tvRemind.isSelected = true
            mBinding.tvRemind.text = "已开启"
            mBinding.tvRemind.setTextColor(Color.parseColor("#FE6D12"))
        } else {
            mBinding.tvRemind.isSelected = false
            mBinding.tvRemind.text = "提醒"
            mBinding.tvRemind.setTextColor(Color.parseColor("#32CAA6"))
        }
    }

    /**
     * Wraps the plan as "预计…发车", with the plan text enlarged and orange and the two characters on
     * each side green. Example: "08:30" is spanned at 2 to 7.
     */
    private fun buildPlanText(content: String): SpannableString {
        val text = "预计" + content + "发车"
        val result = SpannableString(text)
        result.setSpan(AbsoluteSizeSpan(getPx(18)), 2, 2 + content.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        result.setSpan(ForegroundColorSpan(Color.parseColor("#FE6D12")), 2, 2 + content.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        result.setSpan(ForegroundColorSpan(Color.parseColor("#32CAA6")), 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        result.setSpan(ForegroundColorSpan(Color.parseColor("#32CAA6")), text.length - 2, text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return result
    }

    /**
     * Resizes the map for the current sheetHeight, then moves the camera to the route station
     * matching the current stop, at zoom 17 when force is set and 16 otherwise. Does nothing
     * before a line has loaded.
     */
    private fun focusNearestStation(force: Boolean) {
        lineDetail ?: return
        val params = mBinding.mapWrapper.layoutParams as CoordinatorLayout.LayoutParams
        val height = DimenUtil.getWindowHeight(this) - (sheetHeight * 0.5).toInt()
        params.height = height
        var zoom = 16f
        mBinding.mapWrapper.layoutParams = params
        val stop = lineDetail!!.stations!![mViewModel?.currentStopIndex!!]
        // 找到与当前站名最匹配的线路站点
        var lat = busStations
            .filter {
                // Scores use the stop's own name, but the contains test uses the view model's
                // stopName.
                val name = it.busStationName.removeParenthesesContent()
                val stopName = mViewModel?.stopName ?: ""
                name.similarityValue(stop.stopName!!.removeParenthesesContent()) >= 5f / 10f || name.contains(stopName) || stopName.contains(name)
            }
            .maxByOrNull {
                it.busStationName.removeParenthesesContent().similarityValue(stop.stopName!!.removeParenthesesContent())
            }
        if (force){
            zoom = 17f
        }
        if (lat != null) {
            aMap?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(LatLng(lat.latLonPoint.latitude,lat.latLonPoint.longitude), zoom)
            )
        }
    }
    /**
     * 弹出导航窗口
     */
    @SuppressLint("SetTextI18n", "CheckResult")
    private fun showNaviDialog(stop: BusStop) {
        // Dialog that offers two map apps for navigating to the stop. Each button checks in the
        // background whether the app is installed.
        val dialogBinding = DialogNaviInfoBinding.inflate(LayoutInflater.from(this))
        val dialog = buildCustomViewDialog {
            contentView = dialogBinding.root
            setDimAmout(0.6f)
            setTouchOutSideCancel(true)
        }
        dialogBinding.tvDestination.text = "导航到 ${stop.stopName}"
        dialogBinding.llGaodeMap.setOnClickListener {
            // The package check runs on the IO scheduler and its result is handled on the main
            // thread. The dialog is dismissed at once, without waiting for the result.
            // AmapNavCallback opens the Gaode app's route to the stop, or tells that it is missing.
            isInstallApk("com.autonavi.minimap")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AmapNavCallback(stop, this), StackTraceErrorConsumer)
            dialog.dismiss()
        }
        dialogBinding.llBaiduMap.setOnClickListener {
            // Same flow as the button above, with the second app's package name and
            // BaiduNavCallback.
            isInstallApk("com.baidu.BaiduMap")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BaiduNavCallback(stop, this), StackTraceErrorConsumer)

            dialog.dismiss()
        }
        dialogBinding.llCancel.setOnClickListener { dialog.dismiss() }
        dialog.show(this.supportFragmentManager)
    }

    /**
     * 更新公告信息
     */
    private fun updateNoticeState(showNotice: Boolean) {
        // A shown notice pulls the content up by getPx(24) and raises the peek height from
        // getPx(250) to getPx(278) to make room for it.
        if (showNotice) {
            mBinding.llNotice.visibility = View.VISIBLE
            val paramsNotice = mBinding.llContent.layoutParams as LinearLayout.LayoutParams
            paramsNotice.topMargin = -getPx(24)
            mBinding.llContent.layoutParams = paramsNotice
            bottomSheetBehavior?.setPeekHeight(getPx(278))
        } else {
            mBinding.llNotice.visibility = View.GONE
            val paramsNotice = mBinding.llContent.layoutParams as LinearLayout.LayoutParams
            paramsNotice.topMargin = getPx(4)
            mBinding.llContent.layoutParams = paramsNotice
            bottomSheetBehavior?.setPeekHeight(getPx(250))
        }
    }

    override fun onPause() {
        // Stops polling. onResume posts the runnable again without removing it, so this removal
        // stops two copies from running at once.
        mHandler.removeCallbacks(refreshRunnable)
        mBinding.mapView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.mapView.onResume()
        // Each resume counts as a fresh load, so the list scrolls back to the stop and the notice
        // is set again.
        firstLoad = true
        refreshSeconds = CacheDataUtil.getRefreshFrequency()
        // The USERCENTER_AUTO_SETTING_NONE setting turns polling off. Any other value is taken as
        // seconds.
        if (refreshSeconds != AppConfig.USERCENTER_AUTO_SETTING_NONE) {
            mHandler.postDelayed(refreshRunnable, refreshSeconds * 1000L)
        }
        // Loads the full line again on every resume, and the lineBusLiveData observer takes the
        // result.
        mViewModel?.loadLineWithLocation(
            lineId = lineId!!,
            stopId = stationId,
            stopCode = busId,
            reload = false
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        mBinding.mapView.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        mBinding.mapView.onDestroy()
        super.onDestroy()
    }

    /**
     * Refreshes real-time data for the selected stop and posts itself again after refreshSeconds,
     * until onPause removes it.
     */
    private val refreshRunnable: Runnable = object : Runnable {
        override fun run() {
            startRefreshAnimation()
            if (currentOrder != -1 && !lineId.isNullOrEmpty()) {
                mViewModel?.loadRealBusData(currentOrder.toString(), lineId!!)
            }
            mHandler.postDelayed(this, refreshSeconds * 1000L)
        }
    }

    /**
     * True only when a detail is loaded with a line and a non-empty station list. Callers check it
     * before indexing stations.
     */
    private fun hasValidLineData(): Boolean {
        val detail = lineDetail ?: return false
        return detail.line != null && detail.stations != null && !detail.stations.isNullOrEmpty()
    }

    companion object
}
