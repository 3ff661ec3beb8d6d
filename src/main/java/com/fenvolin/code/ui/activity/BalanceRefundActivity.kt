/*
 * Lets the user withdraw the card balance to a chosen channel and account. On start the balance
 * and the channel list are loaded, and handleChannelsResult selects the first channel. Accounts
 * are fetched per channel through loadCustAcctList, and handleAccountsResult selects the first
 * account. refundAmount, selectedChannelId and selectedAccountId are shared between the observers,
 * the dialogs and submitRefund, and they gate the submit button. A non-null refund result posts
 * true under "card_account_info" on LiveDataBus, opens the withdraw result page with the chosen
 * ids and closes this screen.
 */
package com.fenvolin.code.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.fenvolin.code.R
import com.fenvolin.code.databinding.ActivityBalanceRefundBinding
import com.fenvolin.code.viewmodel.BalanceRefundViewModel
import com.fenvolin.common.base.BaseBindingActivity
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.dialog.DialogFactory
import com.fenvolin.common.dialog.SimpleSelectDialog
import com.fenvolin.common.utils.SchemeUtils
import com.fenvolin.common.utils.ToastUtil
import com.fenvolin.common.widget.TitleBar
import com.xiaoma.TQR.accountcodelib.model.body.GetChannelIdInformationBody
import com.xiaoma.TQR.accountcodelib.model.body.GetCustAlipayAcct

@Route(path = "/code/withdrawIndex")
class BalanceRefundActivity : BaseBindingActivity<ActivityBalanceRefundBinding, BalanceRefundViewModel>(), View.OnClickListener {

    /**
     * When true, an empty channel result shows a toast, and a non-empty one opens the channel
     * dialog. The flag is cleared in both cases.
     */
    private var channelToastPending = false
    /**
     * Same role as the channel flag, but for account results and the account dialog.
     */
    private var accountToastPending = false
    private var channels: MutableList<GetChannelIdInformationBody> = mutableListOf()
    private var accounts: MutableList<GetCustAlipayAcct> = mutableListOf()
    /**
     * Holds the chosen account's buyerLogonId. It is sent to refundAll and passed on as
     * refund_account_id.
     */
    private var selectedAccountId: String = ""
    /**
     * Holds a channel id. showSelectedChannel shows labels only for "1" and "2".
     */
    private var selectedChannelId: String = ""
    /**
     * Filled from the balance observer. The amount submitted is this whole balance, which is also
     * shown in both amount views.
     */
    private var refundAmount: String = ""

    override fun getLayoutRes(): Int = R.layout.activity_balance_refund

    override fun getTitleBarType(): Int = TitleBar.TITLE_BAR_TYPE_OVERLAY

    override fun initData() {
        // Only the balance and the channels are requested here. Accounts wait until a channel
        // exists and the user taps the account row or picks a channel.
        mViewModel?.loadBalance()
        mViewModel?.loadChannelIdList()
        mViewModel?.balance?.observe(this) { amount ->
            refundAmount = amount!!
            mBinding.tvRefundAmount.text = amount
            mBinding.tvCardBalance.text = amount
        }
        mViewModel?.channelIdInfoList?.observe(this) { list ->
            dismissLoadingDialog()
            if (list.isNullOrEmpty()) {
                // Clearing the channel state and resetting the account both happen inside
                // handleChannelsResult.
                handleChannelsResult(true)
            } else {
                channels = list
                handleChannelsResult(false)
            }
        }
        mViewModel?.custAcctList?.observe(this) { list ->
            dismissLoadingDialog()
            if (list.isNullOrEmpty()) {
                handleAccountsResult(true)
            } else {
                this.accounts = list
                handleAccountsResult(false)
            }
        }
        // A null result counts as failure and leaves the screen open with a toast.
        mViewModel?.refundResult?.observe(this) { result ->
            dismissLoadingDialog()
            if (result != null) {
                LiveDataBus.getInstance().with("card_account_info", Boolean::class.java).postValue(true)
                SchemeUtils.startCommonJump("/code/withdrawResult", paramsMap = hashMapOf<String, Any>(
                    "refund_channel_id" to selectedChannelId,
                    "refund_account_id" to selectedAccountId,
                ))
                finish()
            }else {
                ToastUtil.showShort("提现申请失败")
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The title bar overlays the content, so this placeholder is sized to the status bar
        // height to keep the content below it.
        val params = mBinding.statsubarPlaceholder.layoutParams
        params.height = ImmersionBar.getStatusBarHeight(this)
        mBinding.statsubarPlaceholder.layoutParams = params

        titleBar!!.setTitle("余额提现")
        titleBar!!.setMode(TitleBar.MODE_TRANSPARENT).showBack(true)

        mBinding.rlRefundChannel.setOnClickListener(this)
        mBinding.rlRefundAccount.setOnClickListener(this)
        mBinding.btRefund.setOnClickListener(this)
    }

    /**
     * The button is enabled only when the amount, the channel and the account are all non-empty.
     * The same three checks are repeated in submitRefund.
     */
    private fun updateSubmitState() {
        mBinding.btRefund.isEnabled = !TextUtils.isEmpty(refundAmount) &&
                !TextUtils.isEmpty(selectedChannelId) &&
                !TextUtils.isEmpty(selectedAccountId)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_refund_channel -> {
                // With no channels loaded, tapping the row asks for them again. The answer comes
                // back through the channelIdInfoList observer.
                if (channels.isEmpty()) {
                    showLoadingDialog()
                    mViewModel?.loadChannelIdList()
                } else {
                    showChannelDialog()
                }
            }

            R.id.rl_refund_account -> {
                // Accounts can only be fetched for a selected channel. Without one, a toast is
                // shown and nothing is requested.
                if (accounts.isEmpty()) {
                    if (TextUtils.isEmpty(selectedChannelId)) {
                        ToastUtil.showShort("请先选择提现渠道")
                        return
                    }
                    showLoadingDialog()
                    mViewModel?.loadCustAcctList(selectedChannelId)
                } else {
                    showAccountDialog()
                }
            }

            R.id.bt_refund -> {
                submitRefund()
            }
        }
    }

    /**
     * The checks run in the order amount, channel, account, and the first failure shows its toast
     * and stops the submit.
     */
    private fun submitRefund() {
        if (TextUtils.isEmpty(refundAmount)) {
            ToastUtil.showShort("提现金额不能空")
            return
        }
        if (TextUtils.isEmpty(selectedChannelId)) {
            ToastUtil.showShort("请选择提现渠道")
            return
        }
        if (TextUtils.isEmpty(selectedAccountId)) {
            ToastUtil.showShort("请选择退款账号")
            return
        }
        showLoadingDialog()
        mViewModel?.refundAll(selectedAccountId, selectedChannelId, refundAmount)
    }

    private fun showAccountDialog() {
        // The flag is cleared before the dialog opens, so a later account result cannot open it a
        // second time.
        accountToastPending = false
        if (accounts.isEmpty()) return
        // The dialog lists each account by its buyerLogonId, and picking one stores that same
        // value as the account id.
        val accountNames = accounts.map { it.buyerLogonId }
        val dialog = DialogFactory.createSimpleSelectDialog(
            accountNames, null, "切换退款账号", R.color.theme,
            object : SimpleSelectDialog.OnSelectItemListener {
                override fun onItemSelected(position: Int) {
                    selectedAccountId = accounts[position].buyerLogonId
                    mBinding.tvRefundAccount.text = selectedAccountId
                }

                override fun dismiss() {}
            }
        )
        dialog.show(supportFragmentManager)
    }

    private fun showChannelDialog() {
        channelToastPending = false
        if (channels.isEmpty()) return
        val channelNames = mutableListOf<String>()
        for (item in channels) {
            // Only ids "1" and "2" get a label. Any other id adds no row to the dialog.
            if (item.channelId == "1") {
                channelNames.add("支付宝")
            } else if (item.channelId == "2") {
                channelNames.add("微信")
            }
        }
        val dialog = DialogFactory.createSimpleSelectDialog(
            channelNames, null, "切换提现渠道", R.color.theme,
            object : SimpleSelectDialog.OnSelectItemListener {
                override fun onItemSelected(position: Int) {
                    // The previous channel's accounts are cleared first, so an account from the
                    // old channel cannot be submitted. Then the new channel is stored and its
                    // accounts are requested.
                    handleAccountsResult(true)
                    selectedChannelId = channels[position].channelId
                    showSelectedChannel()
                    mViewModel?.loadCustAcctList(selectedChannelId)
                }

                override fun dismiss() {}
            }
        )
        dialog.show(supportFragmentManager)
    }

    private fun showSelectedChannel() {
        if (selectedChannelId == "1") {
            mBinding.tvRefundChannel.text = "支付宝"
        } else if (selectedChannelId == "2") {
            mBinding.tvRefundChannel.text = "微信"
        }
    }

    private fun handleChannelsResult(empty: Boolean) {
        // Accounts belong to a channel, so every channel result also clears the account selection.
        // That call refreshes the submit button too.
        handleAccountsResult(true)
        if (empty) {
            if (channelToastPending) {
                ToastUtil.showShort("暂无提现渠道")
                channelToastPending = false
            }
            channels.clear()
            selectedChannelId = ""
            mBinding.tvRefundChannel.text = ""
        } else {
            // The first channel in the list is selected automatically, and its label is shown.
            selectedChannelId = channels[0].channelId
            showSelectedChannel()
            if (channelToastPending) {
                showChannelDialog()
            }
        }
    }

    /**
     * Example: three accounts select the first account's buyerLogonId, while an empty list clears
     * the selection. Both paths end by recomputing whether the submit button is enabled.
     */
    private fun handleAccountsResult(empty: Boolean) {
        if (empty) {
            if (accountToastPending) {
                ToastUtil.showShort("暂无退款账号")
                accountToastPending = false
            }
            accounts.clear()
            selectedAccountId = ""
            mBinding.tvRefundAccount.text = ""
        } else {
            selectedAccountId = accounts[0].buyerLogonId
            mBinding.tvRefundAccount.text = selectedAccountId
            if (accountToastPending) {
                showAccountDialog()
            }
        }
        updateSubmitState()
    }
}
