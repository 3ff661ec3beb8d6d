/*
 * Offers nine shortcut entries on a screen whose top spacer is sized to the status bar. initViews
 * sets that spacer's height and makes the fragment the click listener for all nine text views.
 * onClick then maps each view id to its own AppConfig target and passes it to
 * SchemeUtils.startCommonJump.
 */
package app.home

import android.os.Bundle
import android.view.View
import app.statusbar.getFragmentStatusBarHeight
import com.fenvolin.common.base.BaseDataBindingFragment
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.constants.AppConfig
import com.fenvolin.common.utils.SchemeUtils
import com.fenvolin.taiyuanAndroid0351.R
import com.fenvolin.taiyuanAndroid0351.databinding.FragemntUsageBinding

class UsageFragment : BaseDataBindingFragment<FragemntUsageBinding, BaseViewModel>(),
    View.OnClickListener {

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // Assigning the modified layout params back applies the new height, and the spacer keeps
        // the content below the status bar.
        mBinding.vStatusBarPalcehoder.layoutParams =
            mBinding.vStatusBarPalcehoder.layoutParams.apply {
                height = getFragmentStatusBarHeight(this@UsageFragment)
            }
        // An entry only reaches onClick if it is registered here.
        mBinding.tvUsage1.setOnClickListener(this)
        mBinding.tvUsage2.setOnClickListener(this)
        mBinding.tvUsage3.setOnClickListener(this)
        mBinding.tvUsage4.setOnClickListener(this)
        mBinding.tvUsage5.setOnClickListener(this)
        mBinding.tvUsage6.setOnClickListener(this)
        mBinding.tvUsage7.setOnClickListener(this)
        mBinding.tvUsage8.setOnClickListener(this)
        mBinding.tvUsage9.setOnClickListener(this)
    }

    /**
     * Supplies the layout whose binding provides the spacer and the nine entries.
     */
    override fun getLayoutRes(): Int {
        return R.layout.fragemnt_usage
    }

    override val initVariableId: Int
        get() = 0

    override fun onClick(v: View?) {
        // A null view, or an id outside these nine, matches no branch and does nothing. Adding an
        // entry needs both a listener registration above and a branch here.
        when (v?.id) {
            R.id.tv_usage1 -> {
                SchemeUtils.startCommonJump(AppConfig.UNI_USAGE_1)
            }
            R.id.tv_usage2 -> {
                SchemeUtils.startCommonJump(AppConfig.UNI_USAGE_2)
            }
            R.id.tv_usage3 -> {
                SchemeUtils.startCommonJump(AppConfig.UNI_USGAE_3)
            }
            R.id.tv_usage4 -> {
                SchemeUtils.startCommonJump(AppConfig.UNI_USGAE_4)
            }
            R.id.tv_usage5 -> {
                SchemeUtils.startCommonJump(AppConfig.UNI_USGAE_5)
            }
            R.id.tv_usage6 -> {
                SchemeUtils.startCommonJump(AppConfig.UNI_USGAE_6)
            }
            R.id.tv_usage7 -> {
                SchemeUtils.startCommonJump(AppConfig.UNI_USGAE_7)
            }
            R.id.tv_usage8 -> {
                SchemeUtils.startCommonJump(AppConfig.UNI_USGAE_8)
            }
            R.id.tv_usage9 -> {
                SchemeUtils.startCommonJump(AppConfig.UNI_USGAE_9)
            }
        }

    }
}
