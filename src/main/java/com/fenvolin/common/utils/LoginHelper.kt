/*
 * Chooses between a one-click carrier login through the YJYZ SDK and the regular routed login
 * screen, and reports the outcome through an OnLoginActionCallback. initYJYZ sets up the SDK,
 * checkYJYZEnable pre-fetches a token and sets isYJYZenable, and startLogin reads that flag to
 * pick a path, so a call before a successful pre-fetch takes the regular screen. The one-click
 * path exchanges the SDK result with the server for a LoginInfo. It falls back to the regular
 * screen on an SDK error or when the user asks for another account. State shared across calls is
 * the enable flag, the latest callback and a one-time observer flag.
 */
package com.fenvolin.common.utils

import android.graphics.Color
import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.common.R
import com.fenvolin.common.base.BaseApp
import com.fenvolin.common.constants.AppConfig
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.extension.d
import com.fenvolin.common.extension.subscribeData
import com.fenvolin.common.api.ICommonApi
import com.fenvolin.common.base.BaseRequestParam
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.model.LoginInfo
import com.fenvolin.common.network.ApiClient
import com.fenvolin.common.network.NetworkScheduler
import com.veldevia.proxy.customui.YJYZ
import com.veldevia.proxy.customui.YJYZResult
import com.veldevia.proxy.yjyz.callback.LoginResultCallback
import com.veldevia.proxy.yjyz.callback.verifyresultcallback.LoginCallCallback
import com.veldevia.proxy.yjyz.entity.UiConfig
import com.veldevia.proxy.yjyz.entity.UiConfigBuilder

object LoginHelper {

    /**
     * Written only by checkYJYZEnable's result handlers and read by startLogin; it stays false
     * until a pre-fetch completes, and a later pre-fetch error sets it back to false.
     */
    var isYJYZenable = false

    /**
     * On the one-click path, onFinish carries a null LoginInfo whenever success is false; onCancel
     * is only called from the one-click page's cancel handler.
     */
    interface OnLoginActionCallback {
        fun onFinish(success: Boolean, loginInfo: LoginInfo?)
        fun onCancel()
    }

    /**
     * All top margins are measured from the page top, so the privacy row (244) sits between the
     * slogan (184) and the login button (300), and the switch-account text (371) sits below the
     * button's bottom edge at 348 (300 + 48). The two custom agreement links open
     * AppConfig.USER_PROTOCOL and AppConfig.PRIVACY_PROTOCOL.
     */
    private fun getUIConfig(): UiConfig {
        val context = BaseApp.appContext
        return UiConfigBuilder()
            //设置status bar透明
            .setStatusBarTransparent(true)
            //设置状态栏黑色模式
            .setStatusBarBlackMode(true)
            .setNavText("本机号码登录")
            .setNavTextColor(context.resources.getColor(R.color.common_text_black))
            .setNavTextSize(18)
            .setNavTextBold(true)
            .setNavReturnImgDrawable(context.resources.getDrawable(R.drawable.common_icon_return_black))
            .setNavReturnImgDrawableWidth(26)
            .setNavReturnImgDrawableHeight(26)
            .setNavReturnImgDrawableLeftMargin(12)
            .setBackgroundImgDrawable(context.resources.getDrawable(R.drawable.yjyz_login_bg))
            //设置Logo宽度
            .setLogoWidth(120)
            //设置logo高度
            .setLogoHeight(120)
            //设置logo距离页面顶部的边界
            .setLogoTopMargin(56)
            .setLogoImgDrawable(context.resources.getDrawable(R.drawable.icon_yjyz_login_logo))
            //设置手机号码距离页面顶部的边界
            .setPhoneTopMargin(152)
            .setPhoneSize(24)
            .setPhoneColor(context.resources.getColor(R.color.common_text_black))
            //设置slogan（副标题）顶部距离页面顶部的边界
            .setSloganTopMargin(184)
            .setSloganTextColor(context.resources.getColor(R.color.common_text_black_50))
            .setLoginBtnTopMargin(300)
            .setLoginBtnHeight(48)
            .setLoginBtnLeftMargin(24)
            .setLoginBtnRightMargin(24)
            .setLoginBtnImgDrawable(context.resources.getDrawable(R.drawable.common_positive_btn_large_bg_selector))
            .setLoginBtnText("一键登录")
            .setLoginBtnTextColor(Color.parseColor("#FFFFFF"))
            .setLoginBtnTextSize(18)
            //设置切换账号距离页面顶部的边界
            .setSwitchAccTopMargin(371)
            //设置切换账号文字大小
            .setSwitchAccTextSize(18)
            .setSwitchAccColor(context.resources.getColor(R.color.theme))
            .setSwitchAccText("其他账号登录")
            //设置隐私栏距离页面顶部的边界
            .setPrivacyTopMargin(244)
            .setCheckboxImgDrawable(context.resources.getDrawable(R.drawable.yjyz_agreement_selector))
            .setPrivacyColor(context.resources.getColor(R.color.common_text_black_80))
            .setPrivacyBaseTextColor(context.resources.getColor(R.color.common_text_black_20))
            .setPrivacyGravityLeft(true)
            .setPrivacyLeftMargin(24)
            .setPrivacyRightMargin(24)
            .setPrivacyTextStart("登录表示同意")
            .setPrivacyTextAndOne("、")
            .setPrivacyTextAndTwo("和")
            .setCusPrivacyNameOne("《用户协议》")
            .setCusPrivacyColorOne(context.resources.getColor(R.color.common_text_black_80))
            .setCusPrivacyNameTwo("《隐私协议》")
            .setCusPrivacyColorTwo(context.resources.getColor(R.color.common_text_black_80))
            .setPrivacyCmccText("《中国移动认证服务条款》")
            .setPrivacyCuccText("《中国联通认证服务条款》")
            .setPrivacyCtccText("《中国电信认证服务条款》")
            .setCusPrivacyUrlOne(AppConfig.USER_PROTOCOL)
            .setCusPrivacyUrlTwo(AppConfig.PRIVACY_PROTOCOL)
            .setPrivacyPromptType(0)
            .setStartActivityAnim(R.anim.activity_open_in_anim, R.anim.activity_open_out_anim)
            .setFinishActivityAnim(R.anim.activity_close_in_anim, R.anim.activity_close_out_anim)
            .setPrivacyUncheckToast(Toast.makeText(context, "请同意服务协议", Toast.LENGTH_SHORT))
            .build()
    }

    /**
     * Holds only the callback from the most recent originalLogin call, including null, so a later
     * null call leaves the shared observer with nothing to notify.
     */
    private var loginCallback: OnLoginActionCallback? = null
    /**
     * Keeps the forever observer from being registered twice; it is never reset, so the observer
     * outlives every individual login request.
     */
    private var loginObserverAdded = false

    /**
     * Opens the regular login screen. With a callback, each LOGIN_SUCCESS event the observer
     * receives calls onFinish(true) on the latest callback with UserInfoManager.loginInfo, not
     * with the posted value.
     */
    internal fun originalLogin(callback: OnLoginActionCallback?) {
        ARouter.getInstance().build("/user_center/LoginActivity").navigation()
        // Replacing the field rather than adding observers means the single observer reports only
        // to whichever caller opened the screen last.
        loginCallback = callback
        callback?.let {
            if (!loginObserverAdded) {
                loginObserverAdded = true
                // observeForever has no lifecycle owner, so this observer keeps receiving
                // LOGIN_SUCCESS events after the login screen closes.
                LiveDataBus.instance.with("LOGIN_SUCCESS", LoginInfo::class.java).observeForever {
                    loginCallback?.onFinish(true, UserInfoManager.getLoginInfo())
                }
            }
        }
    }

    /**
     * Wires the auth page's outcomes. Choosing another account or an SDK error closes the page and
     * falls back to originalLogin with the same callback. Cancel reports onCancel. Completion
     * exchanges the carrier result with the server.
     */
    private fun yjyzLogin(callback: OnLoginActionCallback?) {
        YJYZ.login().defaultImpl()
            .setUiConfig(getUIConfig(), null)
            .autoDismissAuthActivity(false)//取消内部控制一键登录页销毁，改为开发者自己控制
            .openAuth(object : LoginResultCallback {
                override fun register(loginCallCallback: LoginCallCallback) {
                    // Automatic dismissal is off, so the auth page is closed here by hand before
                    // the regular screen opens with the same callback.
                    loginCallCallback.onOtherLogin {
                        YJYZ.finishAuthActivity()
                        originalLogin(callback)
                    }
                    loginCallCallback.onComplete { result: YJYZResult ->
                        fun loginAction() {
                            // The server receives result.tag as token, seqId as operatorToken and
                            // operator as operatorType, merged into the common request fields by
                            // addCommonParamWithMap.
                            val params = mapOf(
                                "token" to result.tag,
                                "operatorToken" to result.seqId,
                                "operatorType" to result.operator,
                            )

                            // If yjyzLogin returns null, the safe calls turn the whole chain into
                            // a no-op, so neither handler below runs.
                            ApiClient.getInstance().createRetrofit(ICommonApi::class).yjyzLogin(
                                BaseRequestParam().addCommonParamWithMap(params)
                            )?.compose(NetworkScheduler.compose())?.subscribeData({
                                // Each server outcome closes the auth page first, because
                                // automatic dismissal was turned off.
                                YJYZ.finishAuthActivity()
                                if (it != null) {
                                    // The login is stored in UserInfoManager before the caller is
                                    // told of success, so the caller can read it from there.
                                    UserInfoManager.login(it)
                                    callBackFinish(true, it)
                                } else {
                                    callBackFinish(false, null)
                                }
                            }) { _, _ ->
                                YJYZ.finishAuthActivity()
                                // A request error reports failure with null and does not fall back
                                // to the regular screen, unlike the SDK's own onError.
                                callBackFinish(false, null)
                            }
                        }
                        loginAction()
                    }
                    // This is the only route to onCancel; the auth page is not finished here.
                    loginCallCallback.onCancel {
                        callBackCancel()
                    }
                    // An SDK error after the page opened takes the same fallback as choosing
                    // another account.
                    loginCallCallback.onError {
                        YJYZ.finishAuthActivity()
                        originalLogin(callback)
                    }
                }

                private fun callBackCancel() {
                    callback?.onCancel()
                }

                fun callBackFinish(success: Boolean, loginInfo: LoginInfo?) {
                    callback?.onFinish(success, loginInfo)
                }

            })
    }


    @JvmOverloads
    fun startLogin(callback: OnLoginActionCallback? = null) {
        // The flag is read at call time, so it reflects only pre-fetch results that have already
        // arrived.
        if (isYJYZenable) {
            yjyzLogin(callback)
        } else {
            originalLogin(callback)
        }
    }

    fun checkYJYZEnable() {
        // isYJYZenable changes only inside these handlers, so startLogin sees the new value only
        // after one of them has run.
        YJYZ.preLogin().defaultImpl()
            .setTimeOut(4000)
            .getToken {
                it.onError {
                    //预获取异常，一键登录不可用
                    (it.code.toString() + " ||  " + it.message).d("一键登录")
                    isYJYZenable = false
                }
                it.onComplete {
                    //预获取成功，一键登录可用
                    "一键登录可用".d("一键登录")
                    isYJYZenable = true
                }
            }
    }

    fun initYJYZ() {
        YJYZ.init(
            BaseApp.appContext,
            AppConfig.YJYZ_APP_KEY,
            AppConfig.YJYZ_APP_SECRET
        )
    }
}
