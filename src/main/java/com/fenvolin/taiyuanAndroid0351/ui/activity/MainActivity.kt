/*
 * Hosts the main screen: a five-tab pager driven by a bottom tab bar, plus startup tasks and
 * popups. Intent extras give a starting tab index or a URL, which applyPendingTab either maps to a
 * tab or opens as a jump. The update check's dialog sets dialogShowing through its listener. While
 * that flag is set, any request for the startup activity popup is recorded in pendingPopup
 * instead, and the blocks are reloaded when the dialog closes. Update info posted on the bus
 * starts the download service, Back must be pressed twice to exit, and onPause warns when the app
 * leaves the foreground during key input.
 */
package com.fenvolin.taiyuanAndroid0351.ui.activity

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.view.KeyEvent
import android.view.View
import android.widget.Toast

import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolin.common.base.BaseApp
import com.fenvolin.common.base.BaseBindingActivity
import com.fenvolin.common.constants.AppConfig
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.dialog.DialogFactory
import com.fenvolin.common.dialog.NewActivitiesAlertDialog
import com.fenvolin.common.manager.NewUpdateManager
import com.fenvolin.common.model.CheckVersionResponse
import com.fenvolin.common.model.ConfigBlock
import com.fenvolin.common.uni.UniApp
import com.fenvolin.common.utils.LoginHelper
import com.fenvolin.common.utils.SchemeUtils
import com.fenvolin.common.utils.ToastUtil
import com.fenvolin.common.utils.UmengUtils
import com.fenvolin.common.widget.TitleBar
import com.fenvolin.taiyuanAndroid0351.R
import com.fenvolin.taiyuanAndroid0351.core.App
import com.fenvolin.taiyuanAndroid0351.databinding.ActivityMainBinding
import com.fenvolin.taiyuanAndroid0351.service.DownloadService
import com.fenvolin.taiyuanAndroid0351.viewmodel.HomeViewModel

import home.HomePagerAdapter

@Route(path = "/app/tab")
class MainActivity : BaseBindingActivity<ActivityMainBinding, HomeViewModel>() {

    /**
     * True for two seconds after the first Back press; a second press in that window exits.
     */
    private var backPressArmed = false
    /**
     * Mirrors whether the update dialog is on screen; it is set only by the update manager's show
     * and dismiss callbacks.
     */
    private var dialogShowing = false
    /**
     * Records a popup that was suppressed while the update dialog was open; onDismiss clears it
     * and reloads the blocks.
     */
    private var pendingPopup = false
    /**
     * Either selects a tab when its path has the main-tab marker, or is opened as a jump and then
     * cleared so it is not opened again.
     */
    private var navTabUrl: String? = null
    /**
     * Written by onKeyDown and read by onPause to decide whether to warn about the screen being
     * covered.
     */
    private var userInteracting = false
    /**
     * -1 means no tab is pending; applyPendingTab resets it after use.
     */
    private var pendingTabIndex = -1
    private var selectIndex = -1

    var pagerAdapter: HomePagerAdapter? = null

    /**
     * Indexed in parallel with tabTitles; the third tab uses the same drawable in both arrays, so
     * its icon does not change when selected.
     */
    private val activeTabIcons = intArrayOf(
        R.drawable.icon_tabbar_home_focus,
        R.drawable.icon_infomation_focus,
        R.drawable.icon_tabbar_bus_code_default,
        R.drawable.icon_main_usage_focus,
        R.drawable.icon_tabbar_my_focus

    )
    private val defaultTabIcons = intArrayOf(
        R.drawable.icon_tabbar_home_default,
        R.drawable.icon_infomation,
        R.drawable.icon_tabbar_bus_code_default,
        R.drawable.icon_main_usage,
        R.drawable.icon_tabbar_my_default
    )
    private val tabTitles = arrayOf("首页", "活动资讯", "乘车", "用户指南", "我的")

    override fun getLayoutRes(): Int = R.layout.activity_main

    override fun getTitleBarType(): Int = TitleBar.TITLE_BAR_TYPE_NONE

    /**
     * Missing extras fall back to -1 and an empty URL, which applyPendingTab treats as nothing to
     * do.
     */
    override fun getDataFromIntent(intent: Intent?) {
        pendingTabIndex = getIntExtra("index", -1)
        navTabUrl = getStringExtra("navTabUrl", "")
        selectIndex = getIntExtra("selectIndex", -1)
    }

    override fun initData() {
        UniApp.init()
        applyPendingTab()
        LoginHelper.checkYJYZEnable()
        mViewModel?.loadOpenAd()
        mViewModel?.syncRemindLines()
        showPopupsIfReady()

        // Null responses are ignored; otherwise the response is handed to DownloadService as the
        // updateInfo extra and started as a foreground service, which happens only on API 26 and
        // up.
        LiveDataBus.getInstance().with("update_info", CheckVersionResponse::class.java)
            .observe(this) { response ->
                if (response == null) return@observe
                val intent = Intent(this, DownloadService::class.java)
                intent.putExtra("updateInfo", response)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(intent)
                }
            }

        // Null or empty block lists show nothing. While the update dialog is up, the request is
        // only flagged, and the reload in onDismiss makes this observer fire again.
        mViewModel?.mode48Blocks?.observe(this) { blocks ->
            if (!blocks.isNullOrEmpty()) {
                if (dialogShowing) {
                    //弹窗为展示，后面依旧会再次弹出，因此设置弹出Event触发弹框标志
                    pendingPopup = true
                    return@observe
                }
                val dialog = DialogFactory.createNewActivitiesAlertDialog(
                    blocks,
                    NewActivitiesClickListener(blocks)
                )
                dialog.show(supportFragmentManager)
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setupViewPager()
        checkAppUpdate()
    }

    /**
     * The base class gets the first chance to consume Back. Otherwise this always returns true:
     * presses at 0 s and 1.5 s exit the app, while presses at 0 s and 2.5 s only show the toast
     * twice, because the posted reset runs at 2 s.
     */
    override fun onInterceptBackPressed(): Boolean {
        if (super.onInterceptBackPressed()) return true
        if (!backPressArmed) {
            backPressArmed = true
            ToastUtil.showShort("再按一次退出APP")
            mHandler.postDelayed({ backPressArmed = false }, 2000L)
        } else {
            App.exitApp()
        }
        return true
    }

    /**
     * True for any key other than Back or Home, or for a repeated Back or Home event; a single
     * Back press (repeat count 0) gives false.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        userInteracting = keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_HOME ||
                (event.repeatCount != 0)
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        applyPendingTab()
    }

    /**
     * The warning needs both a key press other than a single Back or Home and the app no longer
     * counting as foreground, so leaving with Back or Home does not trigger it.
     */
    override fun onPause() {
        if (!isAppInForeground(this) && userInteracting) {
            Toast.makeText(this.applicationContext, "您的应用界面被覆盖，请确认环境是否安全", Toast.LENGTH_SHORT).show()
        }
        super.onPause()
    }

    /**
     * An index from 0 to 4 is selected without animation and then cleared. For the URL, a path
     * containing the main-tab marker selects the tab from its index query parameter, or tab 0 when
     * the parameter is absent; any other URL is opened as a jump.
     */
    private fun applyPendingTab() {
        if (pendingTabIndex in tabTitles.indices) {
            mBinding.viewpager.setCurrentItem(pendingTabIndex, false)
            pendingTabIndex = -1
        }
        if (navTabUrl.isNullOrEmpty()) return
        val uri = Uri.parse(navTabUrl)
        val path = uri.path
        if (path != null && path.contains(AppConfig.NATIVE_MAIN_TAB)) {
            val index = uri.getQueryParameter("index")?.toInt() ?: 0
            mBinding.viewpager.setCurrentItem(index, false)
        } else {
            SchemeUtils.startCommonJump(navTabUrl)
            navTabUrl = ""
        }
    }

    /**
     * Returns false when the process list is unavailable or the screen is off; otherwise true only
     * if a process with this package name has foreground importance.
     */
    private fun isAppInForeground(context: Context): Boolean {
        val activityManager = context.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val packageName = context.applicationContext.packageName
        val processes = activityManager.runningAppProcesses ?: return false

        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        if (!powerManager.isScreenOn) return false

        return processes.any { process ->
            process.processName == packageName && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }
    }

    /**
     * The offscreen limit equals the tab count, so all five pages stay alive, and with swiping
     * off, pages change only through the tab bar or setCurrentItem.
     */
    private fun setupViewPager() {
        val versionCode = packageManager.getPackageInfo(BaseApp.appContext.packageName, 0).versionCode
        pagerAdapter = HomePagerAdapter(supportFragmentManager, lifecycle)
        mBinding.viewpager.adapter = pagerAdapter
        mBinding.viewpager.setOffscreenPageLimit(tabTitles.size)
        mBinding.viewpager.setUserInputEnabled(false)
        mBinding.tabBar.setIcons(activeTabIcons, defaultTabIcons)
            .setTabTitles(tabTitles)
            .setViewPager(mBinding.viewpager)
            .setOnTabClickListener { view, index -> onBottomTabSelected(view, index) }
    }

    /**
     * Sends one analytics event per tab index; any other index sends nothing.
     */
    private fun onBottomTabSelected(view: View, index: Int) {
        when (index) {
            0 -> UmengUtils.onEvent("Bottomnavigation_Homepage")
            1 -> UmengUtils.onEvent("Bottomnavigation_Realtimebus")
            2 -> UmengUtils.onEvent("Bottomnavigation_Ride")
            3 -> UmengUtils.onEvent("Bottomnavigation_Riderights")
            4 -> UmengUtils.onEvent("Bottomnavigation_PersonalCenter")
        }
    }

    //检查app更新
    private fun checkAppUpdate() {
        // The listener keeps dialogShowing in step with the update dialog. On dismiss, a pending
        // popup is replayed by reloading the blocks, which reaches the mode48Blocks observer
        // again.
        val updateManager = NewUpdateManager.Builder(this).isAutoInstall(true).build()
        updateManager.setDialogCheckListener(object : NewUpdateManager.DialogCheckListener {
            override fun onDismiss() {
                dialogShowing = false
                if (pendingPopup) {
                    pendingPopup = false
                    // Event had been fired when showing, fire it again when dismiss.
                    mViewModel?.loadMode48Blocks()
                }
            }

            override fun onShow() {
                dialogShowing = true
            }
        })
        updateManager.check()
    }

    //展示app启动后的弹窗
    private fun showPopupsIfReady() {
        // Defers the popup while the update dialog is showing; the blocks are then loaded from the
        // dismiss callback instead.
        if (dialogShowing) {
            pendingPopup = true
            return
        }
        mViewModel?.loadMode48Blocks()
    }

    /**
     * Maps a tapped item to its block's detailUrl; a position outside the list passes null to
     * startCommonJump.
     */
    private class NewActivitiesClickListener(private val list: List<ConfigBlock>) :
        NewActivitiesAlertDialog.OnButtonClickListener {
        override fun onItemClick(position: Int) {
            val info = list.getOrNull(position)
            SchemeUtils.startCommonJump(info?.detailUrl)
        }
    }
}
