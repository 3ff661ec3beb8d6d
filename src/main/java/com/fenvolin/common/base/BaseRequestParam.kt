/*
 * A serializable base for request parameters that gathers app, device, login and push data. The
 * init block fills the fields once, at construction. addCommonParamWithMap builds a new map each
 * call: it copies the app and device fields, reads the login data, push token and device id again,
 * adds fixed type codes and the city code, and then merges in caller entries.
 */
package com.fenvolin.common.base

import com.fenvolin.common.constants.AppConfig
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.utils.AES
import com.fenvolin.common.utils.CacheDataUtil
import java.io.Serializable

open class BaseRequestParam : Serializable {
    /**
     * 应用ID
     */
    var xiaomaAppId: String

    /**
     * init sets it to the app ID as well.
     */
    var appKey: String? = null

    /**
     * 请求时间 时间戳
     */
    var timeRequest: Long

    /**
     * 版本名称
     */
    var versionName: String

    /**
     * 版本号
     */
    var versionCode: String

    /**
     * 手机系统版本
     */
    var phoneVersion: String

    /**
     * 手机型号
     */
    var phoneModel: String

    /**
     * 手机厂商
     */
    var phoneManufacturer: String

    /**
     * 设备类型 1为android
     */
    var deviceType: Int


    /**
     * 用户ID
     */
    var loginAccountId: String? = null

    /**
     * 登录token
     */
    var loginToken: String? = null

    /**
     * 登录账号
     */
    var loginName: String? = null

    /**
     * 消息推送通道Token
     */
    var pushToken: String? = null


    /**
     * 渠道Id
     */
    var channelId: Int? = null

    /**
     * 渠道名字
     */
    var channelName: String? = null


    var deviceId: String? = null

    init {
        xiaomaAppId = AppConfig.XIAOMA_APP_ID
        appKey = AppConfig.XIAOMA_APP_ID
        // Milliseconds at construction; every map built from this object reuses this same time.
        timeRequest = System.currentTimeMillis()
        versionName = AppConfig.VERSION_NAME
        // Stored as a string so that it goes out as text.
        versionCode = AppConfig.VERSION_CODE.toString()
        phoneVersion = CacheDataUtil.getPhoneVersion()
        phoneModel = CacheDataUtil.getPhoneModel()
        phoneManufacturer = CacheDataUtil.getPhoneManufacturer()
        deviceType = 1
        setCommonParams()
    }

    private fun setCommonParams() {

        // When not logged in, the three login fields stay null.
        if (UserInfoManager.isLogin()) {
            val loginInfo = UserInfoManager.getLoginInfo()
            this.loginAccountId = loginInfo?.loginAccount?.loginAccountId
            this.loginToken = loginInfo?.loginToken
            // The login name is sent AES-encrypted; a missing name becomes an empty string.
            this.loginName = loginInfo?.loginAccount?.loginName?.let { AES.encryptToAESSafe(it) } ?: ""
        }
        this.pushToken = CacheDataUtil.getPushToken() ?: ""
        deviceId = CacheDataUtil.getDeviceID()
    }

    fun addCommonParamWithMap(map: Map<String, Any?>? = null): MutableMap<String, Any> {
        val reqParam = mutableMapOf<String, Any>()
        reqParam["xiaomaAppId"] = xiaomaAppId
        reqParam["appKey"] = appKey!!
        reqParam["timeRequest"] = timeRequest.toString()
        reqParam["versionName"] = versionName
        reqParam["versionCode"] = versionCode
        reqParam["phoneVersion"] = phoneVersion
        reqParam["phoneModel"] = phoneModel
        reqParam["phoneManufacturer"] = phoneManufacturer
        reqParam["deviceType"] = deviceType.toString()
        // Login values are read again here rather than taken from the fields, so they reflect the
        // login state at the time of the call.
        if (UserInfoManager.isLogin()) {
            val loginInfo = UserInfoManager.getLoginInfo()
            reqParam["loginAccountId"] = loginInfo?.loginAccount?.loginAccountId
                    ?: ""
            reqParam["loginToken"] = loginInfo?.loginToken ?: ""
            reqParam["loginName"] = loginInfo?.loginAccount?.loginName?.let { AES.encryptToAESSafe(it) }
                    ?: ""
        }
        reqParam["pushToken"] = CacheDataUtil.getPushToken() ?: ""

        // appType and codeType go in as integers while most other common values are strings.
        reqParam["appType"] = 3
        reqParam["codeType"] = 1
        reqParam["cityCode"] = AppConfig.CITY_CODE
        reqParam["deviceId"] = CacheDataUtil.getDeviceID() ?: ""
        // Caller entries are applied last, so a matching key overrides a common value; for
        // example, "deviceType" to "2" replaces "1".
        map?.run {
            if (map.isNotEmpty()) {
                for (mutableEntry in map) {
                    // A null value cannot go into a request map, so its key is left out.
                    reqParam[mutableEntry.key] = mutableEntry.value ?: continue
                }
            }
        }
        // An absent or empty caller map returns only the common parameters.
        return reqParam
    }
}
