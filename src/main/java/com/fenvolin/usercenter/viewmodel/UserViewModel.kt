/*
 * Drives the user-center screens: each method builds a parameter map, merges it into the common
 * request parameters, sends it through the Retrofit UserApiService on the shared network
 * scheduler, and reports the outcome through one of the LiveData fields that observers watch.
 * Phone numbers and identity data are AES-encrypted before sending. Both third-party sign-ins end
 * in loginWithAuthCode. Alipay first fetches an auth string from the server and runs the SDK on a
 * worker thread, while WeChat sends an SDK request and waits for a local broadcast carrying the
 * code. Successful logins are stored through UserInfoManager before the matching LiveData is set.
 */
package com.fenvolin.usercenter.viewmodel

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import api.UserApiService
import cn.jpush.android.api.JPushInterface
import com.alipay.sdk.app.AuthTask
import com.blankj.utilcode.util.DeviceUtils
import com.fenvolin.common.base.BaseActivity
import com.fenvolin.common.base.BaseApp
import com.fenvolin.common.base.BaseRequestParam
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.constants.AppConfig
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.extension.d
import com.fenvolin.common.extension.subscribeData
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.model.LoginInfo
import com.fenvolin.common.network.ApiClient
import com.fenvolin.common.network.NetworkScheduler
import com.fenvolin.common.utils.AES
import com.fenvolin.common.utils.ToastUtil
import com.fenvolin.payment.core.WeChatPay
import com.fenvolin.usercenter.model.ThirdAuthInfo
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.io.File
import java.lang.ref.WeakReference
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Holds one LiveData per operation. Failure paths write false or null, so observers can tell a
 * finished call from a successful one.
 */
class UserViewModel(mApplication: Application) : BaseViewModel(mApplication) {

    val sendCodeResult = MutableLiveData<Boolean>()
    /**
     * Shared by loginWithVerifyCode and bindPhoneWithVerifyCode, so an observer cannot tell which
     * call produced a value; null means failure.
     */
    val loginResult = MutableLiveData<LoginInfo?>()
    val profileUpdateResult = MutableLiveData<Boolean>()
    /**
     * Failure writes null here, so observers must handle null despite the declared element type.
     */
    val avatarUrlResult = MutableLiveData<String>()
    val identityResult = MutableLiveData<Boolean>()

    val certSubmitResult = MutableLiveData<Boolean>()

    val certValidateResult = MutableLiveData<Boolean>()
    /**
     * Set to null when the third-party login request fails.
     */
    val thirdAuthInfoResult = MutableLiveData<ThirdAuthInfo>()

    /**
     * Written with postValue, so it can be updated from any thread.
     */
    val bindResult = MutableLiveData<Boolean>()
    /**
     * The non-null assertion throws during construction if ApiClient has no instance yet.
     */
    private val apiService: UserApiService =
        ApiClient.instance!!.createRetrofit(UserApiService::class)
    /**
     * Sent by sendVerifyCode, loginWithVerifyCode and bindPhoneWithVerifyCode: "0" in debug
     * builds, "1" otherwise.
     */
    val verifyFlag: String = (if (AppConfig.IS_DEBUG) "0" else "1")

    /**
     * Fetches an Alipay auth string from the server, runs the Alipay SDK with it off the main
     * thread, and on success hands the extracted code to loginWithAuthCode with channel type 1.
     */
    fun requestAlipayAuth(activity: BaseActivity) {
        val map = mutableMapOf<String, String>()
        map["deviceId"] = DeviceUtils.getUniqueDeviceId()
        apiService.getAlipayAuthInfo(BaseRequestParam().addCommonParamWithMap(map))
            .compose(NetworkScheduler.compose())
            .subscribeData(this, {
                // The weak reference is checked only once, when the worker thread starts.
                val weakReference = WeakReference(activity)
                // authV2 waits for the user to finish in Alipay, so it runs on a new thread
                // instead of the subscriber callback.
                Thread(Runnable {
                    if (weakReference.get() == null) {
                        return@Runnable
                    }
                    val authTask = AuthTask(activity)
                    val result = authTask.authV2(it, false)
                    val resultStatus = result["resultStatus"]
                    val resultInfo = result["result"]

                    // Only status "9000" moves on to parsing the result. Any other status just
                    // closes the loading dialog.
                    if (resultStatus == "9000") {
                        //请求成功
                        val success = resultInfo!!.split("&".toRegex())
                            .toTypedArray()[1].substring(12)
                        if (TextUtils.equals(success, "200")) {
                            val authCode = resultInfo.split("&".toRegex())
                                .toTypedArray()[3].substring(10)
                            val userId = resultInfo.split("&".toRegex())
                                .toTypedArray()[6].substring(8)
                            loginWithAuthCode(authCode, userId, 1)
                        } else {
                            // Dialogs must be touched on the main thread, so the dismissal is
                            // posted there through the activity.
                            weakReference.get()!!.runOnUiThread {
                                activity.dismissLoadingDialog()
                            }
                        }
                    } else {
                        weakReference.get()!!.runOnUiThread {
                            activity.dismissLoadingDialog()
                        }
                    }
                }).start()
            }, { _, _ -> ToastUtil.showShort("支付宝登录失败") })
    }

    // 判断是否安装支付宝
    fun isAlipayInstalled(context: Context): Boolean {
        // Checks whether any installed activity can handle an alipays: URI.
        val uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val componentName = intent.resolveActivity(context.packageManager)
        return componentName != null
    }

    //验证码登录流程：第一步  发送验证码
    @Throws(Exception::class)
    fun sendVerifyCode(phone: String) {
        // loginName and mobile carry the same encrypted phone number.
        val params = mutableMapOf<String, String>()
        params.put("loginName", AES.encryptToAESSafe(phone))
        params.put("mobile", AES.encryptToAESSafe(phone))
        params.put("verifyFlag", verifyFlag)
        val post = apiService.sendVerifyCode(BaseRequestParam().addCommonParamWithMap(params))
            .compose(NetworkScheduler.compose())
        post.subscribeData(this, {
            // Any successful response counts as sent; the payload is ignored.
            sendCodeResult.value = true
        }, { _, msg ->
            sendCodeResult.value = false
            ToastUtil.showShort(msg)
        })
    }

    //第二步  验证码登录
    fun loginWithVerifyCode(phone: String, verificationCode: String) {
        val params = mutableMapOf<String, Any>()
        params.put("loginName", AES.encryptToAESSafe(phone))
        params.put("verifyCode", verificationCode)
        params.put("pushToken", JPushInterface.getRegistrationID(BaseApp.appContext))
        params.put("clientType", 1)
        params.put("verifyFlag", verifyFlag)

        apiService.login(
            BaseRequestParam().addCommonParamWithMap(params)
        )
            .compose(NetworkScheduler.compose())
            .subscribeData(this, {
                // The user is stored before loginResult changes, so observers that read
                // UserInfoManager see the new login.
                UserInfoManager.login(it)
                loginResult.value = it
            }, { _, msg ->
                loginResult.value = null
                ToastUtil.showShort(msg)
            })
    }

    /**
     * Any successful response posts true, whatever the payload holds.
     */
    fun queryBindStatus() {
        apiService.queryBindStatus(BaseRequestParam().addCommonParamWithMap())
            .compose(NetworkScheduler.compose())
            .subscribeData(this, { bindResult.postValue(true) }, { _, msg ->
                bindResult.postValue(false)
                ToastUtil.showShort(msg)
            })
    }

    /**
     * Exchanges a third-party auth code for login data. channelType is 1 from requestAlipayAuth
     * and 2 from loginWithWeChat.
     */
    fun loginWithAuthCode(authCode: String, userId: String, channelType: Int) {
        val params = mutableMapOf<String, String>()
        params.put("authCode", authCode)
        params.put("channelType", channelType.toString())
        params.put("deviceId", DeviceUtils.getUniqueDeviceId())

        apiService.thirdPartyLogin(
            BaseRequestParam().addCommonParamWithMap(params)
        ).compose(NetworkScheduler.compose())
            .subscribeData(this, {
                val tmpEntity = ThirdAuthInfo()
                tmpEntity.loginInfo = it
                // Takes userId from the first entry of thirdUserList. It becomes null if the
                // payload, the list or its first entry is missing.
                val userId = it?.let { loginInfo ->
                    loginInfo.thirdUserList?.let { list ->
                        list.getOrNull(0)
                    }
                }?.userId
                tmpEntity.userId = userId
                tmpEntity.channelType = channelType
                // Published whether or not the phone is bound, so the screen can decide what comes
                // next from the contained loginInfo.
                thirdAuthInfoResult.value = tmpEntity
                val status = it?.status
                // Only status 1 posts to the bus. For example, status 0 or a missing status
                // publishes nothing beyond thirdAuthInfoResult.
                val isBindPhoneSuccess = null != status && status == 1
                if (isBindPhoneSuccess) {
                    //手机号已绑定并且登录成功
                    LiveDataBus.instance
                        .with("BIND_PHONE_SUCCESS", LoginInfo::class.java).postValue(it)
                }
            }, { _, _ ->
                thirdAuthInfoResult.value = null
            })
    }

    /**
     * Uses the same login endpoint as loginWithVerifyCode, adding userId and channelType, so a
     * third-party account is completed with a phone number. Results arrive in loginResult.
     */
    fun bindPhoneWithVerifyCode(
        phone: String,
        verificationCode: String,
        userId: String,
        channelType: String
    ) {
        val params = mutableMapOf<String, Any>()
        params.put("loginName", AES.encryptToAESSafe(phone))
        params.put("verifyCode", verificationCode)
        params.put("pushToken", JPushInterface.getRegistrationID(BaseApp.appContext))
        params.put("clientType", 1)
        params.put("verifyFlag", verifyFlag)
        params.put("userId", userId)
        params.put("channelType", channelType)

        apiService.login(
            BaseRequestParam().addCommonParamWithMap(params)
        )
            .compose(NetworkScheduler.compose())
            .subscribeData(this, {

                UserInfoManager.login(it)
                loginResult.value = it
            }, { _, msg ->
                loginResult.value = null
                ToastUtil.showShort(msg)
            })
    }

    // 实名认证流程：第一步  验证信息
    fun validateIdentity(certName: String, certNo: String) {
        val params = mutableMapOf<String, String>()
        params["certName"] = AES.encryptToAESSafe(certName)
        params["certNo"] = AES.encryptToAESSafe(certNo)
        params["certType"] = "ID" // 证件类型：身份证
        params["bizType"] = "1" // 实名认证类型
        params["terminalType"] = "8" // 终端类型

        apiService.validateCertification(BaseRequestParam().addCommonParamWithMap(params))
            .compose(NetworkScheduler.compose())
            .subscribeData(this, {
                certValidateResult.value = true
                // Called only after the server accepts the validation.
                UserInfoManager.userCertifyValidateAes()
            }, { _, msg ->
                certValidateResult.value = false
                ToastUtil.showShort(msg)
            })
    }

    //更新个人信息
    fun updateProfile(avatar: String?, gender: Int, nickName: String?, signature: String?) {
        val params = mutableMapOf<String, Any>()
        avatar?.let { params.put("avatar", it) }
        nickName?.let { params.put("nickName", it) }
        params.put("gender", gender)
        signature?.let { params.put("signature", it) }

        apiService.updateUserInfo(BaseRequestParam().addCommonParamWithMap(params))
            .compose(NetworkScheduler.compose())
            .subscribeData(this, { profileUpdateResult.postValue(it ?: false) }, { _, msg ->
                profileUpdateResult.postValue(false)
                ToastUtil.showShort(msg)
            })
    }

    /**
     * Sends the avatar file as a multipart upload together with account, app and version fields.
     * Of these, only loginName is encrypted.
     */
    fun uploadAvatar(loginAccountId: String, loginName: String, file: File) {
        val loginAccountIdPart = MultipartBody.Part.createFormData("loginAccountId", loginAccountId)
        val loginNamePart = MultipartBody.Part.createFormData(
            "loginName",
            AES.encryptToAESSafe(loginName)
        )
        val appIdPart = MultipartBody.Part.createFormData("xiaomaAppId", AppConfig.XIAOMA_APP_ID)
        val versionCodePart =
            MultipartBody.Part.createFormData("versionCode", AppConfig.VERSION_CODE.toString())
        val nickNamePart = MultipartBody.Part.createFormData(
            "nikeNamePart",
            UserInfoManager.getNickName()
        )

        // The file is always labeled image/png, whatever its real format.
        val photoBody = RequestBody.create("image/png".toMediaTypeOrNull(), file)
        val filePart =
            MultipartBody.Part.createFormData("imageFile", file.name, photoBody)

        apiService.uploadAvatar(
            loginNamePart,
            loginAccountIdPart,
            versionCodePart,
            appIdPart,
            nickNamePart,
            filePart
        )
            .compose(NetworkScheduler.compose())
            .subscribeData(this, {
                avatarUrlResult.value = it
            }, { _, _ ->
                avatarUrlResult.value = null
                ToastUtil.showShort("头像上传失败")
            })
    }

    /**
     * Takes the same encrypted fields and fixed codes as validateIdentity, but posts them to the
     * submit endpoint and reports through certSubmitResult.
     */
    fun submitIdentity(certName: String, certNo: String) {
        val params = mutableMapOf<String, String>()
        params["certName"] = AES.encryptToAESSafe(certName)
        params["certNo"] = AES.encryptToAESSafe(certNo)
        params["certType"] = "ID" // 证件类型：身份证
        params["bizType"] = "1" // 实名认证类型
        params["terminalType"] = "8" // 终端类型

        apiService.submitCertification(BaseRequestParam().addCommonParamWithMap(params))
            .compose(NetworkScheduler.compose())
            .subscribeData(this, {
                certSubmitResult.value = true
                UserInfoManager.userCertifyValidateAes()
            }, { _, msg ->
                certSubmitResult.value = false
                ToastUtil.showShort(msg)
            })
    }

    /**
     * Asks the WeChat app for authorization, then waits for a local broadcast with action
     * WX_AUTH_ACTION that carries the code and error code.
     */
    fun loginWithWeChat() {
        val mWXapi = WeChatPay.instance.wxapi
        val filter = IntentFilter()
        filter.addAction("WX_AUTH_ACTION")

        // The app is registered with the SDK before sendReq is called.
        mWXapi.registerApp(AppConfig.WX_APP_ID)

        val req = SendAuth.Req()
        // Requests the snsapi_userinfo scope.
        req.scope = "snsapi_userinfo"
        req.state = "xixian_wechat_auth"
        mWXapi.sendReq(req)

        // The receiver lives on the application context, so it does not depend on any screen being
        // alive.
        LocalBroadcastManager.getInstance(BaseApp.appContext)
            .registerReceiver(object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    if (TextUtils.equals(intent.action, "WX_AUTH_ACTION")) {
                        val authCode = intent.getStringExtra("WX_AUTH_CODE") ?: ""
                        // A missing error code defaults to -1. Only error code 0 with a non-empty
                        // code leads on to login.
                        val errCode = intent.getIntExtra("WX_AUTH_ERROR_CODE", -1)
                        if (errCode == 0 && !TextUtils.isEmpty(authCode)) {
                            "authCode received".d("AAAA")
                            // WeChat supplies no user id here, so an empty string and channel type
                            // 2 are passed.
                            loginWithAuthCode(authCode, "", 2)
                        }
                    }
                    // The receiver removes itself after its first broadcast, whatever the outcome,
                    // so each call handles exactly one response.
                    LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
                }
            }, filter)
    }

    //是否安装微信
    fun isWeChatInstalled(): Boolean {
        // Reads the WeChat SDK's installed flag from the shared WeChatPay instance.
        return WeChatPay.instance.wxapi.isWXAppInstalled
    }
}
