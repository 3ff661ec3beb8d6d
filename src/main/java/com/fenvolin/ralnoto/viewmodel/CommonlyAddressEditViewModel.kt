/*
 * Backs a screen that adds or edits a saved address: it searches AMap POIs by keyword, shows saved
 * search history from a local database when the keyword is empty, and can take the device's
 * current location. The chosen place is kept in selectedPoi, set by selectPoi or locate, and
 * saveAddress builds a new CommonlyAddress from it or sends an existing one for update. Both
 * search results and history reach the view through poiListLiveData, whose boolean flag is true
 * only when history is loaded.
 */
package com.fenvolin.ralnoto.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.fenvolin.ralnoto.api.RenteVoApi
import com.fenvolin.ralnoto.db.PlanHistoryDatabase
import com.fenvolin.ralnoto.model.CommonlyAddress
import com.fenvolin.ralnoto.model.PoiListModel
import com.fenvolin.ralnoto.model.SearchPoiHistory
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.constants.AppConfig
import com.fenvolin.common.extension.d
import com.fenvolin.common.extension.subscribeData
import com.fenvolin.common.manager.LocationManager
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.network.ApiClient
import com.fenvolin.common.network.NetworkScheduler
import com.fenvolin.common.utils.CacheDataUtil
import com.fenvolin.common.utils.ToastUtil

/**
 * Acts as its own POI search listener, so results from searchPoi come back in onPoiSearched.
 */
class CommonlyAddressEditViewModel(mApplication: Application) : BaseViewModel(mApplication), PoiSearch.OnPoiSearchListener {

    private val addressApi = ApiClient.instance!!.createRetrofit(RenteVoApi::class)

    val poiListLiveData = MutableLiveData<PoiListModel>()

    val locationNameLiveData = MutableLiveData<String>()

    val labelLiveData = MutableLiveData<String>()

    /**
     * Must be set before saveAddress is called with a null address, or the non-null assertions
     * there throw.
     */
    var selectedPoi: PoiItem? = null


    /**
     * Stamps the request with app, device and timestamp fields just before each network call;
     * login fields are written only when logged in and otherwise left as they were.
     */
    fun fillRequestInfo(commonlyAddress: CommonlyAddress) {
        commonlyAddress.xiaomaAppId = AppConfig.XIAOMA_APP_ID
        commonlyAddress.appKey = AppConfig.XIAOMA_APP_ID
        commonlyAddress.timeRequest = System.currentTimeMillis()
        commonlyAddress.versionName = AppConfig.VERSION_NAME
        commonlyAddress.versionCode = AppConfig.VERSION_CODE.toString()
        commonlyAddress.phoneVersion = CacheDataUtil.getPhoneVersion()
        commonlyAddress.phoneModel = CacheDataUtil.getPhoneModel()
        commonlyAddress.phoneManufacturer = CacheDataUtil.getPhoneManufacturer()
        commonlyAddress.deviceType = 1
        if (UserInfoManager.isLogin()) {
            val loginInfo = UserInfoManager.getLoginInfo()
            commonlyAddress.loginAccountId = loginInfo?.loginAccount?.loginAccountId
            commonlyAddress.loginToken = loginInfo?.loginToken
            commonlyAddress.loginName = loginInfo?.loginAccount?.loginName
        }
        // Falls back to an empty string when no push token is cached.
        commonlyAddress.pushToken = CacheDataUtil.getPushToken() ?: ""
        commonlyAddress.deviceId = CacheDataUtil.getDeviceID()

    }

    /**
     * A null address means create a new entry from selectedPoi and the current label, which may be
     * null; otherwise the given address is updated. The block runs only on success; only the add
     * path shows the failure message.
     */
    fun saveAddress(address: CommonlyAddress?, block: () -> Unit) {
        if (address == null) {
            val newAddress = CommonlyAddress().apply {
                locationName = selectedPoi!!.title
                locationDetail = selectedPoi!!.snippet
                latitudeInfo = "${selectedPoi!!.latLonPoint.latitude}"
                longitudeInfo = "${selectedPoi!!.latLonPoint.longitude}"
                cityName = selectedPoi!!.cityName
                cityCode = selectedPoi!!.cityCode
                labelText = labelLiveData.value
            }
            fillRequestInfo(newAddress)
            addressApi.addAddress(newAddress)
                .compose(NetworkScheduler.compose())
                .subscribeData(this, {
                    ToastUtil.showShort("已添加常用地址")
                    block()
                }, { _, msg ->
                    ToastUtil.showShort(msg)
                })
        } else {
            fillRequestInfo(address)
            addressApi.updateAddress(address)
                .compose(NetworkScheduler.compose())
                .subscribeData(this, {
                    ToastUtil.showShort("已修改常用地址")
                    block()
                })
        }

    }

    fun addPoiHistory(item: PoiItem) {
        val history = SearchPoiHistory()
        history.run {
            address = item.title
            addressName = item.snippet
            lat = item.latLonPoint.latitude
            lng = item.latLonPoint.longitude
            lastQueryTimes = System.currentTimeMillis()
        }
        // The insert is launched so selectPoi returns without waiting on the database.
        launch {
            PlanHistoryDatabase.getDatabase(mApplication).getPlanDao().insert(history)
        }
    }


    /**
     * Every pick is also written to search history.
     */
    fun selectPoi(item: PoiItem) {
        selectedPoi = item
        addPoiHistory(item)
    }

    /**
     * An empty keyword shows history instead of searching; otherwise the first page of up to 20
     * results in AppConfig.CITY_NAME is requested, and the answer arrives later in onPoiSearched.
     */
    fun searchPoi(keyWord: String) {
        if (keyWord.isEmpty()) {
            getPoiHistory()
        } else {
            val query = PoiSearch.Query(keyWord, "", AppConfig.CITY_NAME)
            query.pageSize = 20
            query.pageNum = 1
            val poiSearch = PoiSearch(mApplication, query)
            poiSearch.setOnPoiSearchListener(this)
            poiSearch.searchPOIAsyn()
        }
    }

    override fun onPoiSearched(result: PoiResult?, code: Int) {
        // 1000 is the AMap success code
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            // On success the result is assumed non-null; the false flag marks these as search
            // results rather than history.
            val pois = result!!.pois
            poiListLiveData.value = PoiListModel(false, pois)
        } else {
            ToastUtil.showShort("Poi搜索失败")
        }
    }

    fun clearPoiHistory() {
        launch {
            PlanHistoryDatabase.getDatabase(mApplication).getPlanDao().deleteAll()
            // After clearing, an empty list is published with the history flag false.
            poiListLiveData.value = PoiListModel(false, null)
        }
    }

    /**
     * On success the selection is replaced by a PoiItem with the AOI name as both title and
     * snippet; errors are only logged.
     */
    fun locate() {
        LocationManager.getInstance()?.startLocation {
            locationSuccess { location ->
                val point = LatLonPoint(location!!.latitude, location.longitude)
                selectedPoi = PoiItem(null, point, location.aoiName, location.aoiName)
                locationNameLiveData.value = location.aoiName
            }
            locationError { _, msg ->
                msg?.d()
            }
        }
    }

    fun getPoiHistory() {
        launch {
            val histories = PlanHistoryDatabase.getDatabase(mApplication).getPlanDao().getHistories()
            // Mirrors addPoiHistory: address becomes the title and addressName the snippet, with
            // an empty id; a null table result gives a null list.
            val pois = histories?.map {
                PoiItem("", LatLonPoint(it.lat, it.lng), it.address, it.addressName)
            }
            poiListLiveData.value = PoiListModel(true, pois)
        }
    }

    /**
     * Required by the listener interface; single-item searches are not used here.
     */
    override fun onPoiItemSearched(item: PoiItem?, code: Int) {
    }

}
