/*
 * Runs a card-binding flow against ApiService and reports each outcome through LiveData. Each
 * method builds a parameter map, adds BaseRequestParam's common params, sends the call through
 * NetworkScheduler.compose() and writes the result to its own field. requestSmsCode sets
 * smsCodeResult, verifySmsCode sets verifyResult, bindCard sets bindResult and loadBindCards sets
 * bindCards. A successful verification also reloads the card list. When the SMS or bind calls
 * fail, they post false and show the error message as a toast.
 */
package com.fenvolin.code.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.fenvolin.code.model.BindCardInfo
import com.fenvolin.common.base.BaseRequestParam
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.extension.subscribeData
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.network.ApiClient
import com.fenvolin.common.network.NetworkScheduler
import com.fenvolin.common.utils.AES
import com.fenvolin.common.utils.ToastUtil
import api.ApiService

class BindCardViewModel(
    mApplication: Application
) : BaseViewModel(mApplication) {

    /**
     * The `!!` throws when this view model is constructed if ApiClient.instance is still null, so
     * the client must be set up first.
     */
    private val apiService = ApiClient.instance!!.createRetrofit(ApiService::class.java)

    val bindCards = MutableLiveData<List<BindCardInfo>>()
    val bindResult = MutableLiveData<Boolean>()
    val verifyResult = MutableLiveData<Boolean>()
    val smsCodeResult = LiveDataBus.MutableLiveDataX<Boolean>()

    fun loadBindCards() {
        val params = BaseRequestParam().addCommonParamWithMap()
        val observable = apiService.queryBindCards(params)
            .compose(NetworkScheduler.compose())
        observable.subscribeData(viewModel = this, success = {
            bindCards.value = it
        }, error = { _, errMsg ->
            // On failure the list is cleared without showing a toast
            bindCards.value = emptyList()
        })
    }

    fun requestSmsCode(authType: String) {
        // The code is sent to the logged-in user's login name as the card mobile, not to a number
        // given by the caller.
        val map = mutableMapOf<String, String>(
            "authType" to authType,
            "cardMobile" to UserInfoManager.getLoginName()
        )
        val params = BaseRequestParam().addCommonParamWithMap(map)
        val observable = apiService.sendSmsCode(params)
            .compose(NetworkScheduler.compose())
        observable.subscribeData(viewModel = this, success = {
            smsCodeResult.value = true
        }, error = { _, errMsg ->
            smsCodeResult.value = false
            ToastUtil.showShort(errMsg)
        })
    }


    fun verifySmsCode(outId: String, verifyCode: String) {
        val map = mapOf<String, String>(
            "outId" to outId,
            "verifyCode" to verifyCode,
        )
        val params = BaseRequestParam().addCommonParamWithMap(map)
        val observable = apiService.checkSmsCode(params)
            .compose(NetworkScheduler.compose())
        // After a passed check the card list is requested again, so bindCards observers get a new
        // list shortly after verifyResult becomes true.
        observable.subscribeData(viewModel = this, success = {
            verifyResult.value = true
            loadBindCards()
        }, error = { _, errMsg ->
            verifyResult.value = false
            ToastUtil.showShort(errMsg)
        })
    }

    fun bindCard(outId: String, verifyCode: String) {
        // The identity number and certified name go through AES.encryptToAESSafe before sending,
        // while mobile, outId and verifyCode are sent as plain strings.
        val map = mapOf<String, String>(
            "outId" to outId,
            "idCardNo" to AES.encryptToAESSafe(UserInfoManager.getIdCardNo()),
            "mobile" to UserInfoManager.getLoginName(),
            "name" to AES.encryptToAESSafe(UserInfoManager.getCertName()),
            "verifyCode" to verifyCode
        )
        val params = BaseRequestParam().addCommonParamWithMap(map)
        val observable = apiService.bindCard(params)
            .compose(NetworkScheduler.compose())
        observable.subscribeData(viewModel = this, success = {
            bindResult.value = true
        }, error = { _, errMsg ->
            bindResult.value = false
            ToastUtil.showShort(errMsg)
        })
    }
}
