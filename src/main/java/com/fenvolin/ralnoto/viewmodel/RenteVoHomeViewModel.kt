/*
 * Backs a home screen with LiveData for two common-address slots, a travel history read from the
 * local plan-history database, and a loading flag. loadCommonAddresses fills the slots from the
 * network. pickCommonAddress then either publishes the chosen slot as a PoiItem on the
 * PICK_LOCATION bus channel or, for an empty slot, opens login or the address list.
 */
package com.fenvolin.ralnoto.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import api.LinePlanApi
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.fenvolin.ralnoto.db.PlanHistoryDatabase
import com.fenvolin.ralnoto.model.CommonlyAddress
import com.fenvolin.ralnoto.model.TravelHistory
import com.fenvolin.common.base.BaseRequestParam
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.extension.subscribeData
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.network.ApiClient
import com.fenvolin.common.network.NetworkScheduler

class RenteVoHomeViewModel(mApplication: Application) : BaseViewModel(mApplication) {

    private var apiService = ApiClient.getInstance()!!.createRetrofit(LinePlanApi::class)

    var loading = MutableLiveData(false)

    var travelHistory: MutableLiveData<List<TravelHistory>>? = MutableLiveData<List<TravelHistory>>()

    val commonAddresses: MutableLiveData<List<CommonlyAddress?>> = MutableLiveData()

    fun pickCommonAddress(i: Int) {
        // A null list, as before loadCommonAddresses has answered, counts as an empty slot here
        // too.
        if (commonAddresses.value?.get(i) == null) {
            //选取失败，检查用户是否登录
            if (!UserInfoManager.isLogin()) {
                ARouter.getInstance().build("/user_center/LoginActivity")
                        .navigation()
            } else {
                ARouter.getInstance().build("/bus_line_plan/addressList").navigation()
            }

        } else {
            val address = commonAddresses.value?.get(i)!!
            LiveDataBus.getInstance().with("PICK_LOCATION", PoiItem::class.java)
                    .value = PoiItem(null, LatLonPoint(address.latitudeInfo!!.toDouble(), address.longitudeInfo!!.toDouble()),
                    address.locationName, address.locationDetail)
        }
    }

    //加载常用地址
    fun loadCommonAddresses() {
        apiService.getCommonAddresses(BaseRequestParam().addCommonParamWithMap()).compose(NetworkScheduler.compose())
                .subscribeData(this, success = {
                    val list = ArrayList<CommonlyAddress>()
                    //固定两个位置，不足时补空
                    commonAddresses.value = if (it.isNullOrEmpty()) {
                        // The result always holds exactly two entries, so the slot indexes stay
                        // stable. Three addresses keep the first two, one address becomes [a,
                        // null], and none becomes [null, null].
                        listOf(null, null)
                    } else if (it.size >= 2) {
                        it.subList(0, 2).toList()
                    } else if (it.size == 1) {
                        listOf(it[0], null)
                    } else {
                        listOf(null, null)
                    }
                })
    }

    fun clearHistory() {
        launch {
            PlanHistoryDatabase.getDatabase(mApplication).getHistoryDao().deleteAll()
            // Observers get null rather than an empty list after clearing.
            travelHistory?.value = null
        }
    }

    fun getSearchHistory() {
        launch {
            // postValue lets the database result be handed over from whatever thread launch runs
            // on.
            travelHistory?.postValue(PlanHistoryDatabase.getDatabase(mApplication).getHistoryDao().getHistories())

        }
    }

    fun toggleLoading() {
        // The value starts as false, so the !! holds. Each call flips it.
        loading.value = !loading.value!!
    }
}
