/*
 * Finds bus stations near the device, turns them into display models sorted by distance, flags
 * lines already saved in the local collected-line database, runs keyword POI searches, and adds or
 * removes saved lines. Data flows from startLocation to fetchNearbyStations, through
 * convertToNearStationData, and into nearStations. checkCollectedLine takes such a list, sets the
 * collection flags on its line objects in place and republishes the list through
 * collectedStations. Results reach observers only through the three LiveData fields. Each database
 * write runs on its own single-thread executor and then posts true on the UPDATE_COLLECT_LINE bus
 * key.
 */
package com.fenvolin.buslive.viewmodel

import app.collect.getLine
import android.app.Application
import androidx.lifecycle.MutableLiveData
import api.ApiService
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.amap.api.services.poisearch.VisualSearchResult
import com.fenvolin.buslive.db.CollectedLineDatabase
import com.fenvolin.buslive.model.BusTime
import com.fenvolin.buslive.model.CollectedLine
import com.fenvolin.buslive.model.NearByStation
import com.fenvolin.buslive.model.NearStationData
import com.fenvolin.buslive.model.NearbyStationCollectInfo
import com.fenvolin.buslive.model.StationLineInfo
import com.fenvolin.common.base.BaseApp
import com.fenvolin.common.base.BaseRequestParam
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.constants.AppConfig
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.extension.subscribeData
import com.fenvolin.common.manager.LocationManager
import com.fenvolin.common.network.ApiClient
import com.fenvolin.common.network.NetworkScheduler
import com.fenvolin.common.utils.ToastUtil
import kotlinx.coroutines.flow.asFlow
import remind.DistanceCalculator
import remind.LineSummaryFormatter
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.Executors

class NearByStationViewModel(mApplication: Application) : BaseViewModel(mApplication) {
    /**
     * Retrofit service for AppConfig.RESAPI_HOST; init force-unwraps it, so construction throws if
     * ApiClient yields null.
     */
    private val api: ApiService

    /**
     * Null means one of three things: location failed, the request failed, or the server returned
     * no stations. Otherwise it holds stations sorted by ascending distance.
     */
    val nearStations = MutableLiveData<MutableList<NearStationData>>()
    /**
     * POI search results: the result's pois on success (null if the result itself was null), or an
     * empty list on any other code.
     */
    val poiItems = MutableLiveData<List<PoiItemV2>>()
    /**
     * The same list passed to checkCollectedLine, with collection flags set and collected lines
     * moved to the front of each station.
     */
    val collectedStations = MutableLiveData<MutableList<NearStationData>>()

    init {
        api = ApiClient.getInstance()
            ?.createRetrofit(ApiService::class, AppConfig.RESAPI_HOST)!!
    }

    /**
     * Stores one line as collected; remind true is saved as 1 and false as 2. The stationId,
     * stationName, endStation, latitude, longitude, lineId and lineName fields are
     * force-unwrapped, so a null in any of them throws before anything is written.
     */
    fun addCollectedLine(info: NearbyStationCollectInfo, remind: Boolean = false) {
        val collectedLine = CollectedLine()
        collectedLine.appKey = AppConfig.XIAOMA_APP_ID
        collectedLine.collectionStationId = info.stationId!!
        collectedLine.collectionStation = info.stationName!!
        // Both timestamps use the pattern yyyy-MM-dd HH:mm:ss with Locale.CHINA, so they are
        // stored as text such as 2000-01-02 03:04:05.
        collectedLine.createTime =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(
                java.util.Date(
                    System.currentTimeMillis()
                )
            )
        collectedLine.updateTime =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(
                java.util.Date(
                    System.currentTimeMillis()
                )
            )
        collectedLine.endBusStation = info.endStation!!
        collectedLine.latitudeInfo = info.latitude!!
        collectedLine.lineId = info.lineId!!
        collectedLine.lineName = info.lineName!!
        collectedLine.loginAccountId = ""
        collectedLine.longitudeInfo = info.longitude!!
        collectedLine.price = ""
        collectedLine.remind = if (remind) 1 else 2
        collectedLine.earlyHour = info.earlyHour
        collectedLine.lastHour = info.lastHour
        // insertAll takes a list, so the single record is wrapped in one.
        val list = mutableListOf<CollectedLine>()
        list.add(collectedLine)
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            CollectedLineDatabase.getDatabase(mApplication).collectedLineDao()
                .insertAll(list)
            // Posted only after the insert returns, so listeners that re-read the table see the
            // new row.
            LiveDataBus.getInstance().with("UPDATE_COLLECT_LINE", Boolean::class.java)
                .postValue(true)
        }
        // shutdown does not cancel the task already submitted; it lets the insert finish and then
        // lets the thread end, so no executor outlives the call.
        executor.shutdown()
    }

    fun fetchNearbyStations(latitude: Double, longitude: Double) {
        val paramMap = mapOf<String, Any>(
            "latitude" to latitude,
            "longitude" to longitude
        )
        val request =
            api.getNearbyStations(BaseRequestParam().addCommonParamWithMap(paramMap))
                .compose(NetworkScheduler.compose())
        // An empty or null body and an error both set nearStations to null, so observers cannot
        // tell "no stations" from a failure.
        request.subscribeData(this, { resp ->
            if (resp.isNullOrEmpty()) {
                nearStations.value = null
            } else {
                val list = convertToNearStationData(resp)
                nearStations.value = list
            }
        }, { _, _ ->
            nearStations.value = null
        })
    }

    /**
     * Asynchronous search limited to AppConfig.CITY_CODE, fetching only the first page of up to 20
     * results; later pages are never requested.
     */
    fun searchPois(keyWord: String) {
        val query =
            PoiSearchV2.Query(keyWord, "", AppConfig.CITY_CODE)
        query.pageSize = 20// 设置每页最多返回多少条poiitem
        query.pageNum = 1// 设置查第一页
        val poiSearch = PoiSearchV2(BaseApp.appContext, query)
        poiSearch.setOnPoiSearchListener(object : PoiSearchV2.OnPoiSearchListener {
            override fun onPoiSearched(result: PoiResultV2?, rCode: Int) {
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    // postValue is used because the value is set from the search callback, and
                    // postValue can be called from any thread.
                    poiItems.postValue(result?.pois)
                } else {
                    poiItems.postValue(emptyList())
                }
            }

            override fun onPoiItemSearched(p0: PoiItemV2?, p1: Int) {

            }

            override fun onVisualSearched(p0: VisualSearchResult?, p1: Int) {

            }

        })
        poiSearch.searchPOIAsyn()
    }

    /**
     * Copies each response station into a new NearStationData, deep-copying its line and bus
     * lists, then sorts the copies by ascending whole-metre distance. A null stationLines on any
     * station throws.
     */
    private fun convertToNearStationData(nearByStations: MutableList<NearByStation>): ArrayList<NearStationData> {
        val list = arrayListOf<NearStationData>()
        for (nearByStation in nearByStations) {
            val stationLines = nearByStation.stationLines!!
            // Stations without lines get a fixed prompt text instead of a summary built by
            // LineSummaryFormatter.
            val format: String = if (stationLines.isNotEmpty()) {
                LineSummaryFormatter.format(stationLines)
            } else {
                "点击查看线路信息"
            }
            val stationLineInfoDataList = arrayListOf<StationLineInfo>()
            for (stationLineInfo in stationLines) {
                val stationLineInfoData = StationLineInfo()
                stationLineInfoData.earlyHour = stationLineInfo.earlyHour
                stationLineInfoData.lastHour = stationLineInfo.lastHour
                stationLineInfoData.lineName = stationLineInfo.lineName
                stationLineInfoData.negativeEndStationName = stationLineInfo.negativeEndStationName
                stationLineInfoData.negativeLineId = stationLineInfo.negativeLineId
                stationLineInfoData.negativeNextStationName = stationLineInfo.negativeNextStationName
                stationLineInfoData.negativeStopsFromCurrentStation =
                    stationLineInfo.negativeStopsFromCurrentStation
                stationLineInfoData.positiveEndStationName = stationLineInfo.positiveEndStationName
                stationLineInfoData.positiveLineId = stationLineInfo.positiveLineId
                stationLineInfoData.positiveNextStationName = stationLineInfo.positiveNextStationName
                stationLineInfoData.positiveStopsFromCurrentStation =
                    stationLineInfo.positiveStopsFromCurrentStation
                stationLineInfoData.positiveStopsFromNextStation =
                    stationLineInfo.positiveStopsFromNextStation
                stationLineInfoData.negativeStopsFromNextStation =
                    stationLineInfo.negativeStopsFromNextStation
                // Bus lists are copied only when non-empty; otherwise the new StationLineInfo
                // keeps its own default for that field.
                if (stationLineInfo.positiveBusList != null && stationLineInfo.positiveBusList!!.isNotEmpty()) {
                    val positiveBuses = arrayListOf<BusTime>()
                    for (busTimeBean in stationLineInfo.positiveBusList!!) {
                        val busTime = BusTime()
                        busTime.arrived = busTimeBean.arrived
                        busTime.busId = busTimeBean.busId
                        busTime.busOrder = busTimeBean.busOrder
                        busTime.busType = busTimeBean.busType
                        busTime.latitude = busTimeBean.latitude
                        busTime.longitude = busTimeBean.longitude
                        busTime.preTime = busTimeBean.preTime
                        busTime.rate = busTimeBean.rate
                        positiveBuses.add(busTime)
                    }
                    stationLineInfoData.positiveBusList = positiveBuses
                }
                if (stationLineInfo.negativeBusList != null && stationLineInfo.negativeBusList!!.isNotEmpty()) {
                    val negativeBuses = arrayListOf<BusTime>()
                    for (busTimeBean in stationLineInfo.negativeBusList!!) {
                        val busTime = BusTime()
                        busTime.arrived = busTimeBean.arrived
                        busTime.busId = busTimeBean.busId
                        busTime.busOrder = busTimeBean.busOrder
                        busTime.busType = busTimeBean.busType
                        busTime.latitude = busTimeBean.latitude
                        busTime.longitude = busTimeBean.longitude
                        busTime.preTime = busTimeBean.preTime
                        busTime.rate = busTimeBean.rate
                        negativeBuses.add(busTime)
                    }
                    stationLineInfoData.negativeBusList = negativeBuses
                }
                stationLineInfoDataList.add(stationLineInfoData)
            }
            // Arguments go longitude first, then latitude, for both the last known device position
            // and the station.
            val distance = DistanceCalculator.calculateDistance(
                LocationManager.mLongitude,
                LocationManager.mLatitude,
                nearByStation.longitude,
                nearByStation.latitude
            )
            val nearStationData = NearStationData()
            nearStationData.stationLineInfoDataList = stationLineInfoDataList
            nearStationData.lines = format
            // toInt truncates, so 152.8 becomes 152, and the sort below compares these truncated
            // values.
            nearStationData.distance = distance.toInt()
            nearStationData.stationName = nearByStation.stationName
            nearStationData.stationId = nearByStation.stationId
            nearStationData.latitude = nearByStation.latitude
            nearStationData.longitude = nearByStation.longitude
            list.add(nearStationData)
        }
        // Subtraction comparator: distances 120 and 305 give -185, so the 120 station comes first.
        list.sortWith { n1, n2 -> n1.distance - n2.distance }
        return list
    }

    /**
     * Mutates the passed list's StationLineInfo objects and replaces each station's line list with
     * a reordered copy. The same list is posted from both blocks given to launch.
     */
    fun checkCollectedLine(nearStationList: MutableList<NearStationData>) {
        launch({
            for (nearStation in nearStationList) {
                // Stations with no lines are left untouched and stay in the posted list.
                if (nearStation.stationLineInfoDataList.isNullOrEmpty()) continue
                val lineInfos = nearStation.stationLineInfoDataList!!
                lineInfos.asFlow().collect { lineInfo ->
                    val positiveId = lineInfo.positiveLineId ?: ""
                    val negativeId = lineInfo.negativeLineId ?: ""
                    val positiveLines =
                        CollectedLineDatabase.getDatabase(mApplication).collectedLineDao()
                            .getLine(positiveId, AppConfig.XIAOMA_APP_ID)
                    val negativeLines =
                        CollectedLineDatabase.getDatabase(mApplication).collectedLineDao()
                            .getLine(negativeId, AppConfig.XIAOMA_APP_ID)
                    val isPositiveCollected = positiveLines.isNotEmpty()
                    val isNegativeCollected = negativeLines.isNotEmpty()
                    // A line counts as collected if either direction's ID is found for this app
                    // ID; the per-direction flags record which one.
                    lineInfo.isCollected = isPositiveCollected || isNegativeCollected
                    lineInfo.isPositiveCollect = isPositiveCollected
                    lineInfo.isNegativeCollect = isNegativeCollected
                }
                // sortedByDescending is stable, so collected lines move to the front and lines
                // within each group keep their original order.
                nearStation.stationLineInfoDataList =
                    lineInfos.sortedByDescending { it.isCollected }
            }
            collectedStations.postValue(nearStationList)
        }, {
            collectedStations.postValue(nearStationList)
        })
    }

    fun startLocation() {
        val instance = LocationManager.getInstance()
        // Starts a location request; the callbacks below decide what nearStations receives.
        instance?.startLocation {
            // A null location skips the run block, so nothing is fetched and nearStations is not
            // changed.
            locationSuccess { location ->
                location?.run {
                    // debug builds search around a fixed position
                    if (AppConfig.IS_DEBUG) {
                        // The device's own fix is ignored here in favour of the fixed coordinates.
                        fetchNearbyStations(37.845733009816605, 112.56209125936341)
                    } else {
                        fetchNearbyStations(latitude, longitude)
                    }
                }
            }
            // Shows a short toast asking the user to check location permission, then sets
            // nearStations to null, the same state a failed fetch leaves.
            locationError { _, _ ->
                ToastUtil.showShort("未获取到您的位置，请检查是否开启定位权限哦")
                nearStations.value = null
            }
        }
    }

    /**
     * Deletes by lineId and app ID only, so every stored row matching that pair is removed
     * whatever its station. Like addCollectedLine, it runs on a one-off executor and posts the
     * update flag after the write.
     */
    fun removeCollectedLine(info: NearbyStationCollectInfo) {
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            CollectedLineDatabase.getDatabase(mApplication).collectedLineDao()
                .deleteLine(info.lineId, AppConfig.XIAOMA_APP_ID)
            LiveDataBus.getInstance().with("UPDATE_COLLECT_LINE", Boolean::class.java)
                .postValue(true)
        }
        executor.shutdown()
    }
}
