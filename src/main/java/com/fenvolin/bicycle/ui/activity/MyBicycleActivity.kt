/*
 * Shows the user's bicycle card and riding totals, and sends taps on to other screens. Each
 * onResume asks BicycleViewModel to reload card info and saved cost. The observers registered in
 * initData then redraw the card and the stats from the new values. The latest card is kept in a
 * field, so the deposit tap can choose a screen without loading again.
 */
package com.fenvolin.bicycle.ui.activity

import android.os.Bundle
import android.view.View
import app.statusbar.getActivityStatusBarHeight
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.bicycle.R
import com.fenvolin.bicycle.databinding.ActivityMyBicycleBinding
import com.fenvolin.bicycle.model.CardInfo
import com.fenvolin.bicycle.viewmodel.BicycleViewModel
import com.fenvolin.common.base.BaseBindingActivity
import com.fenvolin.common.constants.AppConfig
import com.fenvolin.common.extension.toYuan
import com.fenvolin.common.utils.SchemeUtils
import com.fenvolin.common.widget.TitleBar

@Route(path = "/bicycle/MyBicycleActivity")
class MyBicycleActivity : BaseBindingActivity<ActivityMyBicycleBinding, BicycleViewModel>(),
    View.OnClickListener {

    /**
     * This is the last card emitted. It is null before the first load and whenever a load gives
     * null, and in both cases the deposit tap opens the open-card screen.
     */
    private var cardInfo: CardInfo? = null

    override fun initData() {
        super.initData()
        mViewModel?.cardInfoLiveData?.observe(this) { cardInfo ->
            this.cardInfo = cardInfo
            if (cardInfo != null) {
                // A blank card number shows nothing rather than a bare "NO.". For example, "123"
                // shows "NO.123".
                mBinding.tvCardNo.text = if (cardInfo.cardNumber.isNullOrBlank()) "" else "NO." + cardInfo.cardNumber
                // Only status "1" counts as an active card, which changes the deposit label and
                // the background. Any other value, null included, shows the not-opened state.
                if (cardInfo.cardStatus == "1") {
                    mBinding.tvDeposit.text = "我的押金"
                    mBinding.clCardInfo.setBackgroundResource(R.drawable.bg_bicycle_card)
                } else {
                    mBinding.tvDeposit.text = "未开通"
                    mBinding.clCardInfo.setBackgroundResource(R.drawable.bg_bicycle_card_default)
                }
            } else {
                mBinding.tvCardNo.text = ""
                mBinding.tvDeposit.text = "未开通"
                mBinding.clCardInfo.setBackgroundResource(R.drawable.bg_bicycle_card_default)
            }
        }
        mViewModel?.saveCostLiveData?.observe(this) {
            if (it != null) {
                // saveCost goes through toInt before toYuan, so a non-integer string such as "1.5"
                // would throw NumberFormatException. total is shown as given with a 次 suffix.
                // Blank values show "-".
                mBinding.tvBicycleCash.text =
                    if (it.saveCost.isNullOrBlank()) "-" else "${it.saveCost!!.toInt().toYuan()}元"
                mBinding.tvBicycleTimes.text = if (it.total.isNullOrBlank()) "-" else "${it.total}次"
            } else {
                mBinding.tvBicycleCash.text = "-"
                mBinding.tvBicycleTimes.text = "-"
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Sets the placeholder view's height to the status bar height. The layoutParams are
        // reassigned so the new height takes effect.
        val params = mBinding.vStatusBarHolder.layoutParams
        params.height = getActivityStatusBarHeight(this)
        mBinding.vStatusBarHolder.layoutParams = params

        mBinding.ivBack.setOnClickListener(this)
        mBinding.llBicycleTrips.setOnClickListener(this)
        mBinding.llBicycleDeposit.setOnClickListener(this)
        mBinding.llAnnualBill.setOnClickListener(this)
        mBinding.llBreakdownSubmit.setOnClickListener(this)
        mBinding.llBikeSign.setOnClickListener(this)
        mBinding.tvBikeDeposit.setOnClickListener(this)
    }

    /**
     * If v is null, no branch matches and the tap does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.ll_bicycle_trips -> {
                SchemeUtils.startCommonJump(AppConfig.UNIAPP_BIKE_TRIP)
            }
            R.id.ll_bicycle_deposit -> {
                // This uses the cached card, so before the first load finishes, every tap goes to
                // the open-card screen.
                if (cardInfo?.cardStatus == "1") {
                    ARouter.getInstance().build("/bicycle/MyDepositActivity").navigation()
                } else {
                    ARouter.getInstance().build("/bicycle/OpenCardActivity").navigation()
                }
            }
            R.id.ll_annual_bill -> {
                SchemeUtils.startCommonJump("https://app.example:11000/7F9918E769DE8F9C/annual_bill/index.html")
            }
            R.id.ll_breakdown_submit -> {
                SchemeUtils.startCommonJump(AppConfig.UNI_BREAKDOWN_SUBMIT)
            }
            R.id.ll_bike_sign -> {
                SchemeUtils.startCommonJump(AppConfig.UNIAPP_BIKE_SIGN)
            }
            R.id.tv_bike_deposit -> {
                SchemeUtils.startCommonJump(AppConfig.UNIAPP_BIKE_DEPOSIT)
            }
        }
    }

    /**
     * Reloading on every resume refreshes the card and the totals after returning from the deposit
     * or open-card screens.
     */
    override fun onResume() {
        super.onResume()
        mViewModel?.loadCardInfo()
        mViewModel?.loadSaveCost()
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_my_bicycle
    }

    override fun getTitleBarType(): Int {
        return TitleBar.TITLE_BAR_TYPE_NONE
    }
}
