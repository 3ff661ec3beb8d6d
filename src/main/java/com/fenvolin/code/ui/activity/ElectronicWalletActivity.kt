/*
 * Shows the user's wallet balance and sends button taps to the recharge, withdraw and
 * balance-history screens. On start it shows a loading dialog, asks the view model to load account
 * info, and sets the balance text when the observed account info arrives. Any event on the
 * "card_account_info" bus channel reloads that info. Each tap first needs the view model to report
 * account info. Withdrawal also depends on a suspended-payment flag and a balance of at least 1.0
 * before a confirmation dialog hands off to WithdrawDialogListener.
 */
package com.fenvolin.code.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolin.code.R
import com.fenvolin.code.databinding.ActivityElectronicWalletBinding
import com.fenvolin.code.viewmodel.BusCodeViewModel
import com.fenvolin.common.base.BaseBindingActivity
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.dialog.DialogFactory
import com.fenvolin.common.utils.SchemeUtils
import com.fenvolin.common.utils.ToastUtil
import com.fenvolin.common.utils.UmengUtils
import com.fenvolin.common.widget.TitleBar
import com.xiaoma.TQR.accountcodelib.model.body.AccountInfoBody

@Route(path = "/code/native/wallet")
class ElectronicWalletActivity : BaseBindingActivity<ActivityElectronicWalletBinding, BusCodeViewModel>(), View.OnClickListener {

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initViews(savedInstanceState: Bundle?) {
        mBinding.balanceRecord.setOnClickListener(this)
        mBinding.recharge.setOnClickListener(this)
        mBinding.balanceWithdraw.setOnClickListener(this)
    }

    override fun initData() {
        // The dialog is dismissed only inside the accountInfo observer, so it stays visible until
        // the first emission arrives.
        showLoadingDialog()
        mViewModel?.loadAccountInfo()
        mViewModel?.accountInfo?.observe(this) {
            dismissLoadingDialog()
            (it as AccountInfoBody?)?.let { info ->
                mBinding.balanceValue.text = info.balance
            }
        }
        // The Boolean payload is ignored; any post on this channel just triggers a reload, whose
        // result reaches the observer above.
        LiveDataBus.getInstance().with("card_account_info", Boolean::class.java).observe(this) {
            mViewModel?.loadAccountInfo()
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_electronic_wallet
    }

    override fun onClick(v: View?) {
        // This guard runs before the id switch, so no button navigates until account info is
        // present.
        if (!mViewModel!!.hasAccountInfo()) {
            ToastUtil.showShort("获取账户信息失败")
            return
        }
        when (v?.id) {
            R.id.recharge -> {
                SchemeUtils.startCommonJump("/code/rechargeIndex")
            }
            R.id.balance_withdraw -> {
                UmengUtils.onEvent("Ride_Balancedetails_Cashwithdrawal")
                // When payments are flagged suspended, the user goes straight to the result
                // screen, skipping the balance check and the dialog.
                if (mViewModel!!.isPaymentSuspended) {
                    SchemeUtils.startCommonJump("/code/withdrawResult")
                } else {
                    // A null balance counts as 0.0; e.g. "0.50" gives 0.5 and shows the below-1
                    // toast, while "1.00" opens the confirmation dialog.
                    val balance = mViewModel!!.balance?.toDouble() ?: 0.0
                    if (balance >= 1.0) {
                        showWithdrawConfirmDialog()
                    } else {
                        ToastUtil.showShort("余额小于1元，无法提现")
                    }
                }
            }
            R.id.balance_record -> {
                UmengUtils.onEvent("Ride_Balancedetails_Detailed")
                SchemeUtils.startCommonJump("/code/balanceDetail")
            }
        }
    }

    fun showWithdrawConfirmDialog() {
        val dialog = DialogFactory.createAlertDialog(
            "提现申请",
            "提现申请提交后，7天审核期内不能使用储值模式支付，审核结束后余额提现到指定第三方支付平台账户。",
            "继续提现",
            "我再想想",
            listener = WithdrawDialogListener()
        )
        dialog.show(supportFragmentManager)
    }

    override fun getDefaultTitle(): String {
        return "电子钱包"
    }

    override fun getTitleBarMode(): Int {
        return TitleBar.MODE_WHITE
    }
}
