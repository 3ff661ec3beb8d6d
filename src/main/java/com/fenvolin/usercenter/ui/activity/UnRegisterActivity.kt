/*
 * An account deletion screen. Tapping the unregister view opens a confirmation dialog. Its
 * positive button shows a loading dialog and calls the view model's queryBindStatus. The
 * bindResult observer set up in initData hides the loading dialog. On true it shows a toast, posts
 * true on the LiveDataBus CLOSE_UNREGISTER channel, logs the user out through UserInfoManager and
 * finishes.
 */
package com.fenvolin.usercenter.ui.activity

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolin.common.base.BaseBindingActivity
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.dialog.CommonAlertDialog
import com.fenvolin.common.dialog.DialogFactory
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.utils.ToastUtil
import com.fenvolin.common.widget.TitleBar
import com.fenvolin.usercenter.R
import com.fenvolin.usercenter.databinding.ActivityUnregisterBinding
import com.fenvolin.usercenter.viewmodel.UserViewModel

/**
 * @Description 注销账号页面
 */
@Route(path = "/user_center/deleteAccount")
class UnRegisterActivity : BaseBindingActivity<ActivityUnregisterBinding, UserViewModel>() {
    override fun getLayoutRes(): Int {
        return R.layout.activity_unregister
    }

    override fun getDefaultTitle(): String {
        return "注销账号"
    }

    override fun getTitleBarMode(): Int {
        return TitleBar.MODE_WHITE
    }

    override fun initData() {
        // Each emission of bindResult dismisses the loading dialog first. A false result stops
        // there, so the user stays on this page with no message.
        mViewModel?.bindResult?.observe(this) {
            dismissLoadingDialog()
            if (it) {
                ToastUtil.showShort("注销成功")
                // The CLOSE_UNREGISTER broadcast is posted before logout and finish.
                LiveDataBus.getInstance().with("CLOSE_UNREGISTER", Boolean::class.java)
                    .postValue(true)
                UserInfoManager.logout()
                finish()
            }

        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        mBinding.tvContinue.setOnClickListener {
            finish()
        }
        mBinding.tvUnregister.setOnClickListener {
            showUnregisterDialog()
        }
    }

    /**
     * Only the positive button starts the deletion request. The negative callback is empty, so
     * cancelling simply leaves the dialog.
     */
    fun showUnregisterDialog() {
        val dialog = DialogFactory.createAlertDialog(
            "提示", "您是否确认进行此操作，此操作不可恢复", "确认", "取消",
            object : CommonAlertDialog.OnButtonClickListener {
                override fun onPositiveClick(view: View?) {
                    showLoadingDialog()
                    mViewModel?.queryBindStatus()
                }

                override fun onNegativeClick(view: View?) {

                }

            }
        )
        dialog.show(supportFragmentManager)
    }
}
