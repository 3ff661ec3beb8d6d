package com.fenvolin.usercenter.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import api.UserApiService
import com.fenvolin.common.base.BaseRequestParam
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.constants.AppConfig
import com.fenvolin.common.extension.subscribeData
import com.fenvolin.common.network.ApiClient
import com.fenvolin.common.network.NetworkScheduler
import com.fenvolin.common.utils.AES
import com.fenvolin.common.utils.ToastUtil

/**
 * Change of the bound phone (UpdateBindPhoneActivity): send a code (sendVerifyCode), check the
 * code of the current phone (checkOldPhone, result in oldPhoneCheckResult), then bind the new
 * phone (rebindPhone, result in rebindResult). sendCodeResult tells whether a code was sent.
 */
class RebindPhoneViewModel(mApplication: Application) : BaseViewModel(mApplication) {

    private val apiService: UserApiService =
        ApiClient.instance!!.createRetrofit(UserApiService::class)

    private val oldPhoneChecked = MutableLiveData<Boolean>()
    private val codeSent = MutableLiveData<Boolean>()
    private val rebound = MutableLiveData<Boolean>()

    fun oldPhoneCheckResult(): MutableLiveData<Boolean> = oldPhoneChecked

    fun sendCodeResult(): MutableLiveData<Boolean> = codeSent

    fun rebindResult(): MutableLiveData<Boolean> = rebound

    /** Sends a verify code to phone. */
    fun sendVerifyCode(phone: String) {
        val params = mutableMapOf<String, Any>(
            "loginName" to AES.encryptToAESSafe(phone),
            "mobile" to AES.encryptToAESSafe(phone),
            "verifyFlag" to (if (AppConfig.IS_DEBUG) "0" else "1")
        )
        apiService.sendVerifyCode(BaseRequestParam().addCommonParamWithMap(params))
            .compose(NetworkScheduler.compose())
            .subscribeData(this, { codeSent.value = true }, { _, msg ->
                codeSent.value = false
                ToastUtil.showShort(msg)
            })
    }

    /** Checks the code sent to the current phone. */
    fun checkOldPhone(phone: String, verifyCode: String) {
        val params = mutableMapOf<String, Any>(
            "loginName" to AES.encryptToAESSafe(phone),
            "verifyCode" to verifyCode
        )
        apiService.checkOldMobile(BaseRequestParam().addCommonParamWithMap(params))
            .compose(NetworkScheduler.compose())
            .subscribeData(this, {
                val canRebind = it?.canRebind == true
                if (!canRebind) ToastUtil.showShort("验证码错误")
                oldPhoneChecked.value = canRebind
            }, { _, msg ->
                oldPhoneChecked.value = false
                ToastUtil.showShort(msg)
            })
    }

    /** Binds newPhone to the account of loginName, with the code sent to newPhone. */
    fun rebindPhone(loginName: String, newPhone: String, verifyCode: String) {
        val params = mutableMapOf<String, Any>(
            "loginName" to AES.encryptToAESSafe(loginName),
            "mobile" to AES.encryptToAESSafe(newPhone),
            "verifyCode" to verifyCode
        )
        apiService.rebindMobile(BaseRequestParam().addCommonParamWithMap(params))
            .compose(NetworkScheduler.compose())
            .subscribeData(this, {
                val bound = it?.bindRes == true
                ToastUtil.showShort(if (bound) "换绑成功，请重新登录" else "换绑失败")
                rebound.value = bound
            }, { _, msg ->
                rebound.value = false
                ToastUtil.showShort(msg)
            })
    }
}
