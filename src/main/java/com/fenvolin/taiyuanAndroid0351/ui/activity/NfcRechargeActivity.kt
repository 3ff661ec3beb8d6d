/*
 * Runs the NFC card top-up screen: it shows the fields of the injected cardInfo, lets the user
 * pick one pay channel row and one amount button, and then asks NfcViewModel to create an order.
 * Results return two ways: payStatus reports an outcome directly, while payJson carries a UnionPay
 * order that startUnionPay launches, with the answer coming back in onActivityResult. On success,
 * both paths post true on the LiveDataBus key "nfc_recharge_status", cache the amount times 100
 * and finish. On failure, they clear the cached trade number. NFC foreground dispatch is on
 * between onResume and onPause, using the pendingIntent built in initData.
 */
package com.fenvolin.taiyuanAndroid0351.ui.activity

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Intent
import android.nfc.NfcAdapter
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.fenvolin.common.base.BaseBindingActivity
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.extension.toYuan
import com.fenvolin.common.model.NfcCardInfo
import com.fenvolin.common.utils.CacheDataUtil
import com.fenvolin.common.utils.ToastUtil
import com.fenvolin.common.widget.TitleBar
import com.fenvolin.taiyuanAndroid0351.R
import com.fenvolin.taiyuanAndroid0351.databinding.ActivityNfcRechargeBinding
import com.fenvolin.taiyuanAndroid0351.viewmodel.NfcViewModel
import com.unionpay.UPPayAssistEx
import payment.PayChannel
import org.json.JSONObject

@Route(path = "/app/NfcRechargeActivity")
class NfcRechargeActivity : BaseBindingActivity<ActivityNfcRechargeBinding, NfcViewModel>() {
    /**
     * Currently highlighted amount button, kept so it can be deselected when another one is
     * tapped.
     */
    private var selectedAmountView: TextView? = null
    /**
     * Stays null until a channel row is tapped, and the recharge button refuses to go on while it
     * is null.
     */
    private var selectedPayChannel: PayChannel? = null
    private var nfcAdapter: NfcAdapter? = null
    private var pendingIntent: PendingIntent? = null

    companion object {
        /**
         * Each entry becomes one row in initPayChannels, in list order, and its id is sent to
         * createOrder as the channel.
         */
        @JvmField
        val payChannels = listOf(
            PayChannel("1", false, "支付宝", R.drawable.logo_alipay),
            PayChannel("3", false, "银联", R.drawable.logo_union_pay),
        )
    }

    /**
     * Null if the extra is missing; the templates below then render pieces like "NO.null".
     */
    @Autowired(name = "extra_nfc_card_info")
    @JvmField
    var cardInfo: NfcCardInfo? = null

    @SuppressLint("SetTextI18n")
    override fun initViews(savedInstanceState: Bundle?) {
        // Must come before the card fields are read below, because this call assigns cardInfo.
        ARouter.getInstance().inject(this)
        initPayChannels()
        initAmountButtons()
        mBinding.tvCardNo.text = "NO.${cardInfo?.outid}"
        mBinding.tvCardType.text = cardInfo?.detailname
        // elecoddfare is text; toIntOrNull yields null for non-numeric input, so the label shows
        // "null" instead of throwing.
        mBinding.tvBalance.text = "余额:${cardInfo?.elecoddfare?.toIntOrNull()?.toYuan()}元"
        // Only status "3" gets the lost label and error background; any other value, null
        // included, shows normal.
        if (cardInfo?.status == "3") {
            mBinding.tvCardStatus.text = "卡状态: 挂失"
            mBinding.tvCardStatus.setBackgroundResource(R.drawable.bg_err_status)
        } else {
            mBinding.tvCardStatus.text = "卡状态: 正常"
            mBinding.tvCardStatus.setBackgroundResource(R.drawable.d_home_empty_border_btn)
        }
        // The channel is checked before the amount, so one tap shows at most one toast.
        // createOrder receives the amount without "元", the channel id, a fixed "1" and the card
        // outid, or empty if absent.
        mBinding.btnRecharge.setOnClickListener {
            if (selectedPayChannel == null) {
                ToastUtil.showShort("请选择支付方法")
                return@setOnClickListener
            }
            if (rechargeAmount.isBlank()) {
                ToastUtil.showShort("请选择充值金额")
                return@setOnClickListener
            }
            mViewModel?.createOrder(
                rechargeAmount,
                selectedPayChannel?.id ?: "",
                "1",
                cardInfo?.outid ?: "", this@NfcRechargeActivity
            )
        }
    }

    /**
     * Text of the chosen amount button with "元" stripped, e.g. "50元" becomes "50"; it is empty
     * until a button is tapped.
     */
    private var rechargeAmount = ""
    override fun initData() {
        super.initData()
        // Returns null on devices without NFC, and the ?. calls in onResume and onPause then do
        // nothing.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this)
        val intent = Intent(this, NfcRechargeActivity::class.java)
        // SINGLE_TOP lets a tag found while this screen is on top be delivered to this instance
        // instead of a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        pendingIntent = PendingIntent.getActivity(
            this, 0, intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
        )
        // On true, the bus is notified and the amount is cached in hundredths, e.g. "50" becomes
        // "5000", before finishing; toInt throws if the amount is not numeric. On false, only the
        // trade number is cleared.
        mViewModel?.payStatus?.observe(this) {
            dismissLoadingDialog()
            if (it) {
                ToastUtil.showShort("支付成功")
                LiveDataBus.getInstance().with("nfc_recharge_status", Boolean::class.java)
                    .postValue(true)
                CacheDataUtil.setMNfcOpFare("${(rechargeAmount.toInt()*100)}")
                finish()
            } else {
                ToastUtil.showShort("支付失败")
                CacheDataUtil.setMNfcTradeNo("")
            }
        }
        // The dialog is closed before UnionPay opens; its outcome arrives later in
        // onActivityResult.
        mViewModel?.payJson?.observe(this) {
            dismissLoadingDialog()
            startUnionPay(it)
        }
    }

    /**
     * Serializes payOrder with Gson and re-parses it as a JSONObject only to read "tn"; any
     * exception is printed and swallowed, so the screen stays as it is with no toast.
     */
    fun startUnionPay(payOrder: Any?) {
        try {
            val payInfoJson = Gson().toJson(payOrder)
            val payInfoJsonObject = JSONObject(payInfoJson)
            val tn = payInfoJsonObject.optString("tn")
            UPPayAssistEx.startPay(this, null, null, tn, "00")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only when the returned extras carry a non-empty "pay_result"; other results are
        // ignored.
        if (data != null && data.extras != null && !TextUtils.isEmpty(data.extras!!.getString("pay_result"))) {
            val result = data.extras!!.getString("pay_result")
            // Compared case-insensitively. Success repeats the payStatus success steps, while
            // "fail" and "cancel" both just clear the cached trade number without a toast.
            if ("success".equals(result, ignoreCase = true)) {
                LiveDataBus.getInstance().with("nfc_recharge_status", Boolean::class.java)
                    .postValue(true)
                CacheDataUtil.setMNfcOpFare("${(rechargeAmount.toInt()*100)}")
                ToastUtil.showShort("支付成功")
                finish()
            } else if ("fail".equals(result, ignoreCase = true)) {
                CacheDataUtil.setMNfcTradeNo("")
            } else if ("cancel".equals(result, ignoreCase = true)) {
                CacheDataUtil.setMNfcTradeNo("")
            }
        }
    }

    override fun onPause() {
        super.onPause()
        nfcAdapter?.disableForegroundDispatch(this)
    }

    override fun onResume() {
        super.onResume()
        // With null filters and tech lists, every discovered tag is routed to this activity while
        // it is in the foreground.
        nfcAdapter?.enableForegroundDispatch(this, pendingIntent, null, null)
    }

    /**
     * Builds one row per channel in llAllChannels; tapping a row records its channel and makes it
     * the only selected row.
     */
    private fun initPayChannels() {
        for (payMethod in payChannels) {
            val rv = LayoutInflater.from(applicationContext).inflate(
                R.layout.item_recharge_channel,
                mBinding.llAllChannels, false
            )
            rv.isSelected = payMethod.selected
            val tvChannelName = rv.findViewById<TextView>(R.id.tv_channel_name)
            val ivIcon = rv.findViewById<ImageView>(R.id.iv_icon)
            Glide.with(ivIcon.context)
                .load(payMethod.iconRes)
                .into(ivIcon)
            tvChannelName.text = payMethod.name
            mBinding.llAllChannels.addView(rv)
            rv.setOnClickListener { v ->
                if (v.isSelected) return@setOnClickListener
                selectedPayChannel = payMethod
                val count = mBinding.llAllChannels.childCount
                // Walks every row so that only the tapped one ends up selected.
                for (i in 0 until count) {
                    val child = mBinding.llAllChannels.getChildAt(i)
                    if (v != child) {
                        if (child.isSelected) {
                            child.isSelected = false
                        }
                    } else {
                        child.isSelected = true
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initAmountButtons() {
        // Expects each child of clRechargeAmount to be a TextView with text like "100元", since the
        // tap handler casts it.
        val count = mBinding.clRechargeAmount.childCount
        for (i in 0 until count) {
            val btn = mBinding.clRechargeAmount.getChildAt(i)
            btn.setOnClickListener { v ->
                if (selectedAmountView != v) {
                    selectedAmountView?.isSelected = false
                    v.isSelected = true
                    selectedAmountView = v as TextView
                    rechargeAmount = selectedAmountView?.text.toString().replace("元", "")
                    mBinding.tvRechargeValue.text = selectedAmountView?.text.toString()
                }
            }
        }
    }

    override fun getDefaultTitle() = "卡片充值"

    override fun getLayoutRes() = R.layout.activity_nfc_recharge

    override fun getTitleBarMode() = TitleBar.MODE_WHITE
}
