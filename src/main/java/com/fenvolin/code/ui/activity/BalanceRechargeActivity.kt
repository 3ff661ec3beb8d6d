/*
 * Balance recharge screen: it loads the account info and the payment channels, lets the user pick
 * one amount and one channel, and submits the recharge through the view model. The account
 * observer disables the recharge button when paymentStat is "2" or the balance is 500 or more. The
 * recharge result is serialized and its "tn" value is passed to the UnionPay SDK. Success can
 * arrive through the payResult observer or through onActivityResult. Both paths post true under
 * "card_account_info" on LiveDataBus, open the result screen with the amount and channel name, and
 * close this screen.
 */
package com.fenvolin.code.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.fenvolin.code.R
import com.fenvolin.code.databinding.ActivityBalanceRechargeBinding
import com.fenvolin.code.viewmodel.BusCodeViewModel
import com.fenvolin.common.base.BaseBindingActivity
import com.fenvolin.common.constants.AppConfig
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.utils.SchemeUtils
import com.fenvolin.common.utils.ToastUtil
import com.fenvolin.common.widget.TitleBar
import com.unionpay.UPPayAssistEx
import com.xiaoma.TQR.accountcodelib.model.body.AccountInfoBody
import com.xiaoma.TQR.accountcodelib.model.body.PayWayBody

import org.json.JSONObject

/**
 * 余额充值
 */
@Route(path = "/code/rechargeIndex")
class BalanceRechargeActivity :
    BaseBindingActivity<ActivityBalanceRechargeBinding, BusCodeViewModel>(), View.OnClickListener {

    /**
     * The currently selected amount TextView; its text, minus the currency character, is the
     * amount submitted.
     */
    private var selectedAmountView: TextView? = null
    /**
     * Set by a channel tap; submitRecharge refuses to proceed while it is null, and
     * navigateToResult dereferences it with !!.
     */
    private var selectedChannel: PayWayBody? = null
    private var accountInfo: AccountInfoBody? = null
    /**
     * Amount without the currency character, for example "50" from "50元", sent only to the result
     * screen; submitRecharge builds a separate ".00" local for the request.
     */
    private var rechargeValue: String = ""
    override fun initData() {
        // Requests go out before the observers are attached; LiveData hands the latest value to an
        // observer once it is active, so a result already posted still reaches it.
        mViewModel?.loadAccountInfo()
        mViewModel?.loadPayWays()
        mViewModel?.accountInfo?.observe(this, {
            if (it != null) {
                accountInfo = it
                // Falls back to 0 when the balance is empty or cannot be parsed as a number.
                var totalBalance = 0f
                try {
                    if (!TextUtils.isEmpty(accountInfo!!.balance)) {
                        val balance = accountInfo!!.balance
                        totalBalance = balance.toFloat()
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                // paymentStat "2" is checked first, so it disables the button even for a small
                // balance; otherwise a balance of "500.00" parses to 500f and also disables it.
                if ("2" == accountInfo!!.paymentStat) {
                    ToastUtil.showShort(R.string.pay_exception_six)
                    mBinding.btRecharge.isEnabled = false
                } else if (totalBalance >= 500f) {
                    ToastUtil.showShort(R.string.pay_exception_seven)
                    mBinding.btRecharge.isEnabled = false
                } else {
                    mBinding.btRecharge.isEnabled = true
                }
                mBinding.tvRechargeValue.text =
                    getString(R.string.recharge_card_balance, totalBalance.toString())
                mBinding.tvCardNo.text =
                    getString(R.string.card_detail_card_no, it.getEcardNo())
            }
        })
        mViewModel?.payWays?.observe(this, {
            // Clears earlier rows so that a repeated emission does not duplicate the channel list.
            mBinding.llAllChannels.removeAllViews()
            if (it.isNullOrEmpty()) return@observe
            it.forEachIndexed { _, payWay ->
                val channelItemView: View =
                    LayoutInflater.from(applicationContext).inflate(
                        R.layout.item_recharge_channel,
                        mBinding.llAllChannels,
                        false
                    )
                val tvChannelName: TextView =
                    channelItemView.findViewById(R.id.tv_channel_name)
                val ivIcon: ImageView = channelItemView.findViewById(R.id.iv_icon)
                Glide.with(ivIcon.context).load(payWay.payIconUrl).into(ivIcon)
                tvChannelName.text = payWay.channelName
                mBinding.llAllChannels.addView(channelItemView)
                // Ignores taps on the row already selected; otherwise it records the channel and
                // walks every row, deselecting the others and selecting this one, so at most one
                // row stays selected.
                channelItemView.setOnClickListener {
                    if (channelItemView.isSelected) return@setOnClickListener
                    selectedChannel = payWay
                    val aviewGroup = mBinding.llAllChannels
                    val childCount = aviewGroup.childCount
                    for (i in 0 until childCount) {
                        val view = aviewGroup.getChildAt(i)
                        if (channelItemView != view) {
                            if (view.isSelected) {
                                view.isSelected = false
                            }
                        } else {
                            channelItemView.isSelected = true
                        }
                    }
                }
            }

        })
        mViewModel?.payResult?.observe(this, {
            dismissLoadingDialog()
            if (it!!) {
                LiveDataBus.getInstance().with("card_account_info", Boolean::class.java)
                    .postValue(true)
                ToastUtil.showShort("支付成功")
                navigateToResult()
                finish()
            } else {
                ToastUtil.showShort("支付失败")
            }
        })

        mViewModel?.rechargeResult?.observe(this, {
            dismissLoadingDialog()
            // The recharge response is handed to UnionPay as it arrives; loading has already been
            // dismissed above.
            startUnionPay(it!!)
        })
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val placeholderView = mBinding.statsubarPlaceholder
        val layoutParams = placeholderView.layoutParams
        layoutParams.height = ImmersionBar.getStatusBarHeight(this)
        placeholderView.layoutParams = layoutParams
        titleBar!!.setMode(TitleBar.MODE_TRANSPARENT).showBack(true)
        bindAmountButtons()
    }

    /**
     * Converts the response object to JSON with Gson, reads its "tn" field, and starts UnionPay
     * payment with mode "00". Any failure is only printed, and the user sees no message.
     */
    private fun startUnionPay(result: Any) {
        try {
            val json = Gson().toJson(result)
            val jsonObject = JSONObject(json)
            val tn = jsonObject.optString("tn")
            UPPayAssistEx.startPay(this, null, null, tn, "00")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * UnionPay reports its outcome through the "pay_result" extra, matched without regard to case.
     * Success mirrors the payResult observer, and values other than success, fail or cancel are
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null && data.extras != null) {
            if (!TextUtils.isEmpty(data.extras!!.getString("pay_result"))) {
                val result = data.extras!!.getString("pay_result")
                if ("success".equals(result, ignoreCase = true)) {
                    LiveDataBus.getInstance().with("card_account_info", Boolean::class.java)
                        .postValue(true)
                    ToastUtil.showShort("支付成功")
                    navigateToResult()
                    finish()
                } else if ("fail".equals(result, ignoreCase = true)) {
                    ToastUtil.showShort("支付失败")
                } else if ("cancel".equals(result, ignoreCase = true)) {
                    ToastUtil.showShort("支付取消")
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.bt_recharge -> {
                submitRecharge()
            }
        }
    }

    private fun submitRecharge() {
        // Checks run in order (amount, then channel, then the balance cap), and each one stops at
        // its first failure with a toast.
        if (selectedAmountView == null) {
            ToastUtil.showShort("请选择充值金额")
            return
        }
        if (selectedChannel == null) {
            ToastUtil.showShort("请选择支付方式")
            return
        }
        var totalBalance = 0f
        try {
            if (accountInfo != null && accountInfo!!.balance != null) {
                totalBalance = accountInfo!!.balance.toFloat()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // For example, "30元" gives "30" in the field and "30.00" in the local used for the
        // request.
        rechargeValue = selectedAmountView!!.text.toString().replace("元", "")
        var rechargeValue = selectedAmountView!!.text.toString().replace("元", ".00")

        // The limit includes the current balance: 480 + 30 = 510 is rejected, while a sum of
        // exactly 500 is allowed.
        if ((totalBalance + rechargeValue.toFloat()) > 500) {
            ToastUtil.showShort("充值金额超过上限")
            return
        }
        // 调试模式下替换为测试金额
        if (AppConfig.IS_DEBUG) {
            when (rechargeValue) {
                "20.00" -> {
                    rechargeValue = "0.01"
                }
                "30.00" -> {
                    rechargeValue = "1.00"
                }
            }
        }
        showLoadingDialog()
        mViewModel?.recharge(selectedChannel!!.channelId, rechargeValue, this)
    }

    private fun navigateToResult() {
        SchemeUtils.startCommonJump(
            "/code/BalanceRechargeResultActivity",
            paramsMap = hashMapOf<String, Any>(
                "rechargeValue" to rechargeValue,
                "rechargeChannel" to selectedChannel!!.channelName
            )
        )
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_balance_recharge
    }

    override fun getTitleBarType(): Int {
        return TitleBar.TITLE_BAR_TYPE_OVERLAY;
    }

    private fun bindAmountButtons() {
        // The last child of the amount container is left out, so it gets no selection listener.
        val count: Int = mBinding.clRechargeAmount.childCount - 1
        for (i in 0 until count) {
            val childView: View = mBinding.clRechargeAmount.getChildAt(i)
            // Deselects the previous amount unless it is the same view, then marks the tapped view
            // selected; tapping the same amount again keeps it selected.
            childView.setOnClickListener { view ->
                selectedAmountView?.apply {
                    if (this != view) {
                        isSelected = false
                    }
                }
                selectedAmountView = view.apply { isSelected = true } as TextView
            }
        }
    }

}
