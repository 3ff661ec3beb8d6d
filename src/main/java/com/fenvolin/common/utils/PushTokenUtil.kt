/*
 * Binds and unbinds this device's push token with the server through an ICommonApi service created
 * when the instance is built. Both requests wrap their parameters with BaseRequestParam's common
 * parameters and subscribe through NetworkScheduler; their error and completion handlers do
 * nothing. getJPushToken supplies a token, preferring the JPush registration ID over the cached
 * one.
 */
package com.fenvolin.common.utils

import android.text.TextUtils
import androidx.collection.ArrayMap
import cn.jpush.android.api.JPushInterface
import com.google.gson.Gson
import com.fenvolin.common.api.ICommonApi
import com.fenvolin.common.base.BaseApp
import com.fenvolin.common.base.BaseRequestParam
import com.fenvolin.common.extension.d
import com.fenvolin.common.network.ApiClient
import com.fenvolin.common.network.ApiResponse
import com.fenvolin.common.network.NetworkScheduler
import io.reactivex.rxjava3.observers.DisposableObserver

class PushTokenUtil {
    /**
     * Needs ApiClient.instance to exist when this class is constructed, or the !! throws.
     */
    private val mApi: ICommonApi = ApiClient.instance!!.createRetrofit(
        ICommonApi::class.java
    )

    private fun uploadToken(pushToken: String, bindDeviceOnly: Boolean) {
        val params = ArrayMap<String, String>()
        params["pushToken"] = pushToken
        // The same token goes under both keys.
        params["thirdPushToken"] = pushToken

        val map = BaseRequestParam()
            .addCommonParamWithMap(params)
        d("map = ${Gson().toJson(map)}")
        mApi.bindUserToken(map)
            .compose(NetworkScheduler.compose())
            .subscribe(object : DisposableObserver<ApiResponse<Boolean>>() {
                override fun onNext(responseEntity: ApiResponse<Boolean>) {
                    // Any response sets the flag when bindDeviceOnly is true, whatever its body
                    // holds; uploadTokenWithLogin passes false, so that path never sets it.
                    if (bindDeviceOnly) {
                        CacheDataUtil.setPushTokenBindedToDevice(true)
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    fun getJPushToken(): String {
        val registrationID = JPushInterface.getRegistrationID(BaseApp.appContext)
        // A null or empty registration ID falls back to the token stored by CacheDataUtil.
        return if (TextUtils.isEmpty(registrationID)) {
            CacheDataUtil.getPushToken()
        } else registrationID
    }

    fun uploadTokenWithLogin(pushToken: String) {
        uploadToken(pushToken, false)
    }

    fun unBindUserToken() {
        // Unbinding sends only the common parameters, with no token.
        val params = ArrayMap<String, String>()
        val map = BaseRequestParam()
            .addCommonParamWithMap(params)
        d("map = ${Gson().toJson(map)}")
        mApi.unbindUserToken(map)
            .compose(NetworkScheduler.compose())
            .subscribe(object : DisposableObserver<ApiResponse<Boolean>>() {
                override fun onNext(t: ApiResponse<Boolean>) {
                    d("unBindUserToken onNext $t")
                }
                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                }

            })
    }
}
