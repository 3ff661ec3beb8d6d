/*
 * Exposes native actions to web pages through a DSBridge JavaScript interface: navigation, closing
 * the page, dialing, host and common request parameters, user identity, and payment. Annotated
 * methods take the page's argument as a JSONObject or, in some methods, a JSON string. Where a
 * CompletionHandler is given, they answer by completing it with a JSON string built from a map.
 * Identity requests pick loggedInUserParams or guestUserParams by UserInfoManager.isLogin() and
 * may first open the login flow, answering from its callbacks. Payments go to ThirdPayManager and
 * report back through sendPaySuccess, sendPayFailed or sendPayCancel.
 */
package app.jsbridge

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.JavascriptInterface

import com.blankj.utilcode.util.DeviceUtils
import com.fenvolin.common.BuildConfig
import com.fenvolin.common.base.BaseApp
import com.fenvolin.common.base.BaseRequestParam
import com.fenvolin.common.constants.AppConfig
import com.fenvolin.common.extension.getString
import com.fenvolin.common.extension.json2map
import com.fenvolin.common.extension.toJson
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.model.LoginInfo
import com.fenvolin.common.utils.LoginHelper
import com.fenvolin.common.utils.SchemeUtils
import com.fenvolin.payment.core.ThirdPayManager

import org.json.JSONException
import org.json.JSONObject

import wendu.dsbridge.CompletionHandler

/**
 * Holds no fields; every method reads app-wide singletons such as BaseApp, UserInfoManager and
 * AppConfig instead.
 */
class JsBridgeApi {

    @JavascriptInterface
    fun navigateTo(obj: Any?) {
        var path = ""
        // Only a JSONObject argument is handled here; a JSON string or null does nothing.
        if (obj is JSONObject) {
            // JSONObject.get throws when "path" is absent, and the cast throws when the value is
            // not a string; both are caught, leaving path empty so the method returns without
            // jumping.
            try {
                path = obj.get("path") as String? ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (TextUtils.isEmpty(path)) {
                return
            }
            SchemeUtils.startCommonJump(path)
        }
    }

    @JavascriptInterface
    fun closeCurrentWeb(obj: Any?) {
        // Finishes whichever activity BaseApp reports as on top, not one tied to this bridge; when
        // none is tracked, nothing happens.
        BaseApp.baseApp?.topActivity?.finish()
    }

    @JavascriptInterface
    fun callPhone(obj: Any?, callback: CompletionHandler<String>?) {
        var phone = ""
        // The number may arrive as a JSONObject field or inside a JSON string parsed by json2map;
        // both branches build the same dial intent.
        if (obj is JSONObject) {
            try {
                phone = obj.get("phone") as String? ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (TextUtils.isEmpty(phone)) {
                return
            }
            // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
            val intent = Intent(Intent.ACTION_DIAL)
            val data: Uri = Uri.parse("tel:$phone")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = data
            BaseApp.baseApp?.topActivity?.startActivity(intent)
        } else if (obj is String) {
            val kvMap = (obj as String).json2map()
            if (kvMap != null) {
                // A missing key, a non-string value or an empty string all end without dialing;
                // for example {"phone":123} becomes null through as? and then empty, so it
                // returns.
                if (kvMap.containsKey("phone")) {
                    phone = kvMap["phone"] as? String ?: ""
                    if (TextUtils.isEmpty(phone)) {
                        return
                    }
                    val intent = Intent(Intent.ACTION_DIAL)
                    val data: Uri = Uri.parse("tel:$phone")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.data = data
                    BaseApp.baseApp?.topActivity?.startActivity(intent)
                }
            }
        }

    }

    @JavascriptInterface
    fun getBaseUrl(param: Any, callback: CompletionHandler<String>?) {
        // Answers with a one-key object holding AppConfig.HOST under "baseUrl"; param is not read.
        val map = HashMap<String, Any>()
        map["baseUrl"] = AppConfig.HOST
        callback?.complete(map.toJson())
    }

    @JavascriptInterface
    fun getBaseParams(param: Any, callback: CompletionHandler<String>?) {
        // Answers with the common parameters BaseRequestParam builds, serialized to JSON; param is
        // not read.
        val map = BaseRequestParam().addCommonParamWithMap()
        callback?.complete(map.toJson())
    }

    /**
     * Logs out before opening login, so the login flow starts from a signed-out state. onFinish
     * answers only when UserInfoManager then reports a signed-in user, and onCancel answers with
     * guest data.
     */
    @JavascriptInterface
    fun cleanCacheToLogin(param: Any, callback: CompletionHandler<String>?) {
        //清除用户信息
        UserInfoManager.logout()
        //弹出登录页面
        LoginHelper.startLogin(object : LoginHelper.OnLoginActionCallback {
            override fun onFinish(isComplete: Boolean, loginResult: LoginInfo?) {
                if (UserInfoManager.isLogin()) {
                    //登录成功
                    callback?.complete(loggedInUserParams().toJson())
                }
            }

            override fun onCancel() {
                callback?.complete(guestUserParams().toJson())
            }
        })
    }

    /**
     * 游客信息
     */
    fun guestUserParams(): Map<String, Any> {
        // Uses the same keys as loggedInUserParams, so the page reads one shape either way. Token,
        // userId, mobile, userName and avatarUrl are blank, while gender, client, appKey,
        // clientType, version and deviceId are filled; todayScore is 0 in both.
        val map: MutableMap<String, Any> = java.util.HashMap()
        map["token"] = ""
        map["userId"] = ""
        map["mobile"] = ""
        map["gender"] = UserInfoManager.getUserGender()
        map["todayScore"] = 0
        map["client"] = "4"
        map["appKey"] = AppConfig.XIAOMA_APP_ID
        map["clientType"] = "1"
        map["version"] = BuildConfig.VERSION_NAME
        map["userName"] = ""
        map["avatarUrl"] = ""
        map["deviceId"] = DeviceUtils.getUniqueDeviceId()
        return map
    }

    /**
     * 登录后用户信息
     */
    fun loggedInUserParams(): Map<String, Any> {
        val map: MutableMap<String, Any> = java.util.HashMap()
        map["token"] = UserInfoManager.getLoginToken()
        map["userId"] = UserInfoManager.getLoginAccountId()
        map["mobile"] = UserInfoManager.getLoginName()
        map["gender"] = UserInfoManager.getUserGender()
        map["todayScore"] = 0
        map["client"] = "4"
        map["appKey"] = AppConfig.XIAOMA_APP_ID
        map["clientType"] = "1"
        map["version"] = BuildConfig.VERSION_NAME
        map["userName"] = UserInfoManager.getNickName()
        map["avatarUrl"] = UserInfoManager.getAvatar()
        map["deviceId"] = DeviceUtils.getUniqueDeviceId()
        return map
    }

    @JavascriptInterface
    fun getUserInfoWithLoginAction(param: Any, callback: CompletionHandler<String>?) {
        // A signed-in user gets data at once; otherwise the login page opens and the answer comes
        // from its callbacks, with guest data on cancel.
        if (UserInfoManager.isLogin()) {
            callback?.complete(loggedInUserParams().toJson())
        } else {
            //弹出登录页面
            LoginHelper.startLogin(object : LoginHelper.OnLoginActionCallback {
                override fun onFinish(isComplete: Boolean, loginResult: LoginInfo?) {
                    if (UserInfoManager.isLogin()) {
                        //登录成功
                        callback?.complete(loggedInUserParams().toJson())
                    }
                }

                override fun onCancel() {
                    callback?.complete(guestUserParams().toJson())
                }
            })
        }
    }

    @JavascriptInterface
    fun getUserInfo(param: Any, callback: CompletionHandler<String>?) {
        if (UserInfoManager.isLogin()) {
            callback?.complete(loggedInUserParams().toJson())
        } else {
            callback?.complete(guestUserParams().toJson())
        }
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun share(obj: Any?, callback: CompletionHandler<String>?) {
        if (obj is JSONObject) {
            if (obj.has("type")) {
                val url = obj.getString("url")
                val title = obj.getString("title")
                val des = obj.getString("des")
            }
        } else if (obj is String) {
            val kvMap = obj.json2map()
            if (kvMap != null) {
                if (kvMap.containsKey("type")) {
                    val url: String? = kvMap.getString("url", "")
                    val title: String? = kvMap.getString("title", "")
                    val des: String? = kvMap.getString("des", "")
                    // 仅读取参数，不调起分享
                }
            }
        }
    }

    @JavascriptInterface
    fun pay(obj: Any?, callback: CompletionHandler<String>?) {
        // A null argument is answered as a failure without reaching ThirdPayManager.
        if (obj == null) {
            sendPayFailed(callback)
            return
        }
        try {
            if (obj is JSONObject) {
                val context: Activity? = BaseApp.baseApp?.topActivity
                // channel must be an integer, so a string such as "1" makes the cast throw and the
                // outer catch answers with failure.
                val channel = obj.get("channel") as Int
                val data: String
                when (channel) {
                    // Channel 1 expects data as a string and fails early without a top activity.
                    // Channel 2 serializes its nested data object with toString(). Any other
                    // channel passes empty data and a possibly null context on.
                    1 -> {
                        data = obj.get("data") as String
                        if (context == null) {
                            sendPayFailed(callback)
                            return
                        }
                    }
                    2 -> {
                        val jsonObject = obj.get("data") as JSONObject
                        data = jsonObject.toString()
                    }
                    else -> {
                        data = ""
                    }
                }
                // The channel is passed as text, for example 2 becomes "2", and each outcome
                // listener answers through the matching send method.
                ThirdPayManager.getInstance().doPay(channel.toString(), data, context) {
                    setPaySuccess {
                        sendPaySuccess(callback)
                    }
                    setPayCancel {
                        sendPayCancel(callback)
                    }
                    setPayError {
                        sendPayFailed(callback)
                    }
                }
            }
        } catch (e: Exception) {
            // Catches missing keys and wrong casts, such as data sent as a string for channel 2,
            // and answers with failure so the page still gets a reply.
            e.printStackTrace()
            sendPayFailed(callback)
        }
    }

    /**
     * Only success uses status "1"; failure and cancel both use "0" and differ only in msg, so a
     * page must read msg to tell them apart.
     */
    fun sendPaySuccess(callback: CompletionHandler<String>?) {
        val resultMap: MutableMap<String, Any> = HashMap()
        resultMap["status"] = "1"
        resultMap["msg"] = "支付成功"
        callback?.complete(resultMap.toJson())
    }

    fun sendPayFailed(callback: CompletionHandler<String>?) {
        val resultMap: MutableMap<String, Any> = HashMap()
        resultMap["status"] = "0"
        resultMap["msg"] = "支付失败"
        callback?.complete(resultMap.toJson())
    }

    fun sendPayCancel(callback: CompletionHandler<String>?) {
        val resultMap: MutableMap<String, Any> = HashMap()
        resultMap["status"] = "0"
        resultMap["msg"] = "支付取消"
        callback?.complete(resultMap.toJson())
    }

}
