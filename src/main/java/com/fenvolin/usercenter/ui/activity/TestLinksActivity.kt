/*
 * A test menu screen in which each row opens one fixed destination. initViews makes this activity
 * the single click listener for eleven bound views. onClick then picks a target by view id and
 * hands it to SchemeUtils.startCommonJump. A target is either a hard-coded uniapp scheme string, a
 * bare route path or an AppConfig constant. No state is kept between clicks, and initData does
 * nothing.
 */
package com.fenvolin.usercenter.ui.activity

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolin.common.base.BaseBindingActivity
import com.fenvolin.common.constants.AppConfig
import com.fenvolin.common.utils.SchemeUtils
import com.fenvolin.common.widget.TitleBar
import com.fenvolin.usercenter.R
import com.fenvolin.usercenter.databinding.ActivityTestLinksBinding
import com.fenvolin.usercenter.viewmodel.UserViewModel

/**
 * @Description 测试入口
 */
@Route(path = "/user_center/TestLinksActivity")
class TestLinksActivity : BaseBindingActivity<ActivityTestLinksBinding, UserViewModel>(),
    View.OnClickListener {


    override fun getLayoutRes(): Int {
        return R.layout.activity_test_links
    }

    override fun getDefaultTitle(): String {
        return "测试入口"
    }

    override fun getTitleBarMode(): Int {
        return TitleBar.MODE_WHITE
    }

    override fun getTitleBarType(): Int {
        return TitleBar.TITLE_BAR_TYPE_LINEAR_VERTICAL
    }


    override fun initData() {

    }

    /**
     * Every view registered here shares this one listener, so each also needs a branch in onClick.
     * The when there has no else branch, so a view added here without a matching branch does
     * nothing when tapped.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        mBinding.ttFollowMe.setOnClickListener(this)
        mBinding.ttLuckyWheel.setOnClickListener(this)
        mBinding.ttScoreShop.setOnClickListener(this)
        mBinding.ttBenefitShop.setOnClickListener(this)
        mBinding.ttHighFrequencyActivity.setOnClickListener(this)
        mBinding.ttNewUserActivity.setOnClickListener(this)
        mBinding.ttQuestionnaire.setOnClickListener(this)
        mBinding.ttScoreSign.setOnClickListener(this)
        mBinding.ttIcCard.setOnClickListener(this)
        mBinding.ttFapiao.setOnClickListener(this)
        mBinding.ttSupervision.setOnClickListener(this)

    }

    /**
     * If v is null, v?.id is null and matches no branch, so nothing happens. Each uniapp string
     * below puts a second query inside its page parameter, after another '?'. Every one of them
     * carries action=redirect and auth=1, and some also append an activityId.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tt_follow_me -> {
                SchemeUtils.startCommonJump("tybus://uniapp?appId=__UNI_APP_ID__&page=pages/activity/follow/followMe?action=redirect&auth=1")
            }
            R.id.tt_lucky_wheel -> {
                SchemeUtils.startCommonJump("tybus://uniapp?appId=__UNI_APP_ID__&page=pages/activity/luck/index?action=redirect&auth=1&activityId=20260701165823414379589261513328")
            }
            R.id.tt_score_shop -> {
                SchemeUtils.startCommonJump("tybus://uniapp?appId=__UNI_APP_ID__&page=pages/scoreShop/index?action=redirect&auth=1")
            }
            R.id.tt_benefit_shop -> {
                SchemeUtils.startCommonJump("tybus://uniapp?appId=__UNI_APP_ID__&page=pages/shop/index?action=redirect&auth=1")
            }
            R.id.tt_high_frequency_activity -> {
                SchemeUtils.startCommonJump("tybus://uniapp?appId=__UNI_APP_ID__&page=pages/activity/rule?activityId=e2d728fe-7d03-414d-9144-d9f4c2d46761&action=redirect&auth=1")
            }
            R.id.tt_new_user_activity -> {
                SchemeUtils.startCommonJump("tybus://uniapp?appId=__UNI_APP_ID__&page=pages/activity/newUserActivity?action=redirect&auth=1&activityId=b03c376a-825d-4e80-a801-16e8263924c7")
            }
            R.id.tt_questionnaire -> {
                SchemeUtils.startCommonJump("tybus://uniapp?appId=__UNI_APP_ID__&page=pages/questionnaire/index?action=redirect&auth=1")
            }
            R.id.tt_score_sign -> {
                SchemeUtils.startCommonJump("tybus://uniapp?appId=__UNI_APP_ID__&page=pages/score/scoreIndex?action=redirect&auth=1")
            }
            // Unlike the other branches, this passes a bare path rather than a scheme URI, and
            // startCommonJump decides how to resolve it.
            R.id.tt_ic_card -> {
                SchemeUtils.startCommonJump("/app/online")
            }
            // This branch and the next take their targets from AppConfig, so their destinations
            // change with those constants rather than in this class.
            R.id.tt_fapiao -> {
                SchemeUtils.startCommonJump(AppConfig.UNIAPP_FAPIAO)
            }
            R.id.tt_supervision -> {
                SchemeUtils.startCommonJump(AppConfig.UNI_SUPERVISION_SUBMIT)

            }
        }

    }

}
