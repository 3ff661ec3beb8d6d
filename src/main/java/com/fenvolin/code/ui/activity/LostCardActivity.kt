/*
 * Runs the IC card loss report screen: it lists the user's cards, shows whether the user's
 * identity details are complete, and runs an SMS verification dialog before asking the view model
 * to report the chosen card. Data comes from LostAndReissueViewModel LiveData observed in
 * initData, and onResume triggers the loads. A tapped row sets selectedIndex, which both onClick
 * and the verifySuccess observer use to pick a card from cardList, so cardList must keep the
 * adapter's order. The SMS countdown writes into the current dialogBinding and is held in
 * disposables until the screen is destroyed.
 */
package com.fenvolin.code.ui.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.velredor.SelectableCardAdapter
import textspan.highlight
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.code.R
import com.fenvolin.code.databinding.ActivityLostCardBinding
import com.fenvolin.code.databinding.DialogLostCardBinding
import com.fenvolin.code.model.ICCardInfo
import com.fenvolin.code.viewmodel.LostAndReissueViewModel
import com.fenvolin.common.base.BaseBindingActivity
import com.fenvolin.common.dialog.CustomViewDialog
import com.fenvolin.common.dialog.DialogFactory
import com.fenvolin.common.extension.buildCustomViewDialog
import com.fenvolin.common.extension.clickWithTrigger
import com.fenvolin.common.extension.click
import com.fenvolin.common.extension.getPx
import com.fenvolin.common.extension.certNameEncrypt
import com.fenvolin.common.extension.idCardNoEncrypt
import com.fenvolin.common.extension.mobileEncrypt
import com.fenvolin.common.model.UserCertInfo
import com.fenvolin.common.utils.AES
import com.fenvolin.common.utils.ToastUtil
import com.fenvolin.common.widget.SpaceItemDecoration
import com.fenvolin.common.widget.TitleBar
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 * Registered under this ARouter path, so other screens open it by path rather than by class.
 */
@Route(path = "/code/native/checkCard")
class LostCardActivity: BaseBindingActivity<ActivityLostCardBinding,
        LostAndReissueViewModel>(), View.OnClickListener {

    private var eventAdapter: SelectableCardAdapter? = null
    /**
     * Holds the countdown subscription so onDestroy can stop it.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    /**
     * Binding of the most recent loss dialog; showLostDialog replaces it on each call, and the
     * countdown and reset methods update whichever dialog it points to.
     */
    private var dialogBinding: DialogLostCardBinding? = null
    private var customDialog: CustomViewDialog? = null
    /**
     * Copy of the list shown in the adapter; positions from row clicks index into it.
     */
    private var cardList: MutableList<ICCardInfo> = mutableListOf()
    /**
     * -1 means no row has been chosen yet; getOrNull then returns null, so the confirm click and
     * the verify observer do nothing.
     */
    private var selectedIndex: Int = -1
    override fun getDefaultTitle(): String {
        return "卡片挂失"
    }


    override fun getTitleBarMode(): Int {
        return TitleBar.MODE_WHITE
    }


    override fun initData() {
        super.initData()
        // A null cert is ignored, and the previous status stays on screen.
        mViewModel?.userCertInfo?.observe(this) { cert ->
            cert?.let { updateCertStatus(it) }
        }

        mViewModel?.smsSent?.observe(this) { success ->
            if (success) {
                startCountdown()
            } else {
                ToastUtil.showShort("获取验证码失败")
            }

        }

        // The card is reported only after its code is verified; the dialog closes even when no
        // card is found at selectedIndex.
        mViewModel?.verifySuccess?.observe(this) { success ->
            if (success) {
                val cardInfo = cardList.getOrNull(selectedIndex)
                cardInfo?.let {
                    mViewModel?.applyLostCard(it.outid, it.detailname)
                }
                customDialog?.dismiss()
            }
        }

        // Each emitted value opens the result screen and passes that value as the loss status.
        mViewModel?.isLoading?.observe(this) { success ->
            ARouter.getInstance().build("/code/LostSuccessActivity")
                .withBoolean("extra_lost_status", success!!)
                .navigation()
        }
        // Clearing and then refilling keeps cardList in the same order as the adapter; a null or
        // empty result empties both.
        mViewModel?.icCards?.observe(this) { cards ->
            if (cards.isNullOrEmpty()) {
                eventAdapter?.setList(emptyList())
                cardList.clear()
            } else {
                cardList.clear()
                cardList.addAll(cards)
                eventAdapter?.setList(cards)

            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setupEventList()
        val textView = TextView(this)
        textView.text = "挂失记录"
        textView.textSize = 14f
        textView.setTextColor(Color.parseColor("#222222"))
        val item = titleBar?.addOption(textView)
        item?.setOnOptionItemClickListener { _, _ ->
            ARouter.getInstance().build("/code/LostCardRecordActivity")
                .navigation()
        }

        // Stays disabled until a row is tapped in setupEventList.
        mBinding.tvConfirmLost.isEnabled = false
        mBinding.tvConfirm.setOnClickListener(this)
        mBinding.tvConfirmLost.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_confirm -> {
                //跳转 待完善
                ARouter.getInstance().build("/user_center/native/myInfo")
                    .withBoolean("show_cert_dialog", true)
                    .navigation()
            }

            R.id.tv_confirm_lost -> {

                // A card without a bound phone gets an alert instead of the SMS dialog, because
                // showLostDialog relies on contactinfo being non-blank.
                cardList.getOrNull(selectedIndex)?.let { selectedCard ->
                    val phone = selectedCard.contactinfo
                    if (phone.isNullOrBlank()) {
                        showUnboundAlert()
                    } else {
                        showLostDialog(selectedCard)
                    }
                }

            }

            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the status after the user returns from the info
        // screen opened by tv_confirm.
        mViewModel?.loadUserCertInfo()
        mViewModel?.loadIcCards()
    }

    override fun onDestroy() {
        // Clearing before super stops a running countdown from writing into the dialog after the
        // screen is gone.
        disposables?.clear()
        super.onDestroy()
    }

    @SuppressLint("DefaultLocale")
    private fun startCountdown(seconds: Int = 60) {
        dialogBinding?.tvSendSms?.isEnabled = false
        // Emits 0 to seconds-1, one value per second, starting at once; with 60 the label reads
        // 60s down to 1s, and then doOnComplete restores the button. observeOn moves the text
        // updates to the main thread, because the interval ticks off it.
        val disposable = Observable.intervalRange(0, seconds.toLong(), 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { count ->
                dialogBinding?.tvSendSms?.text =
                    String.format(
                        "%ds后重新获取",
                        seconds - count
                    )
                dialogBinding?.tvSendSms?.setTextColor(Color.parseColor("#33222222"))
            }
            .doOnComplete {
                resetSendSmsButton()
            }.subscribe()
        disposables?.add(disposable)
    }

    /**
     * Re-enables the send button and restores its label and colour after the countdown ends.
     */
    private fun resetSendSmsButton() {
        dialogBinding?.tvSendSms?.text = "发送验证码"
        dialogBinding?.tvSendSms?.isEnabled = true
        dialogBinding?.tvSendSms?.setTextColor(Color.parseColor("#1677FF"))
    }


    private fun setupEventList() {
        eventAdapter = SelectableCardAdapter(R.layout.item_bind_card)
        mBinding.rvEvents.adapter = eventAdapter
        mBinding.rvEvents.layoutManager = LinearLayoutManager(this)
        mBinding.rvEvents.addItemDecoration(SpaceItemDecoration(getPx(12)))
        // Records the tapped position for later lookups in cardList, marks the row as selected,
        // and enables the confirm button.
        eventAdapter?.setOnItemClickListener { adapter, view, position ->
            selectedIndex = position
            eventAdapter?.setSelectedPosition(position)
            mBinding.tvConfirmLost.isEnabled = true
        }
    }

    private fun showUnboundAlert() {
        // Shown when the chosen card has no bound phone number; it tells the user to add one at an
        // offline branch.
        val dialog = DialogFactory.createAlertDialog(
            "卡片挂失",
            "当前IC卡未绑定手机号，请到线下网点完善信息",
            "确定",
            ""
        )
        dialog.show(supportFragmentManager)
    }

    @SuppressLint("SetTextI18n")
    private fun showLostDialog(selectedCard: ICCardInfo) {
        // A new binding and dialog are built on each call, so input and countdown text from an
        // earlier dialog do not carry over.
        dialogBinding = DialogLostCardBinding.inflate(layoutInflater)
        customDialog = buildCustomViewDialog {
            contentView = dialogBinding?.root
            position = 1
            width = getPx(295)
        }
        dialogBinding?.tvSendSms?.isEnabled = true
        // The masked phone number is passed again as the span text, so that part of the message is
        // coloured.
        dialogBinding?.tvPhoneArea?.text = highlight(
            "请使用IC卡办理的手机号 ${selectedCard.contactinfo!!.mobileEncrypt()} 接收验证码",
            selectedCard.contactinfo!!.mobileEncrypt(),
            Color.parseColor("#06C561")
        )
        dialogBinding?.tvNegative?.click {
            customDialog?.dismiss()
        }

        dialogBinding?.tvSendSms?.clickWithTrigger {
            // Send and verify pass the same "3" and the same phone number; a successful send
            // starts the countdown through the smsSent observer.
            mViewModel?.sendSmsCode("3", selectedCard.contactinfo ?: "")
        }

        dialogBinding?.tvPositive?.click {
            val smsCode = dialogBinding?.edtSmsCode?.editableText.toString()
            // Blank input stops here with a toast, so the view model is only called with a
            // non-blank code.
            if (smsCode.isBlank()) {
                ToastUtil.showShort("请输入验证码")
                return@click
            }

            mViewModel?.verifySmsCode(
                dialogBinding?.edtSmsCode?.editableText.toString(),
                "3",
                selectedCard.contactinfo ?: ""
            )
        }

        customDialog?.show(supportFragmentManager)
    }

    @SuppressLint("SetTextI18n")
    private fun updateCertStatus(cert: UserCertInfo) {
        // Only status "4003" counts as complete: the button is disabled and the decrypted, masked
        // name and ID number are shown as name(id). Any other status keeps the button enabled and
        // prompts the user to complete their details first.
        if (cert.certStatus == "4003") {
            mBinding.tvConfirm.text = "已完善"
            mBinding.tvConfirm.isEnabled = false
            val name = certNameEncrypt(AES.decryptFromAESSafe(cert.certData?.certName?:""))
            val id = idCardNoEncrypt(AES.decryptFromAESSafe(cert.certData?.certNo?:""))
            mBinding.tvCardStatusPrompt.text = "$name($id)"
            mBinding.tvCardStatusPrompt.setTextColor(Color.parseColor("#80222222"))
        } else {
            mBinding.tvConfirm.text = "待完善"
            mBinding.tvConfirm.isEnabled = true
            mBinding.tvCardStatusPrompt.text = "需先完善个人信息才能进行挂失"
            mBinding.tvCardStatusPrompt.setTextColor(Color.parseColor("#FE5900"))
        }
    }

    override fun getTitleBarType(): Int {
        return TitleBar.TITLE_BAR_TYPE_LINEAR_VERTICAL
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_lost_card
    }
}
