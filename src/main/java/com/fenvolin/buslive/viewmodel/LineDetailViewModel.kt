/*
 * Drives a bus-line detail screen by loading a line's stations from the backend and choosing one
 * selected station. The choice goes to an earlier selection first, then the requested stop id,
 * then the station nearest the device, then the first station. It then fetches real-time buses for
 * that station and marks each station with arrival and departure counts, bus types and plate lists
 * before publishing them through LiveData. The map route comes either from supplied coordinate
 * points or from an AMap bus-line search matched by terminal station names. Favourites, arrival
 * reminders and view history are written to local databases on single-thread executors, and each
 * write re-queries status afterwards. lineStops, selectedIndex and currentStopIndex are shared
 * state, so loadLineDetail must have succeeded before refreshStopStatus, loadRemindStatus or
 * addCollectedLine index into lineStops.
 */
package com.fenvolin.buslive.viewmodel

import app.collect.getLine
import android.Manifest
import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.amap.api.services.busline.BusLineItem
import com.amap.api.services.busline.BusLineQuery
import com.amap.api.services.busline.BusLineResult
import com.amap.api.services.busline.BusLineSearch
import com.amap.api.services.busline.BusStationItem
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.fenvolin.buslive.db.CollectedLineDatabase
import com.fenvolin.buslive.db.HistoryLineDatabase
import com.fenvolin.buslive.db.RemindLineDatabase
import com.fenvolin.buslive.model.BusLine
import com.fenvolin.buslive.model.BusLive
import com.fenvolin.buslive.model.BusStop
import com.fenvolin.buslive.model.CollectedLine
import com.fenvolin.buslive.model.CustomBusItem
import com.fenvolin.buslive.model.GetByRidData
import com.fenvolin.buslive.model.HistoryLine
import com.fenvolin.buslive.model.LineDetailAndBusLive
import com.fenvolin.buslive.model.LineDetailResponse
import com.fenvolin.buslive.model.NewBusRealDataRes
import com.fenvolin.buslive.model.RemindLine
import com.fenvolin.buslive.service.RemindForegroundService
import com.fenvolin.common.R
import com.fenvolin.common.api.ICommonApi
import com.fenvolin.common.base.BaseApp
import com.fenvolin.common.base.BaseRequestParam
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.constants.AppConfig
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.extension.d
import com.fenvolin.common.extension.subscribeData
import com.fenvolin.common.manager.LocationManager
import com.fenvolin.common.model.ConfigBlock
import com.fenvolin.common.network.ApiClient
import com.fenvolin.common.network.NetworkScheduler
import com.fenvolin.common.utils.PermissionCallback
import com.fenvolin.common.utils.PrivacyDialogUtil
import com.fenvolin.common.utils.ToastUtil
import api.ApiService
import kotlinx.coroutines.flow.asFlow
import util.toDisplayName
import util.toSearchName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

/**
 * 线路详情页面 ViewModel
 * 处理线路数据加载、位置获取、实时公交信息等业务逻辑
 */
class LineDetailViewModel @Throws(AMapException::class) constructor(mApplication: Application) :
    BaseViewModel(mApplication),
    RouteSearch.OnRouteSearchListener {

    // API 服务
    private val commonApi: ICommonApi = ApiClient.getInstance().get(ICommonApi::class)
    /**
     * Client bound to AppConfig.RESAPI_HOST, used for both the line-detail request and the
     * real-time bus request below.
     */
    private val apiService: ApiService = ApiClient.getInstance()
        .createRetrofit(ApiService::class, AppConfig.RESAPI_HOST)

    // 站点列表数据
    private val stopList = ArrayList<BusStop>()
    /**
     * Stations of the last loaded line detail; replaced on every successful loadLineDetail, and
     * the source that stopList is rebuilt from on each real-time refresh.
     */
    private var lineStops:MutableList<BusStop>  = ArrayList()
    /**
     * Receives stopList itself (the same list instance) when a real-time load runs with reload
     * true.
     */
    val stopsLiveData = MutableLiveData<List<BusStop>>()

    private var currentLine: BusLine? = null
    private var currentLineId: String? = null
    /**
     * Set only in refreshStopStatus, to selectedIndex; loadRemindStatus and addCollectedLine use
     * it to index lineStops.
     */
    var currentStopIndex: Int = 0
        private set
    var stopName: String? = null
        private set
    var stopId: String? = null
        private set
    private var currentStopId: String? = null

    /**
     * These eight maps are keyed by station order (not list index) and hold counts, the last bus
     * type seen, a highlight flag and plate lists; refreshStopStatus clears all of them before
     * updateBusLiveStatus refills them.
     */
    private val arrivedCountByOrder = HashMap<Int, Int>()
    private val leavedCountByOrder = HashMap<Int, Int>()
    private val arrivedBusTypes = HashMap<Int, String>()
    private val leavedBusTypes = HashMap<Int, String>()
    private val showArrivedBus = HashMap<Int, Boolean>()
    private val showLeavedBus = HashMap<Int, Boolean>()
    private val arrivedBusNos = HashMap<Int, MutableList<String>>()
    private val leavedBusNos = HashMap<Int, MutableList<String>>()

    /**
     * True selects the forward direction: handleBusLineResult then matches the line's startStop
     * against search results first, otherwise endStop.
     */
    val directionLiveData = MutableLiveData<Boolean>(true)

    // 路线数据（用于地图显示）
    val routeLiveData = MutableLiveData<BusLineItem>()
    private var busLineSearch: BusLineSearch? = null
    /**
     * When true, the next successful route match flips directionLiveData once and resets this
     * flag.
     */
    private var directionPending = false
    /**
     * -1 means no station chosen yet; once set it survives later loadLineDetail calls, so a new
     * stopId only takes effect while it is still -1.
     */
    var selectedIndex = -1

    // 线路详情数据
    val lineDetailLiveData = MutableLiveData<LineDetailResponse>()

    // 收藏状态
    val collectedLiveData = MutableLiveData<Boolean>()
    // 提醒状态
    val remindLiveData = MutableLiveData<Boolean>()

    // 配置块数据
    private val configBlocksLiveData = MutableLiveData<List<ConfigBlock>>()
    private val configBlockLiveData = MutableLiveData<ConfigBlock>()

    // 步行距离结果
    private val walkDistanceLiveData = MutableLiveData<Pair<Float, Long>>()
    // 行程数据（包含线路详情和实时公交）
    val lineBusLiveData = MutableLiveData<LineDetailAndBusLive>()
    // 实时公交数据
    val realDataLiveData = MutableLiveData<NewBusRealDataRes>()

    /**
     * This view model is the route listener; of the four callbacks, only the walking one does any
     * work.
     */
    private var routeSearch = RouteSearch(mApplication).apply { setRouteSearchListener(this@LineDetailViewModel) }

    /**
     * 加载线路详情（带位置权限检查）
     */
    fun loadLineWithLocation(lineId: String, stopId: String?, stopCode: String?, reload: Boolean) {
        // Requires the application instance to be initialised; the non-null assertion throws
        // otherwise.
        val context: Context = BaseApp.baseApp!!
        PrivacyDialogUtil.showPermissionDialog(
            "权限申请",
            context.getString(R.string.privacy_location_line_detail),
            listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            object : PermissionCallback {
                // On grant, the detail load runs only inside the location-success callback, so
                // this path loads nothing until a location fix arrives.
                override fun onGranted(permissions: List<String>, isMustPermission: Boolean) {
                    LocationManager.getInstance()!!.startLocation {
                        locationSuccess {
                            loadLineDetail(lineId, stopId, stopCode, reload)
                        }
                    }
                }
                // Denial and cancel still load the line; the nearest-station search then uses
                // whatever coordinates LocationManager already holds.
                override fun onDenied(permissions: List<String>, isMustPermission: Boolean) {
                    if (isMustPermission) ToastUtil.showShort("请前往设置页面开启定位权限")
                    loadLineDetail(lineId, stopId, stopCode, reload)
                }
                override fun onCancel() {
                    loadLineDetail(lineId, stopId, stopCode, reload)
                }
            }
        )
    }

    /**
     * 加载线路详情数据，计算距离当前位置最近的站点并确定选中站点
     */
    fun loadLineDetail(lineId: String, stopId: String?, stopCode: String?, reload: Boolean) {
        currentLineId = lineId
        // The line is requested by the lineCode parameter, set to the given lineId.
        val params = BaseRequestParam().addCommonParamWithMap(mapOf("lineCode" to lineId))
        apiService.getLineDetail(params).compose(NetworkScheduler.compose())
            .subscribeData(this, { lineData ->
                lineData ?: return@subscribeData
                // stations is asserted non-null, and lineStops is replaced before the empty check,
                // so an empty station list clears lineStops and publishes nothing.
                val stations = lineData.stations!!
                lineStops.clear()
                lineStops.addAll(stations)
                currentLine = lineData.line
                if (stations.isEmpty()) return@subscribeData
                // Seeded with the first station and an infinite distance so the first comparison
                // always succeeds.
                var nearestStop = stations[0]
                var nearestDistance = Float.MAX_VALUE
                var matchedIndex = -1
                // The scan, the selection and the LiveData update all run inside this launched
                // coroutine, so the result is published only after every station is visited.
                launch {
                    stations.asFlow().collect { station ->
                        val remindLines = RemindLineDatabase.getDatabase(mApplication).remindLineDao()
                            .getLine(lineId, station.stopId, AppConfig.XIAOMA_APP_ID)
                        // A station is flagged for reminders when any stored reminder row matches
                        // this line, the station id and the app id.
                        station.setRemind(remindLines.isNotEmpty())
                        val distance = AMapUtils.calculateLineDistance(
                            LatLng(LocationManager.mLatitude, LocationManager.mLongitude),
                            LatLng(station.latitude.toDouble(), station.longitude.toDouble())
                        )
                        // Using <= means the later station wins ties: stations A and B both at 300
                        // m leave B as nearest.
                        if (distance <= nearestDistance) {
                            nearestStop = station; nearestDistance = distance
                        }
                        // If several stations carry the requested stopId, the last one scanned
                        // sets matchedIndex.
                        if (TextUtils.equals(stopId, station.stopId)) {
                            matchedIndex = stations.indexOf(station)
                        }
                    }
                    // Only the single nearest station gets this flag, whichever station ends up
                    // selected.
                    nearestStop.isRealyNearest = true
                    // Precedence: an existing selection, then the requested stop, then the nearest
                    // station, then index 0. Example: the first load with stopId matching station
                    // 4 gives 4, and a later reload with another stopId keeps 4.
                    selectedIndex = if (selectedIndex != -1) selectedIndex else matchedIndex
                    if (selectedIndex == -1) selectedIndex = stations.indexOf(nearestStop)
                    if (selectedIndex == -1) selectedIndex = 0
                    // 调试信息，仅构建不输出
                    "目标经纬度001-精度：${Gson().toJson(stations[selectedIndex])} "
                    // The selected station's order value, not its list index, is sent as the
                    // stopNo of the real-time request.
                    val target = stations[selectedIndex]
                    // Publishing the detail before the real-time request lets isLineDataValid pass
                    // while reminders are being changed.
                    lineDetailLiveData.value = lineData
                    loadRealBusData(target.order.toString(), lineId, reload, lineData)
                }
            }, { _, _ -> })
    }

    /**
     * 加载实时公交数据
     */
    fun loadRealBusData(stopNo: String, lineId: String, reload: Boolean = true, lineData: LineDetailResponse? = null) {
        // stopNo carries a station order converted to a string.
        val params = mapOf("stopNo" to stopNo, "lineId" to lineId)
        apiService.getRealBusData(BaseRequestParam().addCommonParamWithMap(params))
            .subscribeData(this, { data ->
                refreshStopStatus(data?.allBusList)
                // With reload, the refreshed stop list and raw response are posted; without it,
                // the line detail and lineBusDtoList are posted together, and the station marks
                // stay on the shared BusStop objects.
                if (reload) {
                    stopsLiveData.postValue(stopList)
                    realDataLiveData.postValue(data)
                } else {
                    lineBusLiveData.postValue(LineDetailAndBusLive(lineData, data?.lineBusDtoList, null))
                }
            }, { _, _ -> })
    }

    /**
     * 根据实时公交数据更新站点状态
     * @param busList 实时公交列表
     * @param busInfo 需要高亮显示的车辆ID（可选）
     */
    fun updateBusLiveStatus(busList: List<BusLive>?, busInfo: String? = null) {
        // A null or empty list leaves the maps as the caller left them, which in refreshStopStatus
        // means empty.
        val buses = busList ?: return
        if (buses.isEmpty()) return

        // A bus with arrived == 1 is counted at its busOrder; any other bus is counted at busOrder
        // - 1. Example: a bus with busOrder 5 that has not arrived adds to the leaved count of
        // order 4.
        buses.forEach { bus ->
            if (bus.arrived == 1) {
                val order = bus.busOrder
                arrivedCountByOrder[order] = (arrivedCountByOrder[order] ?: 0) + 1

                // Each later bus at the same order overwrites the stored type, so the last one
                // listed wins.
                arrivedBusTypes[order] = bus.busType!!
                // Highlighting needs a non-empty busInfo equal to busId; refreshStopStatus passes
                // none, so no highlight flag is set on that path.
                if (!busInfo.isNullOrEmpty() && busInfo == bus.busId) {
                    showArrivedBus[order] = true
                }
                arrivedBusNos.getOrPut(order) { ArrayList() }.add(bus.busNo!!)
            } else if (bus.busOrder != 0) {
                val stationOrder = bus.busOrder - 1

                // With busOrder 1 the order becomes 0, which gets no leaved count or type, though
                // its plate and highlight are still stored under key 0.
                if (stationOrder > 0) {
                    leavedCountByOrder[stationOrder] = (leavedCountByOrder[stationOrder] ?: 0) + 1
                    leavedBusTypes[stationOrder] = bus.busType!!
                }
                if (!busInfo.isNullOrEmpty() && busInfo == bus.busId) {
                    showLeavedBus[stationOrder] = true
                }
                leavedBusNos.getOrPut(stationOrder) { ArrayList() }.add(bus.busNo!!)
            }
        }
    }

    /**
     * 添加站点提醒
     * @param lineId 线路ID
     * @param stationId 站点ID
     */
    fun addRemindStation(lineId: String, stationId: String) {
        // One reminder row identifies the line, the station and the app id.
        val remindLine = RemindLine().apply {
            this.lineId = lineId
            remindStationId = stationId
            appKey = AppConfig.XIAOMA_APP_ID
        }
        val lines = ArrayList<RemindLine>()
        lines.add(remindLine)
        // A new single-thread executor per call keeps the database insert off the caller's thread.
        Executors.newSingleThreadExecutor().execute {
            saveRemindInBackground(lines, stationId)
        }
    }

    /**
     * 添加到历史记录
     * @param busLine 公交线路
     */
    fun addHistoryLine(busLine: BusLine) {
        // Snapshot of the line's display fields, stamped with the current time as viewTime.
        val historyLine = HistoryLine().apply {
            appKey = AppConfig.XIAOMA_APP_ID
            startStation = busLine.startStop
            endStation = busLine.endStop
            lineId = busLine.lineId!!
            lineName = busLine.lineName.toDisplayName()
            price = busLine.price
            startTime = busLine.earlyHour
            endTime = busLine.lastHour
            viewTime = System.currentTimeMillis()
        }
        Executors.newSingleThreadExecutor().execute {
            saveHistoryLine(historyLine)
        }
    }

    /**
     * 保存历史记录到数据库
     * @param historyLine 历史记录
     */
    fun saveHistoryLine(historyLine: HistoryLine) {
        // Both database calls run on the caller's thread; addHistoryLine invokes this from a
        // single-thread executor.
        HistoryLineDatabase.getDatabase(mApplication)!!.historyLineDao().insert(historyLine)
        // The trim to the newest ten runs after the insert, on the same background thread.
        HistoryLineDatabase.getDatabase(mApplication)!!.historyLineDao().trimQueueByAppKey(AppConfig.XIAOMA_APP_ID)
    }

    /**
     * 搜索公交线路（用于地图显示）
     */
    fun searchBusLine() {
        // The search object and its query are built only once, using currentLine's name at that
        // moment, and later calls reuse them.
        if (busLineSearch == null) {
            // The query searches by line name within AppConfig.CITY_CODE, using the name produced
            // by toSearchName.
            val query = BusLineQuery(toSearchName(currentLine?.lineName, true), BusLineQuery.SearchType.BY_LINE_NAME, AppConfig.CITY_CODE)
            query.setExtensions("all")
            // The top activity serves as the search context.
            busLineSearch = busLineSearch ?: BusLineSearch(BaseApp.baseApp?.topActivity, query)
            busLineSearch!!.setOnBusLineSearchListener { result, rCode ->
                handleBusLineResult(result, rCode)
            }
        }
        // The search is asynchronous, and its result arrives in handleBusLineResult.
        busLineSearch?.searchBusLineAsyn()
    }

    /**
     * 处理线路搜索结果
     */
    private fun handleBusLineResult(result: BusLineResult?, rCode: Int) {
        // The station the route should start from depends on direction: startStop for forward,
        // endStop otherwise.
        val firstStop = if (directionLiveData.value == true) currentLine?.startStop else currentLine?.endStop
        // A failed search (rCode not success, no result) matches nothing.
        val busLines = if (rCode == AMapException.CODE_AMAP_SUCCESS) result?.busLines.orEmpty() else emptyList()
        // A match needs either name to contain the other after "·" is stripped from the map
        // result's name; a search name of "Central Station" matches a first stop of "Central".
        var lineList = busLines.filter { lineItem ->
            val stopName = lineItem.originatingStation.replace("·", "")
            stopName.contains(firstStop.toString()) || firstStop?.contains(stopName) == true
        }
        // Fallback when no origin matches: the terminal station is compared against the expected
        // last stop instead.
        if (lineList.isEmpty()) {
            val lastStop = if (directionLiveData.value == true) currentLine?.endStop else currentLine?.startStop
            lineList = busLines.filter { lineItem ->
                val stopName = lineItem.terminalStation.replace("·", "")
                stopName.contains(lastStop.toString()) || lastStop?.contains(stopName) == true
            }
        }
        // With no match the route is cleared to null, so observers can drop any route they were
        // drawing.
        if (lineList.isEmpty()) {
            ToastUtils.showShort("未查找到匹配的地图线路")
            routeLiveData.value = null
            return
        }
        // Only the first matching search item is used.
        routeLiveData.value = lineList[0]
        if (directionPending) {
            directionLiveData.value = !directionLiveData.value!!
            directionPending = false
        }
    }

    /**
     * 根据坐标点构建公交路线
     */
    private fun buildBusLineItem(points: List<CustomBusItem>): BusLineItem {
        // Every point becomes a route coordinate, and points with type 1 also become named
        // stations.
        val lineItem = BusLineItem()
        points.forEach { point ->
            lineItem.directionsCoordinates.add(LatLonPoint(point.lat, point.lng))
            if (point.type == 1) {
                val station = BusStationItem().apply {
                    latLonPoint = LatLonPoint(point.lat, point.lng)
                    busStationName = point.stopName
                }
                lineItem.busStations.add(station)
            }
        }
        return lineItem
    }

    /**
     * 取消收藏（异步）
     * @param lineId 线路ID
     */
    fun removeCollectedLineAsync(lineId: String) {
        // shutdown stops new tasks from being accepted, but the submitted delete still runs to
        // completion.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            removeCollectedLineInBackground(lineId)
        }
        executor.shutdown()
    }

    /**
     * 删除提醒（异步）
     * @param lineId 线路ID
     * @param stationId 站点ID
     */
    fun removeRemindAsync(lineId: String, stationId: String) {
        Executors.newSingleThreadExecutor().execute {
            removeRemindInBackground(lineId, stationId)
        }
    }

    /**
     * 在后台线程中移除收藏
     */
    private fun removeCollectedLineInBackground(lineId: String) {
        // The delete is followed by a status reload so collectedLiveData and the collection
        // broadcast reflect it.
        val db = CollectedLineDatabase.getDatabase(mApplication)
        db.collectedLineDao().deleteLine(lineId, AppConfig.XIAOMA_APP_ID)
        loadCollectedStatus(lineId)
    }

    /**
     * 在后台线程中移除提醒
     */
    private fun removeRemindInBackground(lineId: String, stopId: String) {
        // The order is delete, refresh the reminder status, update the foreground service, then
        // clear the flag on the matching station in the published detail.
        val db = RemindLineDatabase.getDatabase(mApplication)
        db.remindLineDao().delete(lineId, stopId, AppConfig.XIAOMA_APP_ID)
        loadRemindStatus()
        RemindForegroundService.update(mApplication)
        if (!isLineDataValid()) return
        
        // These station objects are the same ones held in lineStops, so the flag change shows in
        // both lists.
        lineDetailLiveData.value?.stations!!
            .firstOrNull { TextUtils.equals(stopId, it.stopId) }
            ?.let { station ->
                station.setRemind(false)
                ToastUtil.showShort("已取消到站提醒")
            }
    }

    /**
     * 根据数据构建路线显示
     * @param data 路线坐标数据
     */
    fun showRouteFromData(data: GetByRidData?) {
        val points = data?.points
        // Supplied points take priority; null or empty points fall back to an AMap name search.
        if (points != null && points.isNotEmpty()) {
            routeLiveData.value = buildBusLineItem(points)
        } else {
            searchBusLine()
        }
    }

    /**
     * 刷新站点状态
     */
    private fun refreshStopStatus(busList: List<BusLive>?) {
        // stopList is refilled with the same BusStop objects as lineStops, so all marks below
        // change those shared objects.
        stopList.clear()
        if (lineStops.isNotEmpty()) {
            stopList.addAll(lineStops)
        }
        stopList.forEach { stop ->
            stop.arrivedBusNum = 0
            stop.leavedBusNum = 0
        }
        // selectedIndex must be a valid index here, which loadLineDetail ensures before calling
        // loadRealBusData.
        val targetIndex = selectedIndex
        stopName = stopList[targetIndex].stopName
        stopId = stopList[targetIndex].stopId
        currentStopIndex = targetIndex
        currentStopId = stopList[targetIndex].stopId
        // Clearing the maps first keeps counts from building up across repeated refreshes.
        arrivedCountByOrder.clear()
        leavedCountByOrder.clear()
        arrivedBusTypes.clear()
        leavedBusTypes.clear()
        showArrivedBus.clear()
        showLeavedBus.clear()
        arrivedBusNos.clear()
        leavedBusNos.clear()
        updateBusLiveStatus(busList)
        // Each station looks up the maps by its own order, matching the order keys written by
        // updateBusLiveStatus.
        for (i in stopList.indices) {
            val stop = stopList[i]
            val arrivedNum = arrivedCountByOrder[stop.order] ?: 0
            val leavedNum = leavedCountByOrder[stop.order] ?: 0
            stop.showArrivedBus = showArrivedBus[stop.order] != null
            stop.showLeavedBus = showLeavedBus[stop.order] != null
            stop.busNoList = arrivedBusNos[stop.order]
            stop.busNoLeavedList = leavedBusNos[stop.order]
            // Counts were reset to 0 above, and a bus type is written only when its count is
            // positive.
            if (arrivedNum > 0) {
                stop.arrivedBusNum = arrivedNum
                stop.busTypeArrived = arrivedBusTypes[stop.order]
            }
            if (leavedNum > 0) {
                stop.leavedBusNum = leavedNum
                stop.busTypeLeaved = leavedBusTypes[stop.order]
            }
            when {
                // Example with targetIndex 2 of 5: stations 0 and 1 are not passed, station 2 is
                // nearest and passed, and stations 3 and 4 are passed.
                i == targetIndex -> { stop.isNearest = true; stop.isPassed = true }
                i > targetIndex -> { stop.isPassed = true; stop.isNearest = false }
                else -> { stop.isPassed = false; stop.isNearest = false }
            }
        }
        val nearest = stopList[targetIndex]
    }

    /**
     * 加载收藏状态
     * @param lineId 线路ID
     */
    fun loadCollectedStatus(lineId: String) {
        // Queries collected rows for this line and app id, posts whether any exist, then
        // broadcasts LINE_COLLECTION_UPDATE on the event bus.
        CollectedLineDatabase.getDatabase(mApplication).collectedLineDao()
            .observeLine(lineId, AppConfig.XIAOMA_APP_ID)
            .compose(NetworkScheduler.composeSingle())
            .subscribeData(this, { collectedLines ->
                collectedLiveData.postValue(!collectedLines.isNullOrEmpty())
                LiveDataBus.getInstance().with("LINE_COLLECTION_UPDATE", Boolean::class.java).postValue(true)
            }, { it.d() })
    }

    /**
     * 加载提醒状态
     */
    fun loadRemindStatus() {
        // Reads currentLineId and lineStops[currentStopIndex], so it needs a loaded line; the
        // background insert and delete paths call it.
        RemindLineDatabase.getDatabase(mApplication).remindLineDao()
            .observeLine(currentLineId, lineStops[currentStopIndex].stopId, AppConfig.XIAOMA_APP_ID)
            .compose(NetworkScheduler.composeSingle())
            .subscribeData(this, { remindLines ->
                remindLiveData.value = !remindLines.isNullOrEmpty()
            })
    }

    /**
     * 添加线路到收藏
     */
    fun addCollectedLine(lineData: LineDetailResponse?) {
        val collected = CollectedLine()
        // Both the response and its line are asserted non-null; the station saved is the current
        // one.
        val line = lineData?.line!!
        val stop = lineStops[currentStopIndex]
        collected.appKey = AppConfig.XIAOMA_APP_ID
        collected.collectionStationId = stop.stopId!!
        collected.collectionStation = stop.stopName
        // Creation and update times are formatted in the same yyyy-MM-dd HH:mm:ss pattern from two
        // separate clock reads.
        collected.createTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(System.currentTimeMillis()))
        collected.updateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(System.currentTimeMillis()))
        collected.endBusStation = line.endStop
        collected.latitudeInfo = stop.latitude.toString()
        collected.lineId = line.lineId!!
        collected.lineName = line.lineName.toDisplayName()
        collected.loginAccountId = ""
        collected.longitudeInfo = stop.longitude.toString()
        collected.price = line.price
        collected.remind = 2
        val collectedLineList = ArrayList<CollectedLine>()
        collectedLineList.add(collected)
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            saveCollectedLineInBackground(collectedLineList, collected)
        }
        executor.shutdown()
    }

    /**
     * 在后台线程中保存收藏线路
     */
    private fun saveCollectedLineInBackground(collectedLines: List<CollectedLine>, collected: CollectedLine) {
        // The insert is followed by a status reload so the collected state and broadcast update.
        val db = CollectedLineDatabase.getDatabase(mApplication)
        db.collectedLineDao().insertAll(collectedLines)
        loadCollectedStatus(collected.lineId)
    }

    /**
     * 在后台线程中保存提醒
     */
    private fun saveRemindInBackground(remindLines: List<RemindLine>, stopId: String) {
        // Mirrors the removal path: insert, refresh the reminder status, update the foreground
        // service, then set the flag on the matching station.
        val db = RemindLineDatabase.getDatabase(mApplication)
        db.remindLineDao().insertAll(remindLines)
        loadRemindStatus()
        RemindForegroundService.update(mApplication)
        if (!isLineDataValid()) return
        lineDetailLiveData.value?.stations!!
            .firstOrNull { TextUtils.equals(stopId, it.stopId) }
            ?.let { station ->
                station.setRemind(true)
                ToastUtil.showShort("已设置到站提醒")
            }
    }

    /**
     * 验证线路数据是否有效
     */
    fun isLineDataValid(): Boolean {
        // Valid means a response, a non-null line and at least one station are all present.
        val lineData = lineDetailLiveData.value
        return lineData != null && lineData.line != null && 
               lineData.stations?.isNotEmpty() == true
    }

    /**
     * Bus, drive and ride route results are ignored.
     */
    override fun onBusRouteSearched(result: BusRouteResult?, rCode: Int) {}

    override fun onWalkRouteSearched(result: WalkRouteResult?, rCode: Int) {
        // Only the first path's distance and duration are taken; a null result or no paths gives
        // the fallback pair.
        if (result?.paths != null && result.paths.size > 0) {
            val distance = result.paths[0].distance
            val duration = result.paths[0].duration
            "步行导航 distance: $distance, duration: $duration".d("AAA")
            walkDistanceLiveData.postValue(Pair(distance, duration))
        } else {
            walkDistanceLiveData.postValue(Pair(2001f, 0L))
        }
    }

    override fun onDriveRouteSearched(result: DriveRouteResult?, rCode: Int) {}

    override fun onRideRouteSearched(result: RideRouteResult?, rCode: Int) {}
}
