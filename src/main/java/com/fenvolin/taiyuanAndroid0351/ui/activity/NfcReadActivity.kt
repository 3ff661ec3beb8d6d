/*
 * Drives the NFC card top-up screen in two card taps. initViews creates the view model and shows
 * the touch prompt. When onNfcStateChanged reports true, the card is read, and the cardInfo
 * observer either rejects it, caches it and queries its order, or, if a load is already pending,
 * runs the load with the cached fare and trade number. The orderInfo observer either offers the
 * pending load or opens the recharge page, and rechargeResult opens the result page.
 * rechargeInProgress and the CacheDataUtil values carry state between taps, and mViewModel must be
 * assigned in initViews before initData or any NFC callback uses it.
 */
package com.fenvolin.taiyuanAndroid0351.ui.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.dialog.CommonAlertDialog
import com.fenvolin.common.dialog.DialogFactory
import com.fenvolin.common.extension.buildCustomViewDialog
import com.fenvolin.common.extension.d
import com.fenvolin.common.extension.e
import com.fenvolin.common.extension.getPx
import com.fenvolin.common.extension.toYuan
import com.fenvolin.common.model.NfcCardInfo
import com.fenvolin.common.utils.CacheDataUtil
import com.fenvolin.common.utils.SDKUtil
import com.fenvolin.common.widget.TitleBar
import com.fenvolin.taiyuanAndroid0351.R
import com.fenvolin.taiyuanAndroid0351.databinding.ActivityNfcReadBinding
import com.fenvolin.taiyuanAndroid0351.databinding.DialogNfcUsageBinding
import com.fenvolin.taiyuanAndroid0351.model.OrderInfo
import com.fenvolin.taiyuanAndroid0351.viewmodel.NfcViewModel

/**
 * NFC卡片充值页面
 * 包含页面UI控制、Dialog展示控制和数据处理控制
 */

@Route(path = "/app/native/nfcRecharge")
class NfcReadActivity : AbstractNfcActivity() {

    /**
     * Inflated in getRootView; every prompt and step-indicator method writes through it, so none
     * of them may run before getRootView.
     */
    private lateinit var mBinding: ActivityNfcReadBinding
    private lateinit var mViewModel: NfcViewModel
    /**
     * True means the next card read is the second tap that completes a pending load. It is set by
     * the pending-order dialog or by a true bus event, and cleared by a successful load or a false
     * bus event. onResume also reads it to keep the step indicator on step 3.
     */
    private var rechargeInProgress = false
    /**
     * Holds the card from the last first-tap read and is passed to the recharge page. The
     * second-tap branch returns before updating it.
     */
    private var cardInfo: NfcCardInfo? = null

    override fun getDefaultTitle(): String = "卡片充值"

    override fun getLayoutRes(): Int = R.layout.activity_nfc_read

    override fun getTitleBarMode(): Int = TitleBar.MODE_WHITE

    override fun getRootView(): View {
        mBinding = ActivityNfcReadBinding.inflate(LayoutInflater.from(this))
        return mBinding.root
    }

    override fun initData() {
        super.initData()
        // 观察卡片信息
        mViewModel.cardInfo.observe(this) {
            if (it != null) {
                // Status "3" is the reported-lost state. The observer returns before the card is
                // cached or an order is queried.
                if (it.status == "3"){
                    //卡状态为挂失状态，不给操作充值
                    showErrorDialog("卡状态为挂失状态，不能操作充值")
                    return@observe
                }
                // Second tap. The read card's outid must match the cached one, ignoring case, so a
                // cached "A1B2" accepts "a1b2". When no outid is cached (null or blank), the check
                // is skipped.
                if (rechargeInProgress){
                    val cachedOutId = CacheDataUtil.getNfcCardInfo()?.outid
                    if (!cachedOutId.isNullOrBlank() && !it.outid.equals(cachedOutId, true)) {
                        "it.outId: ${it.outid}, cachedOutId: $cachedOutId".d("AAA")
                        showErrorDialog("请确认充值卡片信息是否一致")
                        return@observe
                    }
                    // Both the fare and the trade number must be cached. If either is blank,
                    // control falls through and the card is handled like a first read: cached,
                    // then its order queried again.
                    if (!CacheDataUtil.getMNfcOpFare().isNullOrBlank() && !CacheDataUtil.getMNfcTradeNo().isNullOrBlank()){
                        //使用缓存的订单信息进行圈存
                        mViewModel.recharge(
                            getNfcReader()!!,
                            NfcViewModel.defaultReaders(),
                            CacheDataUtil.getMNfcOpFare(),
                            it.cardno.orEmpty(),
                            CacheDataUtil.getMNfcTradeNo(),
                            it.outid.orEmpty())
                        return@observe
                    }
                }
                //  获取到卡信息，下一步请求订单
                cardInfo = it
                // The cached card is what the second-tap outid comparison reads.
                CacheDataUtil.setNfcCardInfo(it)
                mViewModel.queryOrder(it.outid.orEmpty())
            } else {
                //cardInfo 为null,表明不支持该卡
                showUnsupportedCardDialog()
            }
        }
        // 观察订单信息
        mViewModel.orderInfo.observe(this) {
            // Status "2" with a trade number is a pending load. The dialog only stores the order
            // and arms rechargeInProgress; the load itself runs on the next card read.
            if ("2" == it.statusCode && !it.tradeNo.isNullOrBlank()){
                //查询到待圈存订单,弹框:是否立即圈存
                showPendingOrderDialog(it)
                return@observe
            }
            // Status "4" or "0" opens the recharge page with the card from the first tap. "1" and
            // any other status do nothing.
            if ("4" == it.statusCode || "0" == it.statusCode) {
                ARouter.getInstance().build("/app/NfcRechargeActivity")
                    .withSerializable("extra_nfc_card_info", cardInfo)
                    .navigation()
            } else if ("1" == it.statusCode){
            }
        }
        // 观察错误信息
        mViewModel.errorMessage.observe(this) {
            if (it != null) {
                showErrorDialog(it)
            }
        }
        // 观察圈存结果
        mViewModel.rechargeResult.observe(this) {
            // The cached fare is parsed as an Int before formatting, and the amount is computed
            // for both outcomes.
            val rechargeAmount = CacheDataUtil.getMNfcOpFare().toInt().toYuan()
            if (it){
                //充值成功页
                ARouter.getInstance().build("/app/PayResultActivity")
                    .withInt("pay_status", 0 )//成功
                    .withString("pay_amount", rechargeAmount)
                    .navigation()
                // Only success clears the flag and the cached NFC info. After a failure both
                // remain, so tapping the card again retries the load with the same cached order.
                rechargeInProgress = false
                CacheDataUtil.clearNfcInfo()
            } else {
                //充值失败页
                ARouter.getInstance().build("/app/PayResultActivity")
                    .withInt("pay_status", 1 )//失败
                    .withString("pay_amount", rechargeAmount)
                    .navigation()
            }
        }

        // An external boolean event. True switches the screen into second-tap mode and shows step
        // 3; false only clears the flag and leaves the prompt unchanged.
        LiveDataBus.getInstance().with<Boolean>("nfc_recharge_status", Boolean::class).observe(this) {
            if (it == true) {
                rechargeInProgress = true
                showPasteAgainPrompt()
            } else {
                rechargeInProgress = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        //首次进入时展示NFC使用说明
        if (CacheDataUtil.isFirstIntoNfc()){
            showNfcUsageDialog()
        }
        // The indicator resets to step 1 only when no load is pending, so returning to the screen
        // mid-load keeps step 3.
        if (!rechargeInProgress) {
            updateStepIndicator(1)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        mViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[NfcViewModel::class.java]
        showTouchCardPrompt()
    }

    override fun onNfcDisabled() {
        "nfc功能已关闭".e("NFC")
        showNfcDisabledDialog()
    }

    override fun onNfcEnabled() {
        "nfc功能已开启".d("NFC")
        //nfc 可用再次获取一次用户协议，只在用户首次使用nfc时弹
        if (CacheDataUtil.isFirstIntoNfc()){
            showNfcUsageDialog()
        }
    }

    /**
     * NFC状态变化
     */
    override fun onNfcStateChanged(enabled: Boolean) {
        // Both the prompt changes and the card read are posted to the UI thread. getNfcReader()
        // must be non-null here, or the !! throws.
        runOnUiThread {
            if (enabled) {
                showCardHoldingPrompt()
                mViewModel.readCard(getNfcReader()!!,NfcViewModel.defaultReaders())
            } else {
                showTouchCardPrompt()
            }
        }
    }

    /**
     * NFC发生异常情况
     * @param code Int 0:设备不支持NFC,1:NFC开关未开启
     * @param message String 错误msg
     */
    override fun onNfcError(code: Int, message: String) {
        // First-time users get the usage dialog instead of any error dialog, whatever the code.
        // Codes other than 0 and 1 show nothing.
        if (CacheDataUtil.isFirstIntoNfc()){
            showNfcUsageDialog()
            return
        }
        if (code == 1){
            "doOnException NFC设备 NFC未打开，前往打开".d("NFC")
            showNfcDisabledDialog()
        }
        if (code == 0) {
            "doOnException NFC设备 设备不支持NFC".d("NFC")
            showNfcUnsupportedDialog()
        }
    }

    /**
     * 显示NFC使用说明Dialog
     * 仅当判断为该用户为首次进入时才展示该说明的Dialog
     */
    private fun showNfcUsageDialog() {
        val dialogBinding = DialogNfcUsageBinding.inflate(layoutInflater)
        val dialog = buildCustomViewDialog {
            contentView = dialogBinding.root
            width = getPx(280)
            position = 1
        }
        dialogBinding.tvPositive.setOnClickListener {
            // Clearing the flag here is the only place the usage dialog is turned off for
            // onResume, onNfcEnabled and onNfcError.
            CacheDataUtil.setFirstIntoNfc(false)
            dialog.dismiss()
        }
        dialog.show(supportFragmentManager)
    }

    /**
     * 显示NFC不可用Dialog
     */
    private fun showNfcDisabledDialog() {
        DialogFactory.createAlertDialog(
            "温馨提示",
            "请确认NFC功能是否正常开启，如果未开启可能无法正常进行NFC卡充值功能哦~",
            "去开启",
            "",
            object : CommonAlertDialog.OnButtonClickListener {
                override fun onPositiveClick(view: View) {
                    // Opens the system NFC settings. The result callback is empty, so re-enabling
                    // relies on the NFC state callbacks.
                    SDKUtil.openNfcSetting(this@NfcReadActivity){ resultCode, data ->
                    }
                }

                override fun onNegativeClick(view: View) {
                    // Dismissing through the negative button ends the whole screen rather than
                    // staying without NFC.
                    finish()
                }
            }
        ).show(supportFragmentManager)
    }

    /**
     * 显示NFC不支持Dialog
     */
    private fun showNfcUnsupportedDialog() {
        DialogFactory.createAlertDialog(
            "温馨提示",
            "您的设备暂不支持，请用带有nfc的设备进行重试",
            "确定",
            "",
            object : CommonAlertDialog.OnButtonClickListener {
                override fun onPositiveClick(view: View) {
                    finish()
                }

                override fun onNegativeClick(view: View) {
                }
            }
        ).apply {
            // Cannot be cancelled by back or an outside tap, so the only way out is the confirm
            // button, which finishes the activity.
            setCanCancel(false)
            setTouchOutSideCancel(false)
        }.show(supportFragmentManager)
    }

    /**
     * 显示不支持的卡种类型
     */
    private fun showUnsupportedCardDialog(message:String = "暂不支持该卡种充值，请前往线下网点进行充值操作"){
        showErrorDialog(message)
    }

    /**
     * 展示卡片读取错误信息Dialog
     */
    private fun showErrorDialog(msg : String){
        DialogFactory.createAlertDialog(
            "温馨提示",
            msg,
            "确定",
            "",
            object : CommonAlertDialog.OnButtonClickListener {
                override fun onPositiveClick(view: View) {
                    // Confirm drops the cached card data and returns to the touch prompt.
                    // rechargeInProgress is left as it was, so a pending second tap stays pending.
                    CacheDataUtil.clearNfcCardData()
                    showTouchCardPrompt()
                }

                override fun onNegativeClick(view: View) {
                }
            }
        ).apply {
            // Non-cancelable, so the user must press confirm, which guarantees the cache clear and
            // prompt reset above.
            setCanCancel(false)
            setTouchOutSideCancel(false)
        }.show(supportFragmentManager)
    }

    /**
     * 展示订单待充值dialog
     */
    private fun showPendingOrderDialog(orderInfo: OrderInfo) {
        DialogFactory.createAlertDialog(
            "温馨提示",
            "您有一笔待圈存订单，是否立即圈存",
            "确定",
            "取消",
            object : CommonAlertDialog.OnButtonClickListener {
                override fun onPositiveClick(view: View) {
                    // Confirming stores the order's fare and trade number for the cardInfo
                    // observer's second-tap branch. Cancelling stores nothing and leaves the flag
                    // unchanged.
                    showPasteAgainPrompt()
                    rechargeInProgress = true
                    CacheDataUtil.setMNfcOpFare(orderInfo.opfare.orEmpty())
                    CacheDataUtil.setMNfcTradeNo(orderInfo.tradeNo.orEmpty())
                }

                override fun onNegativeClick(view: View) {}
            }
        ).apply {
            setCanCancel(false)
            setTouchOutSideCancel(false)
        }.show(supportFragmentManager)
    }

    /**
     * 显示按住卡片的提示状态
     */
    private fun showCardHoldingPrompt() {
        mBinding.ivNfc.setImageResource(R.drawable.icon_keep_holder)
        mBinding.tvPrompt1.text = "贴卡中..."
        mBinding.tvPrompt2.text = "请勿移开卡片"
    }

    /**
     * 显示再次贴卡完成圈存的提示状态
     */
    private fun showPasteAgainPrompt(){
        mBinding.ivNfc.setImageResource(R.drawable.icon_keep_holder)
        mBinding.tvPrompt1.text = "请再次贴卡"
        mBinding.tvPrompt2.text = "完成充值操作"
        // Every switch into second-tap mode also moves the indicator to step 3 and shows the
        // paste-again row.
        updateStepIndicator(3)
    }

    /**
     * 显示触摸卡片的提示状态
     */
    @SuppressLint("SetTextI18n")
    private fun showTouchCardPrompt() {
        mBinding.ivNfc.setImageResource(R.drawable.icon_touch_nfc)
        mBinding.tvPrompt1.text = "请将卡片贴近NFC"
        mBinding.tvPrompt2.text = "读卡位置进行查询"
    }

    /**
     * 步骤指示器更新
     * @param showStep 要显示的步骤（1或3）
     */
    private fun updateStepIndicator(showStep: Int) {
        // Only 1 and 3 are handled; any other value changes nothing. Step 1 greys both connectors,
        // selects only the first label and hides the paste-again row. Step 3 colours the
        // connectors with the theme colour, selects all icons and the third label, and shows the
        // row.
        when (showStep) {
            1 -> {
                mBinding.vStepOne.setBackgroundColor(Color.parseColor("#F1F1F1"))
                mBinding.vStepTwo.setBackgroundColor(Color.parseColor("#F1F1F1"))

                mBinding.ivStepOne.isSelected = false
                mBinding.ivStepTwo.isSelected = false
                mBinding.ivStepThree.isSelected = false

                mBinding.tvStepOne.isSelected = true
                mBinding.tvStepTwo.isSelected = false
                mBinding.tvStepThree.isSelected = false

                mBinding.llPasteAgain.visibility = View.GONE
            }
            3 -> {
                mBinding.vStepOne.setBackgroundResource(R.color.theme)
                mBinding.vStepTwo.setBackgroundResource(R.color.theme)

                mBinding.ivStepOne.isSelected = true
                mBinding.ivStepTwo.isSelected = true
                mBinding.ivStepThree.isSelected = true

                mBinding.tvStepOne.isSelected = false
                mBinding.tvStepTwo.isSelected = false
                mBinding.tvStepThree.isSelected = true

                mBinding.llPasteAgain.visibility = View.VISIBLE
            }
        }
    }
}
