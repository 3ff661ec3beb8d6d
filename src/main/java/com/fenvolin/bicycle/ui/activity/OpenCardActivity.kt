/*
 * Screen for opening a card and paying a deposit by UnionPay. Starting it loads the payment
 * channels, and the confirm button opens a dialog listing them. Picking a channel and confirming
 * calls recharge, and the parameters that come back through rechargeParamLiveData start the
 * UnionPay SDK. The SDK's outcome arrives in onActivityResult, where success (like a true value on
 * loginLiveData) routes to the audit result screen and closes this one.
 */
package com.fenvolin.bicycle.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.fenvolin.bicycle.R
import com.fenvolin.bicycle.databinding.ActivityOpenCardBinding
import com.fenvolin.bicycle.databinding.DialogSetPayChannelBinding
import com.fenvolin.bicycle.viewmodel.BicycleViewModel
import com.fenvolin.common.base.BaseBindingActivity
import com.fenvolin.common.dialog.DialogFactory
import com.fenvolin.common.extension.d
import com.fenvolin.common.utils.ToastUtil
import com.fenvolin.common.widget.TitleBar
import com.unionpay.UPPayAssistEx
import com.xiaoma.TQR.accountcodelib.model.body.PayWayBody
import kotlin.jvm.internal.Ref
import adapter.PayChannelAdapter
import org.json.JSONObject

@Route(path = "/bicycle/OpenCardActivity")
class OpenCardActivity : BaseBindingActivity<ActivityOpenCardBinding, BicycleViewModel>() {

    override fun getDefaultTitle(): String = "开卡缴押金"

    override fun getLayoutRes(): Int {
        return R.layout.activity_open_card
    }

    override fun getTitleBarMode(): Int {
        return TitleBar.MODE_WHITE
    }

    /**
     * Each emission replaces this list's contents, and the dialog's item clicks index into it, so
     * it must hold the same order that was passed to the adapter.
     */
    private var payWayList: MutableList<PayWayBody> = mutableListOf()

    override fun initData() {
        super.initData()
        mViewModel?.payWayListLiveData?.observe(this){ payWays->
            payWayList.clear()
            // Null entries are dropped, while a null list itself throws on the double-bang.
            payWayList.addAll(payWays!!.filterNotNull())
        }
        mViewModel?.loginLiveData?.observe(this) {
            dismissLoadingDialog()
            // A null emission throws here, and only true counts as success.
            if (it!!) {
                ToastUtil.showShort("支付成功")
                ARouter.getInstance().build("/bicycle/PayAuditResultActivity").navigation()
                finish()
            } else {
                ToastUtil.showShort("支付失败")
            }
        }

        mViewModel?.rechargeParamLiveData?.observe(this){
            dismissLoadingDialog()
            // The loading dialog is closed before the SDK takes over the screen.
            startUnionPay(it!!)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        mViewModel?.loadPayWays()
        mBinding.tvConfirmPay.setOnClickListener { showPayChannelDialog() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked, so any result without a pay_result extra is ignored and
        // any result carrying one is handled.
        if (data == null || data.extras == null || TextUtils.isEmpty(data.extras!!.getString("pay_result"))) {
            return
        }
        //银联支付结果回调
        val payResult = data.extras!!.getString("pay_result")
        if ("success".equals(payResult, ignoreCase = true)) {
            ToastUtil.showShort("支付成功")
            ARouter.getInstance().build("/bicycle/PayAuditResultActivity").navigation()
            finish()
        } else if ("fail".equals(payResult, ignoreCase = true)) {
            ToastUtil.showShort("支付失败")
        } else if ("cancel".equals(payResult, ignoreCase = true)) {
            ToastUtil.showShort("支付失败")
        }
    }


    /**
     * The response is turned into JSON with Gson so its tn field can be read; a missing tn becomes
     * an empty string, and any exception is only printed.
     */
    private fun startUnionPay(any: Any?) {
        try {
            val gsonInstance = Gson()
            val jsonValue = gsonInstance.toJson(any)
            val obj = JSONObject(jsonValue)
            val tn = obj.optString("tn")
            val ret = UPPayAssistEx.startPay(this, null, null, tn, "00")
            "ret: $ret".d("AAA")
        } catch (err: Exception) {
            err.printStackTrace()
        }
    }


    private fun showPayChannelDialog() {
        val rvContent = DialogSetPayChannelBinding.inflate(layoutInflater)
        rvContent.rvItems.layoutManager = LinearLayoutManager(this)
        val wrapContentDialog =
            DialogFactory.createCustomViewDialog(rvContent.root, 3, -1)

        val dialogAdapter = PayChannelAdapter(R.layout.item_set_default_pay_channel)
        // The selection starts null and is set only by an item tap, so confirming before a tap
        // does nothing and keeps the dialog open.
        val currentPayChannel = Ref.ObjectRef<PayWayBody>()
        dialogAdapter.setOnItemClickListener { adapter, view, position ->
            currentPayChannel.element = payWayList[position]
            dialogAdapter.setSelectedIndex(position)
        }

        rvContent.rvItems.adapter = dialogAdapter
        dialogAdapter.setList(payWayList)


        rvContent.tvConfirm.setOnClickListener {
            if (currentPayChannel.element == null){
                return@setOnClickListener
            }
            // The amount is always the fixed string "200", whichever channel is chosen.
            mViewModel?.recharge(currentPayChannel.element!!.channelId, "200", this)
            wrapContentDialog.dismiss()
        }
        wrapContentDialog.show(supportFragmentManager)
    }

}
