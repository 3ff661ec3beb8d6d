package app.uniapp.bridge

import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.amap.api.maps.MapsInitializer
import com.amap.api.services.core.ServiceSettings
import com.fenvolin.common.base.BaseApp
import com.fenvolin.common.constants.AppConfig
import com.fenvolin.common.utils.LoginHelper
import com.umeng.commonsdk.UMConfigure

/**
 * Starts the SDKs that may only run once the user has agreed to the privacy policy: the map and
 * map-search consent, push (with its data-collection consent), analytics and one-key login.
 * LauncherActivity calls runInit after the agreement and on every later start.
 */
class StartupInitManager private constructor() {

    fun runInit() {
        val context = BaseApp.appContext
        MapsInitializer.updatePrivacyShow(context, true, true)
        MapsInitializer.updatePrivacyAgree(context, true)
        ServiceSettings.updatePrivacyShow(context, true, true)
        ServiceSettings.updatePrivacyAgree(context, true)
        JCollectionAuth.setAuth(context, true)
        JPushInterface.init(context)
        UMConfigure.init(context, AppConfig.UMENG_KEY, "", UMConfigure.DEVICE_TYPE_PHONE, "")
        LoginHelper.initYJYZ()
    }

    companion object {
        private val INSTANCE = StartupInitManager()

        @JvmStatic
        fun instance(): StartupInitManager? = INSTANCE
    }
}
