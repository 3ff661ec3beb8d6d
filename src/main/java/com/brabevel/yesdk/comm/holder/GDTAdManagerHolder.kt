/*
 * Initialises one ad SDK at most once per process. It sets that SDK's channel and mediation tool
 * from the shared config and exposes whether initialisation has happened.
 */
package com.brabevel.yesdk.comm.holder

import android.content.Context
import com.qq.e.comm.managers.GDTADManager
import com.qq.e.comm.managers.setting.GlobalSetting
import com.brabevel.yesdk.business.YOUEAdConfig
import com.brabevel.yesdk.utils.UELogger

internal object GDTAdManagerHolder {

    /**
     * This flag is process-wide state, read by isInit and checked before each init attempt.
     */
    private var _sInit = false

    private fun doInit(context: Context, config: YOUEAdConfig, id: String) {
        if (!_sInit) {
            UELogger.i("g Module Start Loading")
            GDTADManager.getInstance().initWith(context, id)
            GlobalSetting.setChannel(config.channel)
            // 设置全局开启mediation工具
            GlobalSetting.setEnableMediationTool(true)
            // The flag is set only after the calls above return, so an exception thrown by them
            // leaves it false and the next init tries again.
            _sInit = true
        }
    }

    fun init(context: Context, config: YOUEAdConfig, id: String?) {
        // A null or blank id skips initialisation entirely, and isInit stays false.
        if (id.isNullOrBlank()) return
        doInit(context, config, id)
    }

    val isInit: Boolean
        get() = _sInit
}
