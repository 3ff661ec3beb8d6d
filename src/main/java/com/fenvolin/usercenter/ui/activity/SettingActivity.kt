/*
 * Runs the user-centre settings screen, which shows and edits the stored refresh frequency, how
 * many stops ahead to remind, and the reminder ringtone. It also shows notification and location
 * status and handles login, logout and account deletion. initViews builds the parallel ringtone
 * title and path lists and one shared MediaPlayer, then fills every label from CacheDataUtil.
 * onClick sends each row tap to a picker or dialog, which writes the choice back to CacheDataUtil
 * and updates the matching label. initData subscribes to LiveDataBus events that refresh the login
 * row or close the screen, and onDestroy releases the player.
 */
package com.fenvolin.usercenter.ui.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.media.MediaPlayer
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.fenvolin.common.base.BaseBindingActivity
import com.fenvolin.common.constants.AppConfig
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.dialog.CommonAlertDialog
import com.fenvolin.common.dialog.DialogFactory
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.model.LoginInfo
import com.fenvolin.common.utils.CacheDataUtil
import com.fenvolin.common.utils.LoginHelper
import com.fenvolin.common.utils.SDKUtil
import com.fenvolin.common.utils.SchemeUtils
import com.fenvolin.common.utils.ToastUtil
import com.fenvolin.common.widget.TitleBar
import com.fenvolin.usercenter.R
import com.fenvolin.usercenter.databinding.ActivitySettingBinding
import com.fenvolin.usercenter.viewmodel.UserViewModel
import com.xiaoma.TQR.accountcodelib.AccountCode
import com.xiaoma.TQR.accountcodelib.OnAccountCodeListener
import com.xiaoma.TQR.accountcodelib.model.body.AccountInfoBody

/**
 * ARouter registers this screen under this path, and the balance check in unregisterAccount also
 * jumps to a sibling path under the same prefix.
 */
@Route(path = "/user_center/setting")
class SettingActivity : BaseBindingActivity<ActivitySettingBinding, UserViewModel>() {
    /**
     * Index-aligned with ringtonePaths: position i in both lists describes the same ringtone, and
     * both pickers look up the path by the title's index.
     */
    private var ringtoneTitles: MutableList<String>? = null
    private var ringtonePaths: MutableList<String>? = null
    /**
     * One player is shared by every preview so that starting a new one can stop the last;
     * onDestroy releases it and sets it to null.
     */
    private var mediaPlayer: MediaPlayer? = null
    override fun getLayoutRes(): Int = R.layout.activity_setting
    override fun getDefaultTitle(): String = "设置"
    override fun getTitleBarMode(): Int = TitleBar.MODE_WHITE

    /**
     * The lists must be filled before showRemindRingPicker runs, because it dereferences them with
     * !!.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        //初始化铃声标题和文件路经列表
        ringtoneTitles = ArrayList()
        ringtonePaths = ArrayList()
        //播放对象
        mediaPlayer = MediaPlayer()
        refreshSettingValues()
        refreshLoginAction()
        //加载铃声
        loadRingtones()
    }

    /**
     * Reads each stored setting and turns it into the label text shown on its row; it is only
     * called from initViews.
     */
    private fun refreshSettingValues() {
        //初始化设置值
        var ringtoneTitle = CacheDataUtil.getRemindRing()
        //解析铃声标题
        ringtoneTitle = if (ringtoneTitle.isNullOrEmpty()) {
            "默认铃声"
        } else {
            // The saved ring is stored as "title,path", so "Chime,/system/media/audio/chime.ogg"
            // shows "Chime".
            CacheDataUtil.getRemindRing()?.split(",")?.get(0)
        }
        mBinding.tvRemindRing.text = ringtoneTitle
        var valueStr = "手动刷新"
        var refreshTime = CacheDataUtil.getRefreshFrequency()
        // A stored value that matches none of the three constants keeps the "手动刷新" text set above.
        if (refreshTime == AppConfig.USERCENTER_AUTO_SETTING_NONE) {
            valueStr = "手动刷新"
        } else if (refreshTime == AppConfig.USERCENTER_AUTO_SETTING_10) {
            valueStr = "自动刷新（10秒）"
        } else if (refreshTime == AppConfig.USERCENTER_AUTO_SETTING_15) {
            valueStr = "自动刷新（15秒）"
        }
        mBinding.tvRefreshFrquency.text = valueStr
        refreshTime = CacheDataUtil.getRemindAhead()
        // As with the refresh row, an unmatched value falls back to the first option's text.
        valueStr = "不提前"
        if (refreshTime == AppConfig.USERCENTER_REMIND_AHEAD_0) {
            valueStr = "不提前"
        } else if (refreshTime == AppConfig.USERCENTER_REMIND_AHEAD_1) {
            valueStr = "提前一站"
        } else if (refreshTime == AppConfig.USERCENTER_REMIND_AHEAD_2) {
            valueStr = "提前两站"
        } else if (refreshTime == AppConfig.USERCENTER_REMIND_AHEAD_3) {
            valueStr = "提前三站"
        }
        mBinding.tvBusRemind.text = valueStr
        mBinding.tvPushState.text = if (SDKUtil.areNotificationsEnabled()) "已开通" else "点击设置"
        // The location row counts as enabled only when the system location service is on and
        // either fine or coarse permission is granted.
        mBinding.tvLocationState.text = if (SDKUtil.isLocationEnabled() && (XXPermissions.isGranted(this, Permission.ACCESS_FINE_LOCATION)
                        || XXPermissions.isGranted(this, Permission.ACCESS_COARSE_LOCATION))) "已开通" else "点击设置"
    }

    /**
     * 加载铃声列表
     */
    @SuppressLint("Range")
    private fun loadRingtones() {
        //增加一个默认铃声，列表位置为0，文件路径为空
        ringtoneTitles?.add("默认铃声")
        // Index 0 is the built-in default. Its empty path is what the picker callbacks test to
        // play R.raw.ms and to clear the saved ring.
        ringtonePaths?.add("")
        //查询手机内置存储设备内的铃声
        val cols = arrayOf(MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME)
        try {
            // Only the internal audio store is queried, sorted by display name with localized
            // collation, so list order follows the device locale.
            val cursor = contentResolver.query(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, cols, null, null, MediaStore.Audio.Media.DISPLAY_NAME + " COLLATE LOCALIZED ASC")
            while (cursor != null && cursor.moveToNext()) {
                val title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE))
                val path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA))
                // Entries whose title is already in the list are skipped, so for a repeated title
                // the first row in sort order decides the path.
                if (!ringtoneTitles!!.contains(title)) {
                    ringtoneTitles?.add(title!!)
                    ringtonePaths?.add(path!!)
                }
            }
            // A query failure is only printed, and the list may then hold just the default entry.
            cursor?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Picks the action from the clicked view's id; ids not listed here do nothing.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.ll_push_state -> {
                openNotificationSettings()
            }
            R.id.ll_location_state -> {
                openLocationSettings()
            }
            R.id.ll_refresh_frquency -> {
                showRefreshFrequencyPicker()
            }
            R.id.ll_bus_remind -> {
                showBusRemindPicker()
            }
            R.id.ll_remind_ring -> {
                showRemindRingPicker()
            }
            R.id.tv_action -> {
                onLoginActionClick()
            }
            R.id.tv_unregister -> {
                unregisterAccount()
            }
            else -> {
            }
        }
    }

    private fun openNotificationSettings() {
        // When the settings screen returns, the label is re-read instead of assumed, because the
        // user may have left notifications off.
        SDKUtil.openNotificationSetting(this) { _, _ ->
            mBinding.tvPushState.text = if (SDKUtil.areNotificationsEnabled()) "已开通" else "点击设置"
        }
    }

    private fun openLocationSettings() {
        // Only fine location is checked here, so a user holding just coarse permission still gets
        // the permission dialog.
        if (!XXPermissions.isGranted(this, Permission.ACCESS_FINE_LOCATION)) {
            val permissionDialog = DialogFactory.createAlertDialog(
                    "提示",
                    "需要开启定位权限", "去开启", "取消",
                    object : CommonAlertDialog.OnButtonClickListener {
                        override fun onPositiveClick(view: View) {
                            // Nothing happens on cancel; the label stays as it was.
                            requestLocationPermission()
                        }

                        override fun onNegativeClick(view: View) {

                        }
                    }
            )
            permissionDialog.show(supportFragmentManager)
        } else {
            //去打开系统的定位设置
            SDKUtil.openLocationSetting(this) { _, _ ->
                mBinding.tvLocationState.text = if (SDKUtil.isLocationEnabled() && (XXPermissions.isGranted(this, Permission.ACCESS_FINE_LOCATION) || XXPermissions.isGranted(this, Permission.ACCESS_COARSE_LOCATION))) "已开通" else "点击设置"
            }
        }
    }

    private fun requestLocationPermission() {
        XXPermissions.with(this)
                .permission(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)
                .request(object : OnPermissionCallback {
                    // The label depends only on the location service here, even when the grant was
                    // partial, because the all flag is ignored.
                    override fun onGranted(permissions: List<String>, all: Boolean) {
                        mBinding.tvLocationState.text = if (SDKUtil.isLocationEnabled()) "已开通" else "点击设置"
                    }

                    override fun onDenied(permissions: List<String>, never: Boolean) {
                        // With never set, the system will not prompt again, so the app's
                        // permission settings page opens instead and the label is left unchanged.
                        if (never) {
                            XXPermissions.startPermissionActivity(this@SettingActivity, permissions)
                        } else {
                            mBinding.tvLocationState.text = "点击设置"
                        }
                    }
                })
    }

    /**
     * The text options are in the same order as the constants in the when below, so the chosen
     * index picks both the label and the stored value.
     */
    private fun showRefreshFrequencyPicker() {
        val optionValues = arrayOf("手动刷新", "自动刷新（10秒）", "自动刷新（15秒）")
        val optionsPickerView = DialogFactory.createOptionsPicker(this, listOf(*optionValues), null, null,
                { options1: Int, _: Int, _: Int, _: View? ->
                    mBinding!!.tvRefreshFrquency.text = optionValues[options1]
                    val setValue: Int
                    when (options1) {
                        0 -> {
                            setValue = AppConfig.USERCENTER_AUTO_SETTING_NONE
                        }
                        1 -> {
                            setValue = AppConfig.USERCENTER_AUTO_SETTING_10
                        }
                        2 -> {
                            setValue = AppConfig.USERCENTER_AUTO_SETTING_15
                        }
                        else -> {
                            // Only reached for an index outside the three options, and then 0 is
                            // stored.
                            setValue = 0
                        }
                    }
                    CacheDataUtil.setRefreshFrequency(setValue)
                }, null)
        optionsPickerView.show()
    }

    private fun showBusRemindPicker() {
        // Index 0 to 3 maps to the REMIND_AHEAD_0 to REMIND_AHEAD_3 constants in the same order.
        val optionValues = arrayOf("不提前", "提前一站", "提前两站", "提前三站")
        val optionsPickerView = DialogFactory.createOptionsPicker(this, listOf(*optionValues), null, null,
                { options1: Int, _: Int, _: Int, _: View? ->
                    mBinding!!.tvBusRemind.text = optionValues[options1]
                    val setValue: Int
                    when (options1) {
                        0 -> {
                            setValue = AppConfig.USERCENTER_REMIND_AHEAD_0
                        }
                        1 -> {
                            setValue = AppConfig.USERCENTER_REMIND_AHEAD_1
                        }
                        2 -> {
                            setValue = AppConfig.USERCENTER_REMIND_AHEAD_2
                        }
                        3 -> {
                            setValue = AppConfig.USERCENTER_REMIND_AHEAD_3
                        }
                        else -> {
                            setValue = 0
                        }
                    }
                    CacheDataUtil.setRemindAhead(setValue)
                },
                { _: Int, _: Int, _: Int -> })
        optionsPickerView.show()
    }

    /**
     * The first callback confirms a choice and stores it. The second is given the highlighted
     * index and plays that ringtone as a preview.
     */
    private fun showRemindRingPicker() { //显示提醒铃声选择器
        val optionsPickerView = DialogFactory.createOptionsPicker(this,
                ringtoneTitles!!,
                null,
                null,
                { options1: Int, _: Int, _: Int, _: View? ->
                    stopPlayer()
                    mBinding!!.tvRemindRing.text = ringtoneTitles!![options1]
                    // A real ringtone is saved; the default entry, whose path is empty, clears
                    // the stored remindRing, so the bundled ringtone plays.
                    if (!TextUtils.isEmpty(ringtonePaths!![options1])) {
                        // Saved as "title,path", the format refreshSettingValues splits on the
                        // first comma to show the title.
                        CacheDataUtil.setRemindRing(ringtoneTitles!![options1] + "," + ringtonePaths!![options1])
                    } else {
                        CacheDataUtil.setRemindRing("")
                    }
                },
                { option1: Int, _: Int, _: Int ->
                    try {
                        stopPlayer()
                        // reset returns the player to the idle state, which MediaPlayer requires
                        // before a new data source can be set.
                        mediaPlayer!!.reset()
                        if (TextUtils.isEmpty(ringtonePaths!![option1])) {
                            // The bundled ringtone sits inside the app package, so it is opened as
                            // a file descriptor with an offset and length rather than a path.
                            val afd = application.resources.openRawResourceFd(R.raw.ms)
                            mediaPlayer!!.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                            afd.close()
                        } else {
                            mediaPlayer!!.setDataSource(ringtonePaths!![option1])
                        }
                        // prepare is synchronous, so a slow or bad file blocks until it loads or
                        // throws; any failure is only logged and no sound plays.
                        mediaPlayer!!.prepare()
                        mediaPlayer!!.start()
                    } catch (e: Exception) {
                        Log.e(TAG, "MediaPlayer err" + e.localizedMessage)
                    }
                })
        optionsPickerView.show()
        // Stops any preview when the picker closes, whether it was confirmed or cancelled.
        optionsPickerView.getDialog().setOnDismissListener { stopPlayer() }
    }

    /**
     * The same button logs out or starts login, depending on the current login state.
     */
    private fun onLoginActionClick() {
        if (UserInfoManager.isLogin()) {
            showLogoutConfirmDialog()
        } else {
            LoginHelper.startLogin()
        }
    }

    override fun initData() {
        // Both login and logout events redraw the action row, so it stays correct after
        // LoginHelper or the logout dialog changes the login state.
        LiveDataBus.getInstance().with("LOGIN_SUCCESS", LoginInfo::class.java).observe(this) { loginInfo: LoginInfo? -> refreshLoginAction() }
        LiveDataBus.getInstance().with("LOGOUT", Boolean::class.java).observe(this) { logout: Boolean? -> refreshLoginAction() }
        // The account-deletion flow posts this event so the settings screen also closes.
        LiveDataBus.getInstance().with("CLOSE_UNREGISTER", Boolean::class.java).observe(this) { close: Boolean? -> finish() }
    }

    /**
     * Only a logged-in user sees the delete-account entry; otherwise it is GONE so it takes no
     * space.
     */
    private fun refreshLoginAction() {
        if (UserInfoManager.isLogin()) {
            mBinding.tvAction.text = "退出当前帐号"
            mBinding.tvAction.setTextColor(resources.getColor(R.color.app_red))
            mBinding.tvUnregister.visibility = View.VISIBLE
        } else {
            mBinding.tvAction.text = "登录账号"
            mBinding.tvAction.setTextColor(resources.getColor(R.color.positive_btn_normal))
            mBinding.tvUnregister.visibility = View.GONE
        }
    }

    private fun showLogoutConfirmDialog() {
        val commonAlertDialog = DialogFactory.createAlertDialog("提示",
                "确认退出当前账号吗？", "确认", "取消", LogoutClickListener())
        commonAlertDialog.show(supportFragmentManager)
    }

    /**
     * The player is stopped and released after the base teardown, then set to null so later checks
     * see it is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mediaPlayer != null) {
            mediaPlayer!!.stop()
            mediaPlayer!!.release()
            mediaPlayer = null
        }
    }

    private fun stopPlayer() {
        //停止声音
        try {
            // isPlaying can throw if the player is in a bad state, so the check sits inside the
            // try and such errors are only logged.
            if (mediaPlayer!!.isPlaying) {
                mediaPlayer!!.stop()
            }
        } catch (e: Exception) {
            Log.e(TAG, "stopPlayer err" + e.localizedMessage)
        }
    }

    /**
     * A nested class, not an inner one, so it holds no reference to the activity. The confirm
     * button only calls logout, and the row is redrawn by the LOGOUT bus observer.
     */
    private class LogoutClickListener : CommonAlertDialog.OnButtonClickListener {
        override fun onPositiveClick(view: View) {
            UserInfoManager.logout()
        }

        override fun onNegativeClick(view: View) {}
    }

    //销户操作
    private fun unregisterAccount() {
        // The loading dialog covers the network call and is dismissed in both callbacks.
        showLoadingDialog()
        val accountCode = AccountCode.getInstance(application)
        accountCode.getAccountInfo(UserInfoManager.getLoginAccountId(), object : OnAccountCodeListener {
            override fun onSuccess(s: String?, s1: String?, o: Any?) {
                // Both callbacks move to the main thread before touching dialogs or starting
                // navigation.
                runOnUiThread {
                    dismissLoadingDialog()
                    // A success result of any other type only closes the loading dialog.
                    if (o is AccountInfoBody) {
                        val balance = o.balance.toDouble()
                        // Deletion proceeds only for a balance from 0 up to but not including 1:
                        // 0.5 continues, while 1.0 or -0.2 show the failure dialog.
                        if (balance < 0 || balance >= 1) {
                            //显示余额不满足销户条件的提示
                            val view = layoutInflater.inflate(R.layout.dialog_unregister_failed, null)
                            val builder = AlertDialog.Builder(this@SettingActivity, R.style.me_MyDialogStyle)
                            val alertDialog = builder.create()
                            val window = alertDialog.window
                            // Makes the window background transparent, so only the inflated
                            // layout's own background is visible.
                            window!!.setBackgroundDrawableResource(R.color.transparent)
                            //这里自定义dialog使用的是xml布局文件
                            val okBtn = view.findViewById<View>(R.id.tv_btn)
                            // The OK button is the only way to close the dialog, since outside
                            // taps are disabled below.
                            okBtn.setOnClickListener { alertDialog.dismiss() }
                            alertDialog.setView(view)
                            alertDialog.setCanceledOnTouchOutside(false) // 设置点击Dialog以外不消失
                            alertDialog.show()
                        } else {
                            SchemeUtils.startCommonJump("/user_center/deleteAccount")
                        }
                    }
                }
            }

            override fun onFail(s: String?, s1: String?) {
                runOnUiThread {
                    dismissLoadingDialog()
                    // A failure carrying this code still goes to the delete-account page; any
                    // other failure shows the returned message as a toast.
                    if ("30202" == s) {
                        SchemeUtils.startCommonJump("/user_center/deleteAccount")
                    } else {
                        ToastUtil.showShort(s1)
                    }
                }
            }
        })
    }
}
