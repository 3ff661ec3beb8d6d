/*
 * Shows the details of one JourneyList passed in the launching Intent under the "journey" extra,
 * and lets the user copy the order number, open the FAQ page or retry a failed payment. initWidget
 * does all the rendering in one pass and closes the screen if the extra is missing. subscribeUi
 * watches the view model's mRepay result and, on any emission, returns RESULT_OK with need_refresh
 * true to the caller before finishing.
 */
package org.bridato.zyhmetrosdk.mvvm.view

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View

import metro.MetroUtils
import metro.RandomUtils

import java.text.SimpleDateFormat
import java.util.Locale

import org.bridato.zyhmetrosdk.R
import org.bridato.zyhmetrosdk.app.AppConstants
import org.bridato.zyhmetrosdk.bean.JourneyList
import org.bridato.zyhmetrosdk.databinding.ZyhActivityJourenyDetailBinding
import org.bridato.zyhmetrosdk.mvvm.viewmodel.JourneyVM
import org.bridato.zyhmetrosdk.widget.CommonNormalDialog

internal class JourneyDetailActivity : BaseActivity<ZyhActivityJourenyDetailBinding, JourneyVM>() {

    /**
     * Looked up on the first copy tap and reused after that; if the cast fails it stays null, the
     * copy does nothing, and the success toast still shows.
     */
    private var mClipboardManager: ClipboardManager? = null
    /**
     * Used for the pay, entry and exit times. Those times are in seconds and are multiplied by
     * 1000 before formatting, because SimpleDateFormat expects milliseconds; the device's default
     * time zone applies.
     */
    private val mSdf = SimpleDateFormat(
        "yyyy-MM-dd HH:mm:ss",
        Locale.CHINA
    )

    override fun provideBinding() = ZyhActivityJourenyDetailBinding.inflate(layoutInflater)

    override fun provideViewModel() = JourneyVM::class.java

    override fun provideTitle() = R.string.journey_detail

    override fun initWidget() {
        // A missing or wrongly typed extra becomes null through the safe cast, so the screen
        // closes instead of rendering empty fields.
        val journey = intent?.getSerializableExtra("journey") as? JourneyList
        if (journey == null) {
            finish()
            return
        }
        setOnClickListener(mRoot.tvCopy, mRoot.tvAskQuestions) {
            when (it) {
                mRoot.tvCopy -> {
                    if (mClipboardManager == null) mClipboardManager =
                        getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                    ClipData.newPlainText(null, journey.orderNo).let { clip ->
                        mClipboardManager?.setPrimaryClip(clip)
                    }
                    RandomUtils.showToast(getString(R.string.copy_success), this)
                }

                mRoot.tvAskQuestions -> {
                    WebActivity.goActivity(
                        this,
                        getString(R.string.function_dialog_faq),
                        MetroUtils.getFaqUrl()
                    )
                }
            }
        }
        //是否超时
        if (journey.amountStatus == 1) {
            // amountStatus 1 shows the overtime marker and adds a question-mark icon to the
            // overtime-fee title. Tapping that title opens a single-button dialog whose hint text
            // is filled with the configured city's name.
            mRoot.tvTimeOutStatus.visibility = View.VISIBLE
            mRoot.tvTitleOvertimeFee.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.zyh_svg_mark_question, 0
            )
            mRoot.tvTitleOvertimeFee.setOnClickListener {
                CommonNormalDialog(
                    this, getString(
                        R.string.journey_force_pay_hint,
                        MetroUtils.getCityName(
                            this,
                            AppConstants.SDK_CONFIG.cityCode
                        )
                    ), R.string.i_know, {}, isHideCancel = true
                ).show()
            }
        } else if (journey.amountStatus == 0 && journey.tripStatus != 0) {
            // With amountStatus 0, tripStatus 1 shows tvFillEnd and 2 shows tvFillStart; any other
            // tripStatus shows neither.
            if (journey.tripStatus == 1) {
                mRoot.tvFillEnd.visibility = View.VISIBLE
            } else if (journey.tripStatus == 2) {
                mRoot.tvFillStart.visibility = View.VISIBLE
            }
        }
        //支付状态
        var awaitingPayment = journey.payStatus == 1
        // payStatus 1 and 2 hide tvStatus and put the pending text where the amount would be.
        // Every other value, 4 included, shows the paid amount, using journey_completed only for 3
        // and journey_pay_fail otherwise.
        if (awaitingPayment || journey.payStatus == 2) {
            mRoot.tvStatus.visibility = View.GONE
            val message = getString(if (awaitingPayment) R.string.journey_to_pay else R.string.journey_to_paying)
            mRoot.tvMoneyOrStatus.text = message
            mRoot.tvOrderStatus.text = message
        } else {
            val message =
                getString(if (journey.payStatus == 3) R.string.journey_completed else R.string.journey_pay_fail)
            mRoot.tvStatus.text = message
            mRoot.tvOrderStatus.text = message
            // Amounts are stored in hundredths of the display unit: a payAmount of 350 becomes 3.5
            // before money_yy formats it.
            mRoot.tvMoneyOrStatus.text = getString(R.string.money_yy, journey.payAmount / 100f)
        }
        mRoot.tvTravelCosts.text = getString(R.string.money_yy, journey.mileageAmount / 100f)
        mRoot.tvOvertimeFee.text = getString(R.string.money_yy, journey.timeoutAmount / 100f)
        mRoot.tvAmountReceivable.text = getString(R.string.money_yy, journey.totalAmount / 100f)
        // The received amount is filled only for payStatus 3; in other states the field keeps its
        // layout text.
        if (journey.payStatus == 3) {
            mRoot.tvMoneyReceived.text = getString(R.string.money_yy, journey.payAmount / 100f)
        }
        // A time of zero or less counts as absent, and the field keeps its layout text.
        if (journey.payTime > 0) {
            mRoot.tvOverTime.text = mSdf.format(journey.payTime * 1000L)
        }
        if (!journey.inStationName.isNullOrEmpty()) {
            mRoot.tvStartArea.text = journey.inStationName
        }
        if (journey.inTradeTime > 0) {
            mRoot.tvStartTime.text = mSdf.format(journey.inTradeTime * 1000L)
        }
        if (!journey.outStationName.isNullOrEmpty()) {
            mRoot.tvEndArea.text = journey.outStationName
        }
        if (journey.outTradeTime > 0) {
            mRoot.tvEndTime.text = mSdf.format(journey.outTradeTime * 1000L)
        }
        mRoot.tvOrderNumber.text = journey.orderNo
        mRoot.tvPayMethod.text = MetroUtils.getPayMethodName(this, journey.payMethod)
        // payStatus 4 opens a retry dialog as soon as the screen is built. Confirming it calls
        // repay with this order number, and subscribeUi handles the result.
        if (journey.payStatus == 4) {
            CommonNormalDialog(
                this,
                getString(R.string.pay_fail_tips),
                R.string.retry,
                {
                    mViewModel?.repay(journey.orderNo)
                }).show()
        }
    }

    override fun subscribeUi() {
        super.subscribeUi()
        mViewModel?.run {
            // Any value posted to mRepay is treated as success: the toast, the need_refresh result
            // and finish all run without inspecting the value.
            mRepay?.observe(this@JourneyDetailActivity, {
                RandomUtils.showToast(getString(R.string.repay_success), this@JourneyDetailActivity)
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("need_refresh", true)
                })
                finish()
            })
        }
    }
}
