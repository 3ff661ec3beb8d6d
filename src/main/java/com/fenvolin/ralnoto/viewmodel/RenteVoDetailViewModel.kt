/*
 * The view model backs a bus route detail screen: it takes the route result held by
 * BusRoutePlanner, publishes the planned RenteVoInfo list on planInfosLiveData and draws the
 * selected BusPath on an AMap through one BusRouteOverlay. setupMap has to run before drawRoute or
 * onMapLoaded, since mAMap is lateinit, and loadRouteDetail fills the routeResult and selectedPath
 * that drawRoute reads. For a chosen plan, loadStepBusLines chains network calls for each bus step
 * (AMap line id to real line id, then line detail, then live buses at the matched stop) and fills
 * a map keyed by AMap bus line id. That map is published on linesLiveData once live bus data
 * returns.
 */
package com.fenvolin.ralnoto.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.amap.api.maps.AMap
import com.amap.api.services.route.BusPath
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.RouteBusLineItem
import com.fenvolin.ralnoto.model.RenteVoInfo
import com.fenvolin.buslive.model.BusStop
import com.fenvolin.common.base.BaseRequestParam
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.constants.AppConfig
import com.fenvolin.common.extension.d
import com.fenvolin.common.extension.e
import com.fenvolin.common.extension.removeParenthesesContent
import com.fenvolin.common.extension.similarityValue
import com.fenvolin.common.extension.subscribeData
import com.fenvolin.common.network.ApiClient
import com.fenvolin.common.network.NetworkScheduler
import com.fenvolin.common.utils.ToastUtil
import io.reactivex.rxjava3.core.Observable
import com.fenvolin.ralnoto.api.RenteVoApi
import app.map.route.BusRouteOverlay
import app.busline.BusRoutePlanner

class RenteVoDetailViewModel(mApplication: Application) : BaseViewModel(mApplication),
    AMap.OnMapLoadedListener {

    lateinit var mAMap: AMap

    var routeOverlay: BusRouteOverlay? = null
        private set

    private var routeResult: BusRouteResult? = null

    private var selectedPath: BusPath? = null

    /**
     * Index into both routeResult.paths and the planned info list, used to pick selectedPath in
     * loadRouteDetail.
     */
    var selectedIndex: Int = 0

    private val api: RenteVoApi

    val planInfosLiveData = MutableLiveData<ArrayList<RenteVoInfo>>()

    /**
     * Keyed by AMap busLineId; each value can hold realLineId, lineName, startTime, endTime,
     * stopNo, stopId and busLiveData.
     */
    val linesLiveData = MutableLiveData<Map<String, Map<String, Any>>>()

    val loadingLiveData = MutableLiveData<Boolean>()

    init {
        api = ApiClient.getInstance()!!
            .createRetrofit(RenteVoApi::class, AppConfig.RESAPI_HOST)
    }

    /**
     * Falls back to the first item when lineId is empty or nothing matches. For items with ids A
     * and B, "B" gives B, while "" or "C" gives A. The list must not be empty; loadStepBusLines
     * only calls this with a non-empty list.
     */
    private fun findBusLineItem(lineItems: List<RouteBusLineItem>, lineId: String): RouteBusLineItem {
        var lineItem: RouteBusLineItem = lineItems[0]
        if (!TextUtils.isEmpty(lineId)) {
            lineItem = lineItems.find {
                it.busLineId == lineId
            } ?: lineItem
        }
        return lineItem
    }

    fun setupMap(aMap: AMap) {
        mAMap = aMap
        // Registers this view model so the route is drawn once the map finishes loading.
        mAMap.setOnMapLoadedListener(this)
    }

    /**
     * Draws nothing if loadRouteDetail has not yet set routeResult and selectedPath.
     */
    override fun onMapLoaded() {
        drawRoute()
    }

    /**
     * Fetches live buses for the stop order on the real line and merges them into the updateMap
     * entry for busLineId. Errors are ignored, so that entry keeps whatever loadStepBusLines
     * wrote.
     */
    private fun requestStopLines(stopNo: String, lineId: String, updateMap: MutableMap<String, Map<String, Any>>, busLineId: String) {
        val lineInfo = api.getStopLines(
            BaseRequestParam().addCommonParamWithMap(
                mapOf(
                    "stopNo" to stopNo,
                    "lineId" to lineId
                )
            )
        ).compose(NetworkScheduler.compose())
        lineInfo.subscribeData(this, {
            it?.lineBusDtoList?.let { businessDtoList ->
                val dataMap: Map<String, Any> = updateMap[busLineId] ?: emptyMap()
                if (businessDtoList.isNotEmpty()) {
                    // The entry is replaced by a new map holding the existing fields plus
                    // busLiveData, the nearest bus coming (BusLive sorts the highest busOrder
                    // first). An empty list leaves the existing fields as they are.
                    updateMap[busLineId] = dataMap + mapOf("busLiveData" to businessDtoList.min())
                } else {
                    updateMap[busLineId] = dataMap
                }
                // The same map instance that loadStepBusLines fills is posted each time, so every
                // update carries all lines gathered so far.
                linesLiveData.value = updateMap
            }
        }, { _: String, _: String ->
        })
    }

    /**
     * With targetLineId empty, each bus step uses its first bus line; otherwise the line with that
     * id, when present.
     */
    fun loadStepBusLines(renteVoInfo: RenteVoInfo, targetLineId: String = "") {
        val stepTypeInfos = renteVoInfo.steps
        if (stepTypeInfos.isNullOrEmpty()) return
        val map = HashMap<String, Map<String, Any>>()
        for (i in 0 until stepTypeInfos.size) {
            val info = stepTypeInfos[i]
            val stepType = info.stepType
            val busLines = info.getOriginalData()?.busLines
            val dataMap: MutableMap<String, Any> = HashMap()
            // Only steps with stepType 1 that have bus lines are looked up; every other step is
            // skipped.
            if (stepType == 1 && !busLines.isNullOrEmpty()) {
                val anchorItem = findBusLineItem(busLines, targetLineId)
                val businessId = anchorItem.busLineId!!
                // The entry goes into the shared map before any request finishes, and the async
                // callbacks below fill dataMap in place later.
                map[businessId] = dataMap
                val lineDetail = Observable.just(businessId).flatMap {
                    api.getBusLineId(
                        BaseRequestParam().addCommonParamWithMap(
                            mapOf(
                                "amapId" to it,
                                "cityCode" to AppConfig.CITY_CODE
                            )
                        )
                    )
                }.flatMap {
                    // A missing or blank real line id ends the chain with an error, which only
                    // reaches the debug log in the error callback.
                    it.data!!.realLineId?.takeIf { lineId ->
                        lineId.isNotBlank()
                    }?.let { lineId ->
                        dataMap["realLineId"] = lineId
                        api.getLineDetail(
                            BaseRequestParam().addCommonParamWithMap(
                                mapOf(
                                    "lineCode" to lineId
                                )
                            )
                        )
                    } ?: Observable.error(Throwable("error"))
                }.compose(NetworkScheduler.compose())
                addSubscribe(
                    lineDetail.subscribeData({ response ->
                        if (!response?.stations.isNullOrEmpty()) {
                            val line = response!!.line
                            dataMap["lineName"] = line?.lineName!!
                            dataMap["startTime"] = response.line?.earlyHour ?: ""
                            dataMap["endTime"] = response.line?.lastHour ?: ""
                            val stopName = anchorItem.departureBusStation.busStationName
                            var busStop: BusStop? = null
                            // Stations whose names resemble the departure station; the most similar one wins
                            val candidates =
                                response.stations!!.filter {
                                    // A station matches if, with parenthesised parts removed from
                                    // both names, its similarity is at least 0.5 or either name
                                    // contains the other.
                                    val percent = it.stopName!!.removeParenthesesContent().similarityValue(stopName!!.removeParenthesesContent())
                                    percent >= 0.5 || it.stopName!!.removeParenthesesContent().contains(
                                        stopName.removeParenthesesContent()
                                    ) || stopName.removeParenthesesContent().contains(
                                        it.stopName!!.removeParenthesesContent()
                                    )
                                }
                            if (candidates.isNotEmpty()) {
                                busStop = candidates.maxByOrNull {
                                    it.stopName!!.removeParenthesesContent().similarityValue(stopName!!.removeParenthesesContent())
                                }
                            }
                            // With no matching station, stopNo and stopId are empty strings and no
                            // live bus request is made.
                            dataMap["stopNo"] = busStop?.order ?: ""
                            dataMap["stopId"] = busStop?.stopId ?: ""
                            "stopName: $stopName, lineStationName: ${busStop?.stopName}".e("AAA")
                            // Live data needs both the station order, sent as stopNo, and a
                            // stopId.
                            if (busStop?.order != null && busStop.stopId != null) {
                                requestStopLines(
                                    busStop.order.toString(),
                                    response.line!!.lineId!!,
                                    map,
                                    businessId
                                )
                            }
                        }
                    }, { _: String, msg: String ->
                        msg.d()
                    })
                )
            }
        }
    }

    fun drawRoute(defaultPath: BusPath? = null) {
        // An explicit defaultPath wins over selectedPath.
        val path = defaultPath ?: selectedPath
        // Zoom buttons are hidden on each draw.
        mAMap.uiSettings.isZoomControlsEnabled = false
        // The overlay is created once, from the first path drawn and the route's start and target.
        // Later calls reuse it, clear the old drawing and draw the new path. With neither
        // defaultPath nor selectedPath set, or routeResult not loaded, no overlay is created.
        if (routeOverlay == null) {
            if (path == null || routeResult == null) return
            routeOverlay =
                BusRouteOverlay(mApplication, mAMap, path!!, routeResult!!.startPos, routeResult!!.targetPos)
        }
        routeOverlay?.removeFromMap()
        routeOverlay?.drawRoute(path)
        // Set to true after every call that gets past the early return.
        loadingLiveData.value = true
    }

    /**
     * The argument is only passed on to planRoutesAsync; which path is selected still comes from
     * selectedIndex.
     */
    fun loadRouteDetail(defaultIndex: Int) {
        // Reads the route result most recently stored in BusRoutePlanner.
        routeResult = BusRoutePlanner.instance.getBusRouteResult()
        if (routeResult?.paths != null) {
            // Guards the index: with 2 paths and selectedIndex 2, selectedPath keeps its previous
            // value.
            if (routeResult!!.paths.size > selectedIndex) {
                selectedPath = routeResult!!.paths[selectedIndex]
            }
        }
        if (routeResult != null) {
            val busPaths = routeResult!!.paths
            // The failure callback is empty, so planInfosLiveData stays unchanged when planning
            // fails.
            BusRoutePlanner.instance.planRoutesAsync(
                busPaths,
                {
                    planInfosLiveData.value = it
                    // With 3 plans and selectedIndex 1, selectedPath becomes plan 1's BusPath. A
                    // null result also takes this branch and sets selectedPath to null.
                    if (it == null || it.size > selectedIndex) {
                        selectedPath = it?.get(selectedIndex)?.getOriginalData()
                    }
                },
                {

                }, defaultIndex
            )
        } else {
            // With no route result, a short toast is shown and null is posted so observers can
            // react.
            ToastUtil.showShort("数据错误")
            planInfosLiveData.value = null
        }
    }

}
