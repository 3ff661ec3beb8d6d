/*
 * Shows the deposit page with a refund action. Tapping the refund text opens a confirm dialog. Its
 * onNegativeClick calls unlock on BicycleViewModel, and the observer set in initData closes the
 * page once unlockLiveData reports true.
 */
package com.fenvolin.bicycle.ui.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolin.bicycle.R
import com.fenvolin.bicycle.databinding.ActivityMyDepositBinding
import com.fenvolin.bicycle.viewmodel.BicycleViewModel
import com.fenvolin.common.base.BaseBindingActivity
import com.fenvolin.common.dialog.CommonAlertDialog
import com.fenvolin.common.dialog.DialogFactory
import com.fenvolin.common.widget.TitleBar

@Route(path = "/bicycle/MyDepositActivity")
class MyDepositActivity: BaseBindingActivity<ActivityMyDepositBinding, BicycleViewModel>() {

    override fun initData() {
        super.initData()
        mViewModel?.unlockLiveData?.observe(this) {
            // Only true finishes the page; false leaves the user on the deposit page.
            if (it!!) {
                finish()
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        mBinding.tvRefund.setOnClickListener {
            showRefundDialog()
        }
    }

    fun showRefundDialog() {
        // Of the two callbacks, only onNegativeClick acts: it sends unlock with the amount "0.01"
        // as a string. onPositiveClick is empty.
        val dialog = DialogFactory.createAlertDialog("确认退押金", "确认退款后您不再享有租车服务，押金将在24小时原路到账，频繁退款将影响个人骑行信用", "我再想想", "确认退款", object : CommonAlertDialog.OnButtonClickListener {
            override fun onNegativeClick(v: View?) {
                mViewModel?.unlock("0.01")
            }

            override fun onPositiveClick(v: View?) { }
        })
        dialog.show(supportFragmentManager)
    }

    override fun getDefaultTitle(): String {
        return "我的押金"
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_my_deposit
    }

    /**
     * This uses the white title bar mode, whereas MyBicycleActivity hides the title bar and sizes
     * its own status bar space.
     */
    override fun getTitleBarMode(): Int {
        return TitleBar.MODE_WHITE
    }
}
