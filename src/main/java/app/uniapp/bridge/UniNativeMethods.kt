/*
 * Exposes native Android actions to uni-app mini-programs: each method marked UniMethod receives a
 * parameter map and replies through callBack with a method name and a JSON string. User-info
 * replies come from two builders, one filled from UserInfoManager and a guest one with blank
 * identity fields, and the login-driven methods pick between them once LoginHelper finishes or is
 * cancelled. Payment outcomes go back through three notify helpers, all answering under the name
 * "pay". Share, dialog and image-picking requests are forwarded by launching a translucent
 * activity inside a mini-program task, and image picking also waits on a LiveDataBus key, keeping
 * its observer cleanup in the one shared field.
 */
package app.uniapp.bridge

import android.content.Intent
import android.net.Uri

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.DeviceUtils
import com.fenvolin.common.base.BaseApp
import com.fenvolin.common.base.BaseRequestParam
import com.fenvolin.common.constants.AppConfig
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.extension.getString
import com.fenvolin.common.extension.toJson
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.model.LoginInfo
import com.fenvolin.common.utils.LoginHelper
import com.fenvolin.common.utils.SchemeUtils
import com.fenvolin.common.utils.UmengUtils
import com.fenvolin.payment.core.ThirdPayManager
import com.fenvolin.uniapp.INativeMethods
import com.fenvolin.uniapp.UniMethod

import io.dcloud.feature.sdk.DCUniMPSDK

import androidx.lifecycle.Observer

class UniNativeMethods : INativeMethods {
    /**
     * Detaches the pending image observer and clears itself; null when no upload is waiting. It is
     * shared across uploadImage calls so that each new call can drop an earlier observer before
     * adding its own.
     */
    private var removeImageObserver: (() -> Unit)? = null
    /**
     * Opens the dialer with the "phone" value filled in, without placing the call. A null or empty
     * map or a blank phone does nothing, and callBack is never invoked here. With no top activity,
     * nothing starts.
     */
    @UniMethod
    fun callPhone(param: Map<String, Any?>?, callBack: (methodName: String, jsonString: String?) -> Unit) {
        param ?: return
        if (param.isNullOrEmpty()) return
        val phone = param.getString("phone", "")
        if (phone.isBlank()) return
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:" + phone)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.data = data
        BaseApp.baseApp?.topActivity?.startActivity(intent)
    }

    /**
     * Logs out first, then starts login. The logged-in info is sent only if a session exists when
     * onFinish runs, guest info is sent on cancel, and nothing is sent when login finishes without
     * a session.
     */
    @UniMethod
    fun cleanCacheToLogin(
        param: Map<String, Any?>,
        callBack: (
            methodName: String,
            jsonString: String?,
        ) -> Unit,
    ) {
        UserInfoManager.logout()
        LoginHelper.startLogin(object : LoginHelper.OnLoginActionCallback{
            override fun onFinish(s: Boolean, loginInfo: LoginInfo?) {
                if (UserInfoManager.isLogin()){
                    callBack.invoke("cleanCacheToLogin", buildLoggedInUserInfo().toJson())
                }
            }

            override fun onCancel() {
                callBack.invoke("cleanCacheToLogin", buildGuestUserInfo().toJson())
            }
        })
    }

    /**
     * selfUserId falls back to an empty string when the login info or its account is missing. The
     * version and client fields are fixed literals, not read from the installed package, and the
     * key set matches buildGuestUserInfo so the mini-program sees the same keys either way.
     */
    fun buildLoggedInUserInfo(): Map<String, Any> {
        val loginInfo = UserInfoManager.getLoginInfo()
        val selfUserId = loginInfo?.loginAccount?.selfUserId ?: ""
        return mutableMapOf(
            "loginToken" to UserInfoManager.getLoginToken(),
            "loginAccountId" to UserInfoManager.getLoginAccountId(),
            "loginName" to UserInfoManager.getLoginName(),
            "gender" to UserInfoManager.getUserGender(),
            "todayScore" to 0,
            "client" to "4",
            "appKey" to AppConfig.XIAOMA_APP_ID,
            "clientType" to "1",
            "version" to "3.0.7",
            "versionName" to "3.0.7",
            "versionCode" to 307,
            "userName" to UserInfoManager.getNickName(),
            "avatarUrl" to UserInfoManager.getAvatar(),
            "deviceId" to DeviceUtils.getUniqueDeviceId(),
            "selfUserId" to selfUserId,
        )
    }

    /**
     * The request map is ignored; the reply is the common request parameters serialized to JSON.
     */
    @UniMethod
    fun getBaseParams(
        param: Map<String, Any?>,
        callBack: (
            methodName: String,
            jsonString: String?
        ) -> Unit
    ) {
        val baseParams = BaseRequestParam().addCommonParamWithMap()
        callBack.invoke("getBaseParams", baseParams.toJson())
    }

    /**
     * Replies with a single key, for example {"baseUrl": <host>}, and ignores the request map.
     */
    @UniMethod
    fun getBaseUrl(param: Map<String, Any?>, callBack: (methodName: String, jsonString: String?) -> Unit) {
        val data = mutableMapOf("baseUrl" to AppConfig.UNIAPP_HOST)
        callBack.invoke("getBaseUrl", data.toJson())
    }

    /**
     * Chooses the logged-in or guest info from the current session only, never prompting for
     * login.
     */
    @UniMethod
    fun getUserInfo(
        param: Map<String, Any?>,
        callBack: (
            methodName: String,
            jsonString: String?
        ) -> Unit
    ) {
        if (UserInfoManager.isLogin()) {
            callBack.invoke("getUserInfo", buildLoggedInUserInfo().toJson())
        } else {
            callBack.invoke("getUserInfo", buildGuestUserInfo().toJson())
        }
    }

    /**
     * With a session it answers at once; otherwise it follows the same login and reply rules as
     * cleanCacheToLogin, but without logging out first.
     */
    @UniMethod
    fun getUserInfoWithLoginAction(
        param: Map<String, Any?>,
        callBack: (
            methodName: String,
            jsonString: String?,
        ) -> Unit,
    ) {
        if (UserInfoManager.isLogin()) {
            callBack.invoke("getUserInfoWithLoginAction", buildLoggedInUserInfo().toJson())
        } else {
            LoginHelper.startLogin(object : LoginHelper.OnLoginActionCallback{
                override fun onFinish(s: Boolean, loginInfo: LoginInfo?) {
                    if (UserInfoManager.isLogin()){
                        callBack.invoke("getUserInfoWithLoginAction", buildLoggedInUserInfo().toJson())
                    }
                }

                override fun onCancel() {
                    callBack.invoke("getUserInfoWithLoginAction", buildGuestUserInfo().toJson())
                }
            })
        }
    }

    /**
     * Blanks only the identity fields. Gender and device id are still read, so a guest reply
     * carries the real gender and device id.
     */
    fun buildGuestUserInfo(): Map<String, Any> {
        return mutableMapOf(
            "loginToken" to "",
            "loginAccountId" to "",
            "loginName" to "",
            "gender" to UserInfoManager.getUserGender(),
            "todayScore" to 0,
            "client" to "4",
            "appKey" to AppConfig.XIAOMA_APP_ID,
            "clientType" to "1",
            "version" to "3.0.7",
            "versionName" to "3.0.7",
            "versionCode" to 307,
            "userName" to "",
            "avatarUrl" to "",
            "deviceId" to DeviceUtils.getUniqueDeviceId(),
            "selfUserId" to "",
        )
    }


    /**
     * Cancel and failure both report status "0" and differ only in msg, while success reports "1",
     * so the mini-program must read msg to tell a cancel from a failure.
     */
    fun notifyPayCancel(callBack: (methodName: String, jsonString: String?) -> Unit) {
        callBack.invoke("pay", mutableMapOf("msg" to "支付取消", "status" to "0").toJson())
    }

    fun notifyPayFailed(callBack: (methodName: String, jsonString: String?) -> Unit) {
        callBack.invoke("pay", mutableMapOf("msg" to "支付失败", "status" to "0").toJson())
    }

    fun notifyPaySuccess(callBack: (methodName: String, jsonString: String?) -> Unit) {
        callBack.invoke("pay", mutableMapOf("msg" to "支付成功", "status" to "1").toJson())
    }

    /**
     * An event is logged only for a non-empty string. A non-string eventName makes the cast throw;
     * the exception is printed, and the reply still echoes the raw value. For example,
     * {"eventName": ""} logs nothing but still replies {"eventName":""}.
     */
    @UniMethod
    fun mobClickEventSetting(
        param: Map<String, Any?>,
        callBack: (
            methodName: String,
            jsonString: String?
        ) -> Unit
    ) {
        if (param.isEmpty() || param["eventName"] == null) return
        try {
            val eventName = param["eventName"] as String
            if (eventName.isNotEmpty()) {
                UmengUtils.onEvent(eventName)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val data = mutableMapOf("eventName" to param["eventName"])
        callBack.invoke("mobClickEventSetting", data.toJson())
    }

    /**
     * For any non-empty path it replies {"result":false} before starting the jump. An empty map or
     * an empty path sends no reply. callBack may be null.
     */
    @UniMethod
    fun navigateTo(param: Map<String, Any?>, callBack: ((methodName: String, jsonString: String?) -> Unit)?) {
        if (param.isEmpty()) return
        val path = param["path"] as String
        if (path.isNotEmpty()) {
            callBack?.invoke("navigateTo", "{\"result\":false}")
            SchemeUtils.startCommonJump(path)
        }
    }

    /**
     * An empty map is reported as a failure at once. "channel" must arrive as an Int.
     */
    @UniMethod
    fun pay(param: Map<String, Any?>, callBack: (methodName: String, jsonString: String?) -> Unit) {
        if (param.isEmpty()) {
            notifyPayFailed(callBack)
            return
        }
        try {
            val activity = (BaseApp.baseApp?.topActivity)
            val payChannel = param["channel"] as Int
            var payData = ""
            // Channel 1 takes the order as a string and needs a foreground activity; channel 2 takes a JSON object.
            when (payChannel) {
                1 -> {
                    payData = param["data"] as String
                    if (activity == null) {
                        notifyPayFailed(callBack)
                        return
                    }
                }
                2 -> {
                    // The JSONObject's inner map is serialized again, so the pay manager receives
                    // a plain JSON string. Any channel other than 1 or 2 keeps payData empty.
                    payData = (param["data"] as JSONObject).innerMap.toJson()
                }
            }
            // The channel is passed in string form, so 2 becomes "2". Each outcome handler maps to
            // one notify helper.
            ThirdPayManager.getInstance().doPay(payChannel.toString(), payData, activity, {
                setPaySuccess {
                    notifyPaySuccess(callBack)
                }
                setPayCancel {
                    notifyPayCancel(callBack)
                }
                setPayError {
                    notifyPayFailed(callBack)
                }
            })
        } catch (e: Exception) {
            // Errors such as a "channel" sent as a string are only printed here, so in that case
            // no pay reply is sent.
            e.printStackTrace()
        }
    }

    /**
     * Request entries are copied over functionName "share", so a request key named functionName
     * replaces it. The merged map travels as the JSON extra "data", the target app id comes from
     * "uniAppId" with a default, and callBack is never invoked.
     */
    @UniMethod
    fun share(param: Map<String, Any?>?, callBack: (methodName: String, jsonString: String?) -> Unit) {
        if (param.isNullOrEmpty()) return
        val intent = Intent()
        val data = mutableMapOf<String, Any?>("functionName" to "share")
        if (!param.isNullOrEmpty()) {
            for (entry in param.entries) {
                data[entry.key] = entry.value
            }
        }
        intent.setClassName(BaseApp.appContext, "com.fenvolin.common.activity.TranslucentActivity")
        intent.putExtra("data", data.toJson())

        val appId = data.getString("uniAppId", "__UNI__F0FA460")
        DCUniMPSDK.getInstance().startActivityForUniMPTask(appId, intent)
    }

    /**
     * Uses the same forwarding as share, with functionName set to "showNavDialog".
     */
    @UniMethod
    fun showNavDialog(param: Map<String, Any?>?, callBack: (methodName: String, jsonString: String?) -> Unit) {
        if (param.isNullOrEmpty()) return
        val data = mutableMapOf<String, Any?>("functionName" to "showNavDialog")
        if (!param.isNullOrEmpty()) {
            for (entry in param.entries) {
                data[entry.key] = entry.value
            }
        }
        val intent = Intent()
        intent.setClassName(BaseApp.appContext, "com.fenvolin.common.activity.TranslucentActivity")
        intent.putExtra("data", data.toJson())
        val appId = data.getString("uniAppId", "__UNI__F0FA460")
        DCUniMPSDK.getInstance().startActivityForUniMPTask(appId, intent)
    }

    /**
     * The request map is ignored. Because data holds only functionName, the app id lookup below
     * always falls back to the default.
     */
    @UniMethod
    fun uploadImage(param: Map<String, Any?>?, callBack: (methodName: String, jsonString: String?) -> Unit) {
        val intent = Intent()
        val data = mutableMapOf("functionName" to "showSelectDialog")
        intent.setClassName(BaseApp.appContext, "com.fenvolin.common.activity.TranslucentActivity")
        intent.putExtra("data", data.toJson())
        val appId = data.getString("uniAppId", "__UNI__F0FA460")
        DCUniMPSDK.getInstance().startActivityForUniMPTask(appId, intent)

        // The selected image path arrives through the bus; the key is cleared after delivery.
        removeImageObserver?.invoke()
        // observeForever has no lifecycle owner, so the observer stays registered until it fires
        // or until the next uploadImage detaches it.
        val liveData = LiveDataBus.getInstance().with("image_file", String::class.java)
        // Detaches itself before replying, so each upload request answers at most once, then drops
        // the bus key.
        val observer = Observer<String> {
            removeImageObserver?.invoke()
            callBack.invoke("uploadImage", it)
            LiveDataBus.getInstance().remove("image_file")
        }
        // Captures this call's liveData and observer, and nulls the field so that a second invoke
        // does nothing.
        removeImageObserver = {
            liveData.removeObserver(observer)
            removeImageObserver = null
        }
        // Registered only after the remover is set, because LiveData hands an already-held value
        // to a new observer right away, and that delivery must still be able to detach it.
        liveData.observeForever(observer)
    }
}
