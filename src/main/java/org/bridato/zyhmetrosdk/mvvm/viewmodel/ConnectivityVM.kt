/*
 * Runs the account flows of login, registration and service closing, each through BaseVM.request
 * against ConnectivityModel, and publishes each result to its own LiveData. Login chains a second
 * request for agreement URLs. Only after those URLs are stored does it replace the UserManager
 * user and set mLoginState.
 */
package org.bridato.zyhmetrosdk.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import org.bridato.zyhmetrosdk.app.AppConstants
import org.bridato.zyhmetrosdk.bean.UserInfo
import org.bridato.zyhmetrosdk.mvvm.model.ConnectivityModel
import org.bridato.zyhmetrosdk.utils.UserManager

class ConnectivityVM : BaseVM() {
    private val mModel = ConnectivityModel()

    val mLoginState = MutableLiveData<Int?>()

    val mRegisterState = MutableLiveData<Int?>()

    val mCloseStatus = MutableLiveData<Int>()

    /**
     * Second login step: on success it stores the three URLs, replaces the user with info (null
     * for an unregistered account) and publishes status; on failure it publishes null.
     */
    private fun getAgreementUrl(info: UserInfo?, status: Int) {
        request({
            mModel.getAgreementUrl()
        }, {
            AppConstants.AGREEMENT_URL.apply {
                seedAgreementUrl = it.seedAgreementUrl
                serviceAgreementUrl = it.serviceAgreementUrl
                userAgreementUrl = it.userAgreementUrl
            }

            UserManager.clearUserData()
            UserManager.userInfo = info
            mLoginState.value = status

        }, { code, msg ->
            showToast(code, msg)
            mLoginState.value = null
        })
    }

    /**
     * 线上账号服务注销
     */
    fun closeService() {
        request({
            mModel.closeService()
        }, {
            mCloseStatus.value = 0
        }, { code, msg ->
            when (code) {
                // These two codes become the close status for observers instead of a toast.
                AppConstants.ERROR_CODE_RELEASE_ALL_PAY_METHOD, AppConstants.ERROR_CODE_NOT_FINISHED_JOURNEY -> mCloseStatus.value = code
                else -> {
                    showToast(code, msg)
                }
            }
        })
    }

    /**
     * 线上账号登录
     */
    fun login() {
        request({
            mModel.login()
        }, {
            getAgreementUrl(it, 0)
        }, { code, msg ->
            if (code == AppConstants.ERROR_CODE_UNREGISTER) {
                // 1200 时仍获取协议地址，不带用户信息
                getAgreementUrl(null, code)
            } else {
                showToast(code, msg)
                mLoginState.value = null
            }
        })
    }

    /**
     * 线上账号注册
     */
    fun register() {
        request({
            mModel.register()
        }, {
            // Unlike login, registration stores the user directly without fetching agreement URLs.
            UserManager.clearUserData()
            UserManager.userInfo = it
            mRegisterState.value = 0
        }, { code, msg ->
            showToast(code, msg)
            // null tells observers that registration failed.
            mRegisterState.value = null
        })
    }

}
