/*
 * Shows the outcome of a card recharge at route "/app/PayResultActivity". initViews first asks
 * ARouter to inject pay_amount and pay_status from the Intent. It then sets the icon, prompt,
 * status text and amount row according to payStatus. Both handled states tag the bottom button
 * "back", and the click handler dispatches on that tag, so the tag decides what the button does.
 */
package com.fenvolin.taiyuanAndroid0351.ui.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.common.base.BaseBindingActivity
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.widget.TitleBar
import com.fenvolin.taiyuanAndroid0351.R
import com.fenvolin.taiyuanAndroid0351.databinding.ActivityPayResultBinding

@Route(path = "/app/PayResultActivity")
class PayResultActivity : BaseBindingActivity<ActivityPayResultBinding, BaseViewModel>() {

    companion object

    @JvmField
    @Autowired(name = "pay_amount")
    var payAmount: String? = null

    /**
     * Defaults to 0, so a launch without pay_status shows the success layout.
     */
    @JvmField
    @Autowired(name = "pay_status")
    var payStatus: Int = 0

    override fun getTitleBarMode(): Int {
        return TitleBar.MODE_WHITE
    }

    override fun getDefaultTitle(): String {
        return "卡片充值"
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_pay_result
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // This must come before the when; without it both fields keep their defaults, and the
        // screen shows success with a null amount.
        ARouter.getInstance().inject(this)
        // 0 = payment succeeded, 1 = payment failed
        when(payStatus){
            // Values other than 0 and 1 match neither branch, so the views keep what the layout
            // declares.
            0 -> {
                mBinding.ivPayResult.setImageResource(R.drawable.icon_pay_success)
                mBinding.tvPrompt.visibility = View.GONE
                mBinding.tvPayStatus.text = "充值成功"
                mBinding.llAmountContainer.visibility = View.VISIBLE
                mBinding.tvPayAmount.text = payAmount
                mBinding.tvMutableBtn.text = "返回"
                mBinding.tvMutableBtn.tag = "back"
            }
            1 -> {
                mBinding.ivPayResult.setImageResource(R.drawable.icon_pay_error)
                mBinding.tvPrompt.visibility = View.VISIBLE
                mBinding.tvPayStatus.text = "充值失败"
                mBinding.llAmountContainer.visibility = View.GONE
                mBinding.tvMutableBtn.text = "返回"
                mBinding.tvMutableBtn.tag = "back"
            }
        }
        mBinding.tvMutableBtn.setOnClickListener(this::onMutableButtonClick)
    }

    private fun onMutableButtonClick(view: View) {
        // The tag set in initViews picks the action; any other tag, or none, does nothing.
        when (view.tag) {
            "back" -> finish()
            "retry" -> TODO()
        }
    }
}
