/*
 * Backs the bicycle-rental screens: each public method starts one asynchronous job (a ride-route
 * search, a location fix, a Retrofit call to BicycleApi, or an AccountCode SDK query) and reports
 * the outcome by setting one of the LiveData fields, which the UI observes instead of receiving
 * return values. Retrofit calls are all composed with NetworkScheduler.compose() and subscribed
 * through subscribeData with this ViewModel passed in, and their failure paths toast the server
 * message. Recharge chains into the private pay step, whose payment outcome lands in
 * loginLiveData. The location-based methods first obtain a fix, then either plan a route from it
 * or query nearby sites around it.
 */
package com.fenvolin.bicycle.viewmodel

import android.app.Activity
import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import app.bicycle.api.BicycleApi

import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RidePath
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonParser
import com.fenvolin.bicycle.model.BicycleOrderInfo
import com.fenvolin.bicycle.model.CardInfo
import com.fenvolin.bicycle.model.SaveCostInfo
import com.fenvolin.bicycle.model.SiteInfo
import com.fenvolin.common.base.BaseRequestParam
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.extension.subscribeData
import com.fenvolin.common.manager.LocationManager
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.model.LocationInfo
import com.fenvolin.common.network.ApiClient
import com.fenvolin.common.network.NetworkScheduler
import com.fenvolin.common.utils.ToastUtil
import com.fenvolin.payment.core.ThirdPayManager
import com.xiaoma.TQR.accountcodelib.AccountCode
import com.xiaoma.TQR.accountcodelib.OnAccountCodeListener
import com.xiaoma.TQR.accountcodelib.model.body.PayWayBody
import com.xiaoma.TQR.accountcodelib.model.vo.PayWayVo

class BicycleViewModel(mApplication: Application) : BaseViewModel(mApplication) {

    /**
     * Built once per ViewModel; the !! throws during construction if ApiClient.getInstance()
     * returns null.
     */
    private val bicycleApi = ApiClient.getInstance()!!.createRetrofit(BicycleApi::class)

    /**
     * One RouteSearch is shared by every planRideRoute call, so each call's listener replaces the
     * one set by the previous call.
     */
    private val routeSearch: RouteSearch
    val locationLiveData = MutableLiveData<LocationInfo>()
    val siteListLiveData = MutableLiveData<List<SiteInfo>>()
    val refundLiveData = MutableLiveData<Boolean>()
    val payWayListLiveData = MutableLiveData<List<PayWayBody?>?>()
    val loginLiveData = MutableLiveData<Boolean>()
    val rechargeParamLiveData = MutableLiveData<Any>()
    val cardInfoLiveData = MutableLiveData<CardInfo?>()
    val saveCostLiveData = MutableLiveData<SaveCostInfo?>()
    val unlockLiveData = MutableLiveData<Boolean>()
    val ridePathLiveData = MutableLiveData<RidePath>()
    val resultLiveData = MutableLiveData<Pair<Boolean, String>>()
    val messageLiveData = MutableLiveData<String>()
    val orderLiveData = MutableLiveData<BicycleOrderInfo?>()
    val tripOrderLiveData = MutableLiveData<BicycleOrderInfo>()
    val orderDetailLiveData = MutableLiveData<BicycleOrderInfo?>()
    val needLoginLiveData = MutableLiveData<Boolean>()

    init {
        routeSearch = RouteSearch(mApplication)
    }

    /**
     * 规划骑行路线
     */
    fun planRideRoute(startPoint: LatLonPoint, endPoint: LatLonPoint) {
        val fromAndTo = RouteSearch.FromAndTo(startPoint, endPoint)
        val routeQuery = RouteSearch.RideRouteQuery(fromAndTo)
        routeSearch.calculateRideRouteAsyn(routeQuery)
        // Only the ride callback does work; the bus, drive and walk callbacks are left empty
        // because only ride queries are issued here.
        routeSearch.setRouteSearchListener(object : RouteSearch.OnRouteSearchListener {
            override fun onBusRouteSearched(result: BusRouteResult?, errorCode: Int) {

            }

            override fun onDriveRouteSearched(result: DriveRouteResult?, errorCode: Int) {

            }

            override fun onWalkRouteSearched(result: WalkRouteResult?, errorCode: Int) {

            }

            override fun onRideRouteSearched(result: RideRouteResult?, errorCode: Int) {
                // Any code other than 1000 ends the callback with no toast and no LiveData update,
                // so observers of ridePathLiveData simply hear nothing.
                if (errorCode == 1000) { //路径规划成功之后的回调
                    //取得路径列表
                    val paths = result?.paths
                    //路径规划使用默认第一条路径
                    if (paths != null && (paths.isNotEmpty())) {
                        val ridePath = paths[0]
                        ridePathLiveData.postValue(ridePath)
                        return
                    }
                    // Reached only when the code is 1000 but the result carries no paths.
                    ToastUtil.showShort("路径规划失败")
                }
            }
        })
    }

    /**
     * On failure null is set rather than leaving the last value, so observers can clear a stale
     * card display.
     */
    fun loadCardInfo() {
        val params = BaseRequestParam().addCommonParamWithMap()
        val dealObservable = bicycleApi.searchCardInfo(params).compose(
            NetworkScheduler.compose()
        )
        dealObservable.subscribeData(this, {
            cardInfoLiveData.value = it
        }, { _, msg ->
            cardInfoLiveData.value = null
            ToastUtil.showShort(msg)
        })
    }

    fun loadPayWays() {
        // Queries the pay ways for the logged-in account id through the AccountCode SDK instead of
        // BicycleApi.
        val accountCode = AccountCode.getInstance(getApplication())
        accountCode.queryPayWay(
            UserInfoManager.getLoginAccountId(),
            object : OnAccountCodeListener {
                override fun onSuccess(code: String?, msg: String?, data: Any?) {
                    // A success needs all three: code "00000", non-null data, and data of type
                    // PayWayVo; every other outcome, including onFail, posts null, so observers
                    // get exactly one emission per call.
                    if (TextUtils.equals("00000", code) && data != null && data is PayWayVo) {
                        payWayListLiveData.postValue(data.body)
                    } else {
                        payWayListLiveData.postValue(null)
                    }
                }

                override fun onFail(code: String?, msg: String?) {
                    payWayListLiveData.postValue(null)
                }

            })
    }

    fun loadSaveCost() {
        val params = BaseRequestParam().addCommonParamWithMap()
        val dealObservable = bicycleApi.saveCost(params).compose(
            NetworkScheduler.compose()
        )
        dealObservable.subscribeData(this, {
            saveCostLiveData.value = it
        }, { _, msg ->
            saveCostLiveData.value = null
            ToastUtil.showShort(msg)
        })
    }

    /**
     * Two-step top-up: the server's pay response is re-serialized to JSON so that
     * rechargePageParam can be read by key. A missing key yields an empty string.
     */
    fun recharge(channelId: String, amount: String, from: Activity) {
        val params = BaseRequestParam().addCommonParamWithMap(mapOf("channelId" to channelId, "amount" to amount))
        val dealObservable = bicycleApi.pay(params).compose(
                NetworkScheduler.compose()
        )
        dealObservable.subscribeData(this, {
            // A null success body is ignored with no toast.
            if (it != null) {
                val json = GsonUtils.toJson(it)
                if (!json.isNullOrBlank()) {
                    val jsonObject = JsonParser.parseString(json).asJsonObject
                    val rechargePageParam = jsonObject.get("rechargePageParam")?.asString.orEmpty()
                    // Channels "2" and "1" pass the parameter string to the third-party pay step;
                    // channel "3" instead posts the whole JsonObject for the UI to handle; any
                    // other channelId does nothing after the request.
                    if (TextUtils.equals("2", channelId)) {
                        pay(channelId, rechargePageParam, from)
                    } else if (TextUtils.equals("1", channelId)) {
                        pay(channelId, rechargePageParam, from)
                    } else if (TextUtils.equals("3", channelId)) {
                        rechargeParamLiveData.postValue(jsonObject)
                    }
                } else {
                    ToastUtil.showShort("返回参数为空")
                }
            }
        }, { _, msg ->
            ToastUtil.showShort(msg)
        })
    }

    /**
     * Calls the refund endpoint with the amount; success sets unlockLiveData to true, while
     * failure only toasts and never sets false.
     */
    fun unlock(amount: String) {
        val params = BaseRequestParam().addCommonParamWithMap(mapOf("amount" to amount))
        val dealObservable = bicycleApi.refund(params).compose(
                NetworkScheduler.compose()
        )
        dealObservable.subscribeData(this, {
            unlockLiveData.value = true
        }, { _, msg ->
            ToastUtil.showShort(msg)
        })
    }

    /**
     * The dialog is shown only when needShowLoading is true, but it is dismissed on both success
     * and failure either way.
     */
    fun loadOrder(tripId: String, needShowLoading: Boolean = false) {
        if (needShowLoading) {
            showLoadingDialog()
        }
        val params = BaseRequestParam().addCommonParamWithMap(mapOf("tripId" to tripId))
        val dealObservable = bicycleApi.tripDetail(params).compose(
            NetworkScheduler.compose()
        )
        dealObservable.subscribeData(this, {
            orderLiveData.value = it
            dismissLoadingDialog()
        }, { code, msg ->
            if (code == "1003") {
                needLoginLiveData.postValue(true)
            }
            dismissLoadingDialog()
            ToastUtil.showShort(msg)
        })
    }

    /**
     * Maps the three payment outcomes onto loginLiveData: success posts true, cancel and error
     * both post false, so observers cannot tell cancel from error.
     */
    private fun pay(channelId: String, rechargeParam: String, activity: Activity) {
        ThirdPayManager.getInstance().doPay(
            channelId,
            rechargeParam,
            activity
        ) {
            setPaySuccess { loginLiveData.postValue(true) }
            setPayCancel { loginLiveData.postValue(false) }
            setPayError { loginLiveData.postValue(false) }
        }
    }

    /**
     * Route start is the current fix; a null location is dropped without a message, and only a
     * location error shows the permission toast.
     */
    fun planRouteFromCurrentLocation(endPoint: LatLonPoint) {
        LocationManager.getInstance()?.startLocation {
            locationSuccess {
                if (it != null) {
                    planRideRoute(LatLonPoint(it.latitude, it.longitude), endPoint)
                }
            }
            locationError { _: Int, _: String? ->
                ToastUtil.showShort("未获取到您的位置，请检查是否开启定位权限哦")
            }
        }
    }

    /**
     * Defaults ask for sites within range "1000" of type "1"; coordType "2" and the "longitude,
     * latitude" coordinate string are sent as built here.
     */
    fun loadSites(range: String = "1000", type: String = "1") {
        LocationManager.getInstance()?.startLocation {
            locationSuccess {
                if (it != null) {
                    val map = mapOf(
                        "coordType" to "2", "coordinate" to "${it.longitude}, ${it.latitude}",
                        "range" to range, "type" to type
                    )
                    // Posted before the login check, so logged-out users still get their position
                    // for the map, but no site request is made for them.
                    locationLiveData.postValue(it)
                    if (!UserInfoManager.isLogin()) {
                        return@locationSuccess
                    }
                    val params = BaseRequestParam().addCommonParamWithMap(map)
                    val dealObservable = bicycleApi.searchSites(params).compose(
                        NetworkScheduler.compose()
                    )
                    dealObservable.subscribeData(this@BicycleViewModel, {
                        if (it != null) {
                            // Each SiteInfo is updated in place with parsed numbers before the
                            // list is published, so observers can read longitude and latitude
                            // directly.
                            it.forEach { data ->
                                val coordinate = data.coordinate
                                // coordinate is "longitude,latitude"
                                if (!coordinate.isNullOrBlank()) {
                                    // Splits on the comma and trims each part, e.g. "120.15,
                                    // 30.28" gives longitude 120.15 and latitude 30.28; only the
                                    // first two parts are used.
                                    val (longitude, latitude) = coordinate.split(",").map { it.trim().toDouble() }
                                    data.longitude = longitude
                                    data.latitude = latitude
                                }
                            }
                            // A null site list leaves siteListLiveData unchanged.
                            siteListLiveData.value = it
                        }
                    }, { _, msg ->
                        ToastUtil.showShort(msg)
                    })
                }
            }
            // Same permission toast as in planRouteFromCurrentLocation; the error code and message
            // from the location callback are ignored.
            locationError { _: Int, _: String? ->
                ToastUtil.showShort("未获取到您的位置，请检查是否开启定位权限哦")
            }
        }
    }

    companion object
}
