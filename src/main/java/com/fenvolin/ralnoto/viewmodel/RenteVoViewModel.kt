/*
 * Backs a bus trip planning screen: it holds the start and end points in LiveData, runs AMap bus
 * route and keyword POI searches with itself as the listener for both, and publishes planned
 * routes, POI lists and line details for observers. Points are set through selectPoi, onPoiPicked,
 * setEndPoi, applyHistory, swapPoints or locateCurrent, each of which calls searchRoute.
 * searchRoute starts calculateBusRouteAsyn, and onBusRouteSearched hands the paths to
 * BusRoutePlanner, which fills renteVoData. searchStrategy and selectMode are shared state that
 * these methods read. POI and trip history go to PlanHistoryDatabase through launch coroutines,
 * and backend line data arrives through Retrofit and RxJava observables.
 */
package com.fenvolin.ralnoto.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.MutableLiveData
import api.LinePlanApi
import app.busline.BusRoutePlanner
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult
import com.fenvolin.ralnoto.db.PlanHistoryDatabase
import com.fenvolin.ralnoto.model.LineDetailListItem
import com.fenvolin.ralnoto.model.LineDetailListResponse
import com.fenvolin.ralnoto.model.LineDetailResponse
import com.fenvolin.ralnoto.model.RenteVoInfo
import com.fenvolin.ralnoto.model.RenteVoStrategy
import com.fenvolin.ralnoto.model.PoiListModel
import com.fenvolin.ralnoto.model.SearchPoiHistory
import com.fenvolin.ralnoto.model.TravelHistory
import com.fenvolin.common.api.ICommonApi
import com.fenvolin.common.base.BaseRequestParam
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.constants.AppConfig
import com.fenvolin.common.extension.d
import com.fenvolin.common.extension.subscribeData
import com.fenvolin.common.extension.toJson
import com.fenvolin.common.manager.LocationManager
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.network.ApiClient
import com.fenvolin.common.network.ApiResponse
import com.fenvolin.common.network.NetworkScheduler
import com.fenvolin.common.utils.ToastUtil

@Suppress("MemberVisibilityCanBePrivate", "RedundantVisibilityModifier", "RedundantEmptyInitializerBlock")
public class RenteVoViewModel @Throws(AMapException::class) constructor(mApplication: Application) :
    BaseViewModel(mApplication), PoiSearch.OnPoiSearchListener,
    RouteSearch.OnRouteSearchListener {

    /**
     * apiService targets AppConfig.RESAPI_HOST while commonApi uses the client's default host; the
     * !! makes construction throw if ApiClient has no instance.
     */
    private val apiService: LinePlanApi = ApiClient.getInstance()!!.createRetrofit(LinePlanApi::class, AppConfig.RESAPI_HOST)

    private val commonApi: ICommonApi = ApiClient.getInstance()!!.createRetrofit(ICommonApi::class)

    /**
     * Holds keyword search results (isHistory false), saved POI history (isHistory true), or a
     * model with null data after clearPoiHistory.
     */
    public val poiListData = MutableLiveData<PoiListModel?>()

    public val startPoiData = MutableLiveData<PoiItem?>()


    public val endPoiData = MutableLiveData<PoiItem?>()

    //true表示对调了起始点和目的地
    public var reversed = true





    /**
     * Null when a search returns no paths or the planner reports failure; otherwise holds the
     * planned route list.
     */
    public val renteVoData = MutableLiveData<ArrayList<RenteVoInfo>?>()

    /**
     * Stored before each async search so onBusRouteSearched can pass the same strategy to
     * planRoutesAsync; every searchRoute call overwrites it, and calls without an argument reset
     * it to 0.
     */
    public var searchStrategy: Int = -1
    /**
     * The raw strategy value is passed on as given; strategyIndex is not changed here.
     */
    public fun applyStrategy(strategy: Int) {
        searchStrategy = strategy
        searchRoute(strategy)
    }

    @SuppressLint("CheckResult")
    public fun queryLinesByStops(lineIdWithStopIdList: List<Pair<String, String>>) {
        showLoadingDialog()
        val lineDetailList = lineIdWithStopIdList.map {
            LineDetailListItem().apply {
                this.lineCode = it.first
                this.stopNo = it.second
            }
        }
        val detailRequest = mapOf(
            "list" to lineDetailList
        )
        val observable = apiService.queryLineDetailList(BaseRequestParam()
            .addCommonParamWithMap(detailRequest))
            .compose(NetworkScheduler.compose())
        observable.subscribeData(this, success = { it: LineDetailListResponse? ->
            dismissLoadingDialog()
            stopLineDetailData.value = it?.line
        }, error = { code, msg ->
            dismissLoadingDialog()
            stopLineDetailData.value = null
        })
    }

    /**
     * 1 selects the start point and 2 the end point; with any other value, including the initial
     * -1, selectPoi sets neither but still records history and searches, while onPoiPicked treats
     * anything but 1 as the end point.
     */
    public var selectMode: Int = -1
    public fun selectPoi(item: PoiItem) {
        when (selectMode) {
            1 -> {
                startPoiData.value = item
            }
            2 -> {
                endPoiData.value = item
            }
        }
        addPoiHistory(item)
        searchRoute()
    }

    public fun applyHistory(item: TravelHistory) {
        // History keeps only a name and coordinates, so the rebuilt PoiItem has a null id and uses
        // the name for both title and snippet.
        startPoiData.value = PoiItem(null, LatLonPoint(item.startLat, item.startLng), item.startPosition, item.startPosition)
        endPoiData.value = PoiItem(null, LatLonPoint(item.endLat, item.endLng), item.endPosition, item.endPosition)
        // Saving before searching stores the replayed trip as a new record with a fresh timestamp.
        saveQueryData()
        searchRoute()
    }

    /**
     * Returns silently until both endpoints are set; for example, after only the start is picked,
     * no search or loading dialog happens.
     */
    public fun searchRoute(strategy: Int = 0){
        searchStrategy = strategy
        val start = startPoiData.value
        val end = endPoiData.value
        if(start == null || end == null) return
        val query = RouteSearch.BusRouteQuery(
            RouteSearch.FromAndTo(LatLonPoint(start.latLonPoint.latitude, start.latLonPoint.longitude),LatLonPoint(end.latLonPoint.latitude, end.latLonPoint.longitude)),
            strategy,//"推荐；时间短；步行少；换乘少；不坐地铁"
            AppConfig.CITY_CODE,
            1
        )
        showLoadingDialog()
        routeSearch.calculateBusRouteAsyn(query)
        // Called once per search request, whatever the route result.
        reportScore()
    }

    private var locationPoi: PoiItem? = null

    /**
     * A null item means "use the device location" for whichever endpoint selectMode targets.
     */
    public fun onPoiPicked(item: PoiItem? = null) {
        if(item == null) {
            if(selectMode == 1){
                locateCurrent(true)
            }else{
                locateCurrent(false)
            }
        }else{
            if(selectMode == 1)startPoiData.value = item else endPoiData.value = item
            searchRoute()
        }
    }

    public fun setEndLocation(poiItem: PoiItem) {
        // Unlike setEndPoi, this does not start a route search.
        endPoiData.value = poiItem
        "endLocation.value: ${endPoiData.value!!.toJson()}".d("AAA")
    }

    public var strategyIndex = 0
    /**
     * Filled by initStrategies from the init block; currentStrategyValue indexes it with
     * strategyIndex.
     */
    public lateinit var strategyList: List<RenteVoStrategy>

    /**
     * Maps tab labels to AMap strategy values by position; for example, strategyIndex 2 (步行少)
     * yields 3, and the first two tabs both yield 0.
     */
    public fun initStrategies() {
        strategyList = listOf(
            RenteVoStrategy("推荐",0),
            RenteVoStrategy("时间短", 0),
            RenteVoStrategy("步行少", 3),
            RenteVoStrategy("换乘少", 2),
            RenteVoStrategy("不坐地铁", 5)
        )
    }

    public fun addPoiHistory(item: PoiItem){
        val searchPoiHistory = SearchPoiHistory().apply {
            address = item.title
            addressName = item.snippet
            lat = item.latLonPoint.latitude
            lng = item.latLonPoint.longitude
            lastQueryTimes = System.currentTimeMillis()
        }
        // The insert runs in a coroutine, so the caller continues before the row is written.
        launch {
            val planHistoryDao = PlanHistoryDatabase.getDatabase(mApplication).getPlanDao()
            planHistoryDao.insert(searchPoiHistory)
        }
    }

    public fun currentStrategyValue(): Int {
        // An index past the end of the list falls back to 0, for example strategyIndex 7 with five
        // entries.
        return if(strategyIndex < strategyList.size) strategyList[strategyIndex].strategyValue else 0
    }


    public fun reportScore(){
        // Does nothing for logged-out users; an empty loginName is sent when the account has no
        // name, and both outcomes are ignored.
        if(!UserInfoManager.isLogin()) return
        val loginName = UserInfoManager.getLoginInfo()?.loginAccount?.loginName ?: ""
        val paramsMap = mapOf(
            "taskId" to "1002", "mobile" to loginName
        )
        val observable = commonApi.addScore(BaseRequestParam().addCommonParamWithMap(paramsMap))
            .compose(NetworkScheduler.compose())
        observable.subscribeData(this, success = {}, error = { _, _ -> })
    }

    /**
     * This must stay above the init block: property initializers and init blocks run in textual
     * order, so registering the listener earlier would find routeSearch uninitialized.
     */
    private val routeSearch: RouteSearch = RouteSearch(mApplication)



    init {
        routeSearch.setRouteSearchListener(this)
        initStrategies()
    }

    @SuppressLint("CheckResult")
    fun queryLineDetails(gaoDeLineIdList: List<String>) {
        showLoadingDialog()
        val goDeIdRequest = mapOf("amapIds" to gaoDeLineIdList)
        val observable = apiService.queryBusLineIds(BaseRequestParam()
            .addCommonParamWithMap(goDeIdRequest))
            .flatMap {
                val res = if (it.success && it.data?.realLineIds?.values?.any { value -> value.isNotBlank()} == true) {
                    // putAll adds to the mappings from earlier calls; existing keys are
                    // overwritten.
                    lineIdMap.putAll(it.data?.realLineIds ?:mutableMapOf())
                    val lineDetailList = it.data?.realLineIds?.entries?.map { entry ->
                        LineDetailListItem().apply {
                            this.lineCode = entry.value
                        }
                    }?.filter { it.lineCode.isNullOrBlank() == false } ?: emptyList()
                    val detailRequest = mapOf(
                        "list" to lineDetailList
                    )
                    apiService.queryLineDetailList(BaseRequestParam()
                        .addCommonParamWithMap(detailRequest))
                } else {
                    io.reactivex.rxjava3.core.Observable.error<ApiResponse<LineDetailListResponse>>(Throwable("error"))
                }
                res
            }
            .compose(NetworkScheduler.compose())
        observable.subscribeData(success = { it: LineDetailListResponse? ->
            dismissLoadingDialog()
                lineDetailData.value = it?.line
            }, error = { code, msg ->
            dismissLoadingDialog()
            lineDetailData.value = null
            })
    }


    /**
     * Keys are the AMap line ids sent to queryLineDetails; values are the matching backend line
     * ids.
     */
    public val lineIdMap: MutableMap<String, String> = mutableMapOf()
    public val lineDetailData = MutableLiveData<Map<String, LineDetailResponse>?>()
    public val stopLineDetailData = MutableLiveData<Map<String, LineDetailResponse>?>()

    /**
     * Replaced on every bus route callback, even with null, so openRouteDetail always uses the
     * latest search.
     */
    var routeResult: BusRouteResult?  = null

    fun openRouteDetail(planIndex: Int) {
        val res = routeResult ?: return
        if(res.paths == null || res.paths.isEmpty()) return
        // The result is handed to the BusRoutePlanner singleton before navigation because only the
        // strategy, plan index and names travel in the route extras. The !! on both endpoints
        // assumes they are still set, as they were when the search ran.
        BusRoutePlanner.instance.setBusRouteResult(res)
        ARouter.getInstance().build("/bus_line_plan/routeDetail")
            .withInt("current_plan_strategy", currentStrategyValue())
            .withInt("current_plan_index",planIndex)
            .withString("depart_name",startPoiData.value!!.title)
            .withString("arrive_name",endPoiData.value!!.title)
            .navigation()
    }

    fun loadPoiHistory(){
        launch {
            val planHistoryDao = PlanHistoryDatabase.getDatabase(mApplication).getPlanDao()
            val list = planHistoryDao.getHistories()
            // Stored records become PoiItems with an empty id and with address and addressName as
            // title and snippet.
            poiListData.value = PoiListModel(isHistory = true,data  = list?.map {
                PoiItem("",LatLonPoint(it.lat,it.lng),it.address,it.addressName)
            })
        }
    }

    override fun onBusRouteSearched(result: BusRouteResult?, errorCode: Int) {
        // errorCode is not checked; a usable result is decided only by a non-empty paths list.
        routeResult = result
        dismissLoadingDialog()
        if (result?.paths != null && result.paths.size > 0) {
            // Trip history is saved only when the search found at least one path.
            saveQueryData()
            val busRoutePlanner = BusRoutePlanner.instance
            val paths = result.paths
            busRoutePlanner.planRoutesAsync(
                paths,
                {
                    dismissLoadingDialog()
                    renteVoData.value = it
                },
                {
                    dismissLoadingDialog()
                    renteVoData.value = null
                }, searchStrategy)

        }else{
            renteVoData.value = null
        }
    }

    override fun onDriveRouteSearched(result: DriveRouteResult?, errorCode: Int) {

    }

    override fun onWalkRouteSearched(result: WalkRouteResult?, errorCode: Int) {

    }

    override fun onRideRouteSearched(result: RideRouteResult?, errorCode: Int) {

    }

    override fun onPoiSearched(result: PoiResult?, rCode: Int) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            // On success, result is assumed non-null by the !!; any other code only shows a toast
            // and leaves poiListData unchanged.
            poiListData.value = PoiListModel(isHistory = false, result!!.pois)
        } else {
            ToastUtil.showShort("Poi搜索失败")
        }
    }

    override fun onPoiItemSearched(p0: PoiItem?, p1: Int) {
    }

    public fun searchPoi(keyWord: String) {
        // An empty keyword shows the saved history instead of searching.
        if(keyWord.isEmpty()){
            loadPoiHistory()
            return
        }
        val query = PoiSearch.Query(keyWord, "", AppConfig.CITY_NAME)
        query.pageSize = 20
        query.pageNum = 1

        // A new PoiSearch is built for each keyword, requesting the first page of 20 results in
        // AppConfig.CITY_NAME.
        PoiSearch(mApplication, query).run {
            setOnPoiSearchListener(this@RenteVoViewModel)
            searchPOIAsyn()
        }
    }

    public fun setEndPoi(item: PoiItem?) {
        if(item == null){
            // A null item makes the device location the end point.
            locateCurrent(false)
        } else{
            endPoiData.value = item
            searchRoute()
        }
    }

    public fun swapPoints(isReversed: Boolean) {
        reversed = isReversed
        val start = startPoiData.value
        startPoiData.value = endPoiData.value
        endPoiData.value = start
        // Keeps the strategy of the selected tab instead of resetting it to 0; for example,
        // strategyIndex 3 searches with 2.
        searchRoute(currentStrategyValue())
    }


    public fun saveQueryData(){
        val start = startPoiData.value
        val end = endPoiData.value
        if(start == null || end == null) return
        val history = TravelHistory().apply {
            startPosition = start.title
            startLat = start.latLonPoint.latitude
            startLng = start.latLonPoint.longitude
            endPosition = end.title
            endLat = end.latLonPoint.latitude
            endLng = end.latLonPoint.longitude
            lastQueryTimes = System.currentTimeMillis()
        }
        launch {
            val historyDao = PlanHistoryDatabase.getDatabase(mApplication).getHistoryDao()
            // Old rows are trimmed before the new row is inserted, within the same coroutine.
            historyDao.trimOld()
            historyDao.insert(history)
        }
    }

    public fun clearPoiHistory(){
        launch {
            PlanHistoryDatabase.getDatabase(mApplication).getPlanDao().deleteAll()
            // The list is reset only after the delete finishes, so observers never see rows that
            // were already removed.
            poiListData.value = PoiListModel(data = null)
        }
    }

    /**
     * When b is true, the fix becomes the start point and is also kept in locationPoi; when false,
     * it becomes the end point. Either way a strategy-0 search follows. A location error only
     * closes the dialog and logs the message.
     */
    public fun locateCurrent(b: Boolean = true) {
        LocationManager.getInstance()?.run {
            startLocation {
                locationSuccess {
                    dismissLoadingDialog()
                    if(b){
                        locationPoi = PoiItem(null, LatLonPoint(it!!.latitude, it.longitude), it.aoiName, it.address)
                        startPoiData.value = PoiItem(null, LatLonPoint(it.latitude, it.longitude), it.aoiName, it.address)
                    }else{
                        endPoiData.value = PoiItem(null, LatLonPoint(it!!.latitude, it.longitude), it.aoiName, it.address)
                    }
                    searchRoute()
                }
                locationError { i, s ->
                    dismissLoadingDialog()
                    s?.run { d(s) }
                }
            }
        }
    }
}
