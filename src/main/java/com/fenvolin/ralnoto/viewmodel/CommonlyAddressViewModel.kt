package com.fenvolin.ralnoto.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.fenvolin.ralnoto.model.CommonlyAddress
import com.fenvolin.common.base.BaseRequestParam
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.constants.AppConfig
import com.fenvolin.common.extension.subscribeData
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.network.ApiClient
import com.fenvolin.common.network.NetworkScheduler
import com.fenvolin.common.utils.CacheDataUtil
import com.fenvolin.common.utils.ToastUtil

import api.LinePlanApi

/**
 * Holds the commonly used address list and the address last deleted or re-pinned, both exposed as
 * LiveData for observers.
 */
class CommonlyAddressViewModel(mApplication: Application) : BaseViewModel(mApplication) {
    val addressList = MutableLiveData<List<CommonlyAddress>>()
    val pickedAddress = MutableLiveData<CommonlyAddress>()
    var api: LinePlanApi
    init {
        api = ApiClient.getInstance()!!.createRetrofit(LinePlanApi::class)
    }

    // Fills in the app, device and login fields that every request carries.
    fun fillCommonParams(commonlyAddress: CommonlyAddress) {
        commonlyAddress.xiaomaAppId = AppConfig.XIAOMA_APP_ID
        commonlyAddress.appKey = AppConfig.XIAOMA_APP_ID
        commonlyAddress.timeRequest = System.currentTimeMillis()
        commonlyAddress.versionName = AppConfig. VERSION_NAME
        commonlyAddress.versionCode = AppConfig.VERSION_CODE.toString()
        commonlyAddress.phoneVersion = CacheDataUtil.getPhoneVersion()
        commonlyAddress.phoneModel = CacheDataUtil.getPhoneModel()
        commonlyAddress.phoneManufacturer = CacheDataUtil.getPhoneManufacturer()
        commonlyAddress.deviceType = 1
        // Login fields are set only when logged in; otherwise any values already on the object
        // stay as they were.
        if (UserInfoManager.isLogin()) {
            val loginInfo = UserInfoManager.loginInfo
            commonlyAddress.loginAccountId =
                loginInfo?.loginAccount?.loginAccountId
            commonlyAddress.loginToken = loginInfo?.loginToken
            commonlyAddress.loginName = loginInfo?.loginAccount?.loginName
        }
        val pushToken = CacheDataUtil.getPushToken()
        // A missing cached push token is sent as an empty string, never null.
        commonlyAddress.pushToken = pushToken ?: ""
        commonlyAddress.deviceId = CacheDataUtil.getDeviceID()
    }

    fun deleteAddress(pickAddress: CommonlyAddress) {
        // Fill the shared fields just before sending so the request timestamp is taken at call
        // time.
        fillCommonParams(pickAddress)
        val call = api.deleteCommonlyAddress(pickAddress).compose(NetworkScheduler.compose())
        call.subscribeData(
            this,
            {
                ToastUtil.showShort("已删除常用地址")
                // Null signals a completed deletion to observers of pickedAddress.
                pickedAddress.value = null
            })
    }

    fun loadAddresses() {
        val call = api.getCommonlyAddressList(BaseRequestParam().addCommonParamWithMap())
            .compose(NetworkScheduler.compose())
        // Observers get null both on failure and when the response holds no list.
        call.subscribeData(this,
            { commonlyAddressBaseDataResp: List<CommonlyAddress>? ->
                addressList.value = commonlyAddressBaseDataResp
            }
        ) { code: String, message: String ->
            addressList.value = null
        }
    }

    fun updateTopStatus(address: CommonlyAddress?, topStatus: String) {
        if (address != null) {
            // The status is changed locally before the request and is not reverted if it fails.
            address.topStatus = topStatus
        }
        if (address != null) {
            fillCommonParams(address)
        }
        val call = api.updateCommonlyAddress(address).compose(NetworkScheduler.compose())
        call.subscribeData(this, {
            // Only "1" counts as pinned; any other value gets the unpin message.
            if (topStatus == "1") {
                ToastUtil.showShort("已置顶常用地址")
            } else {
                ToastUtil.showShort("已取消置顶常用地址")
            }
            pickedAddress.value = address
        })
    }
}
