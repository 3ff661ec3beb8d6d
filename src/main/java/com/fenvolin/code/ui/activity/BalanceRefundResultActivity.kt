package com.fenvolin.code.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolin.code.R
import com.fenvolin.code.databinding.ActivityBalanceRefundResultBinding
import com.fenvolin.code.viewmodel.BalanceRefundViewModel
import com.fenvolin.common.base.BaseBindingActivity
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.utils.ToastUtil
import com.fenvolin.common.widget.TitleBar

/**
 * 提现结果：显示审核中的提现金额，可撤销提现。
 */
@Route(path = "/code/withdrawResult")
class BalanceRefundResultActivity :
    BaseBindingActivity<ActivityBalanceRefundResultBinding, BalanceRefundViewModel>() {

    override fun getLayoutRes(): Int = R.layout.activity_balance_refund_result

    override fun getDefaultTitle(): String = "提现结果"

    override fun getTitleBarMode(): Int = TitleBar.MODE_WHITE

    override fun initViews(savedInstanceState: Bundle?) {
        mBinding.tvRefundWithdraw.setOnClickListener {
            showLoadingDialog()
            mViewModel?.refundAllBackOut()
        }
    }

    override fun initData() {
        // The pending withdrawal is the latest record with refund flag "2" and state "1".
        mViewModel?.rechargeInfoList?.observe(this) { list ->
            val pending = list?.firstOrNull { it.refundFlag == "2" && it.orderStat == "1" }
            mBinding.tvRefundAmount.text = pending?.tranAmtYuanApply ?: ""
            mBinding.withdrawText.text = if (pending != null) "提现申请已提交，7天审核期内不能使用储值模式支付" else "暂无进行中的提现"
            mBinding.tvRefundWithdraw.isEnabled = pending != null
        }
        mViewModel?.refundBackOutResult?.observe(this) { result ->
            dismissLoadingDialog()
            if (result == true) {
                LiveDataBus.getInstance().with("card_account_info", Boolean::class.java).postValue(true)
                ToastUtil.showShort("已撤销提现")
                finish()
            } else {
                ToastUtil.showShort("撤销提现失败")
            }
        }
        mViewModel?.loadRechargeRecords(1, 20)
    }
}
