package com.fenvolin.taiyuanAndroid0351.core

import android.app.Activity
import com.fenvolin.common.api.ICommonApi
import com.fenvolin.common.base.BaseApp
import com.fenvolin.common.base.BaseRequestParam
import com.fenvolin.common.core.AppStateListener
import com.fenvolin.common.extension.subscribeData
import com.fenvolin.common.network.ApiClient
import com.fenvolin.common.network.NetworkScheduler
import com.fenvolin.taiyuanAndroid0351.ui.activity.LauncherActivity
import com.fenvolin.taiyuanAndroid0351.ui.activity.MainActivity
import com.fenvolin.usercenter.ui.activity.LoginActivity
import com.liulishuo.filedownloader.FileDownloader
import com.tencent.mmkv.MMKV
import com.zt.paymodule.activity.TakeBusNewActivity
import com.zt.publicmodule.core.Constant

class App : BaseApp(), AppStateListener {

    lateinit var mApi: ICommonApi

    override fun onCreate() {
        super.onCreate()
        // The older modules' screens read the app context and this app's screen names from the shared base.
        val appRouter = Constant.AppConfig.Builder()
        appRouter.setPackageName(packageName)
        appRouter.setMainActivity(MainActivity::class.java.name)
        appRouter.setLoginActivity(LoginActivity::class.java.name)
        appRouter.setTakeBusActivity(TakeBusNewActivity::class.java.name)
        appRouter.setWelcomeActivity(LauncherActivity::class.java.name)
        Constant.AppContextHolder.init(this, appRouter.build())
        registerAppListener(this)
        MMKV.initialize(this)
        // The open-ad image and the update package are fetched through FileDownloader.
        FileDownloader.setup(this)
        // mApi must be set here before any foreground or
        // background event calls sendAppEvent.
        mApi = ApiClient.getInstance().get(ICommonApi::class)
    }

    /****************** App状态监听相关 ******************/
    /**
     * 上报App状态事件
     * 1	app回到前台
     * 2	app退到后台
     *
     * @param event 事件类型
     */
    fun sendAppEvent(event: Int) {
        val map: Map<String, Any> = mapOf("event" to event)
        // The response goes to ResultIgnorer, so the reply is dropped and the event is reported
        // fire-and-forget.
        mApi.appEvent(BaseRequestParam().addCommonParamWithMap(map))
                .compose(NetworkScheduler.compose())
                .subscribeData(ResultIgnorer)
    }

    override fun onAppBackground(activity: Activity) {
        sendAppEvent(2)
    }

    override fun onAppForeground(activity: Activity) {
        sendAppEvent(1)
    }

    override fun onAppPreExit() {
    }

    companion object {
        fun exitApp() {
            BaseApp.exitApp()
        }
    }
}
