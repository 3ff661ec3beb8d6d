/*
 * Shows the screen titled "IC卡业务" at route "/app/online", whose four tappable rows each open
 * another destination through SchemeUtils.startCommonJump. The base activity gets the layout,
 * title and overlay title bar from the overridden getters, and initViews binds each row to its
 * handler. The recharge and lost-card rows jump to in-app native paths and pass true as the extra
 * flag. The branch and instruction rows jump to URLs held in AppConfig.
 */
package com.fenvolin.taiyuanAndroid0351.ui.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolin.common.base.BaseBindingActivity
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.constants.AppConfig
import com.fenvolin.common.utils.SchemeUtils
import com.fenvolin.common.widget.TitleBar
import com.fenvolin.taiyuanAndroid0351.R
import com.fenvolin.taiyuanAndroid0351.databinding.ActivityOnlineHallBinding

@Route(path = "/app/online")
class OnlineHallActivity : BaseBindingActivity<ActivityOnlineHallBinding, BaseViewModel>() {

    override fun getTitleBarType(): Int {
        return TitleBar.TITLE_BAR_TYPE_OVERLAY
    }

    override fun getDefaultTitle(): String {
        return "IC卡业务"
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_online_hall
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Method references fit View.OnClickListener's (View) signature, and every handler ignores
        // the view it receives.
        mBinding.llIcRecharge.setOnClickListener(this::onRechargeClick)
        mBinding.llIcLost.setOnClickListener(this::onLostCardClick)
        mBinding.llOfflineServiceBranch.setOnClickListener(this::onBranchClick)
        mBinding.llOperatingInstruction.setOnClickListener(this::onInstructionClick)
    }

    private fun onRechargeClick(view: View) {
        SchemeUtils.startCommonJump("/app/native/nfcRecharge", true)
    }

    private fun onLostCardClick(view: View) {
        SchemeUtils.startCommonJump("/code/native/checkCard", true)
    }

    private fun onBranchClick(view: View) {
        SchemeUtils.startCommonJump(AppConfig.OFFLINE_SERVICE_BRANCH_URL)
    }

    private fun onInstructionClick(view: View) {
        SchemeUtils.startCommonJump(AppConfig.OPERATION_TIP_URL)
    }
}
