/*
 * Shows the signed-in user's avatar, nickname and login name on a personal-center screen, and
 * sends taps on its rows to other screens through scheme jumps. initData subscribes to three bus
 * events, and each one re-runs updateUserInfo. lazyLoad fills the header on first load. initViews
 * sizes the status-bar spacer and registers the fragment as the one click listener for every row.
 * onClick picks a branch by view id, usually logging an analytics event before jumping, while the
 * hotline and share rows open a dial dialog or the system share chooser instead.
 */
package app.belnenex

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import app.statusbar.getFragmentStatusBarHeight
import com.bumptech.glide.Glide
import com.fenvolin.common.base.BaseBindingFragment
import com.fenvolin.common.constants.AppConfig
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.dialog.BaseDialog
import com.fenvolin.common.dialog.DialogFactory
import com.fenvolin.common.dialog.SimpleSelectDialog
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.model.LoginInfo
import com.fenvolin.common.utils.SchemeUtils
import com.fenvolin.common.utils.UmengUtils
import com.fenvolin.usercenter.R
import com.fenvolin.usercenter.databinding.FragmentUserCenterBinding
import com.fenvolin.usercenter.viewmodel.UserViewModel

class UserCenterFragment : BaseBindingFragment<FragmentUserCenterBinding, UserViewModel>(), View.OnClickListener {

    override fun getLayoutRes(): Int = R.layout.fragment_user_center

    /**
     * The observers use this fragment as lifecycle owner, so they stop delivering once it is
     * destroyed. Each payload is ignored and the header is rebuilt from UserInfoManager, so any of
     * the three events gives the same refresh.
     */
    override fun initData() {
        LiveDataBus.instance
            .with("LOGIN_SUCCESS", LoginInfo::class.java)
            .observe(this) {
                updateUserInfo()
            }
        LiveDataBus.instance
            .with("LOGOUT", Boolean::class.java)
            .observe(this) {
                updateUserInfo()
            }
        LiveDataBus.instance
            .with("USER_INFO_UPDATE", LoginInfo::class.java)
            .observe(this) {
                updateUserInfo()
            }
    }

    override fun initViews(contentView: View, savedInstanceState: Bundle?) {
        // Sets the spacer height to the status-bar height so the content starts below the bar. The
        // params are assigned back afterwards so the view requests a layout with the new height.
        val l: ViewGroup.LayoutParams = mBinding.vStatusBarPalcehoder.layoutParams
        l.height = getFragmentStatusBarHeight(this)
        mBinding.vStatusBarPalcehoder.layoutParams = l
        // One listener serves every row, and onClick tells them apart by id. A row registered here
        // without a matching branch there does nothing when tapped.
        mBinding.ivSetting.setOnClickListener(this)
        mBinding.llUserInfo.setOnClickListener(this)
        mBinding.llMyOrder.setOnClickListener(this)
        mBinding.llWallet.setOnClickListener(this)
        mBinding.llRideCoupon.setOnClickListener(this)
        mBinding.llMyRideRecord.setOnClickListener(this)
        mBinding.llOnline.setOnClickListener(this)
        mBinding.llHotline.setOnClickListener(this)
        mBinding.llFeedback.setOnClickListener(this)
        mBinding.llShare.setOnClickListener(this)
        mBinding.llAbout.setOnClickListener(this)
        mBinding.llAdvertisement.setOnClickListener(this)
        mBinding.ivScan.setOnClickListener(this)
        mBinding.llCardPacket.setOnClickListener(this)
        mBinding.llGrayTest.setOnClickListener(this)
    }

    /**
     * Fills the header when the fragment first loads; later changes arrive through the bus events
     * set up in initData.
     */
    override fun lazyLoad() {
        updateUserInfo()
    }

    fun shareApp() {
        // Builds a plain-text send intent whose body is the from_bus string followed directly by
        // AppConfig.APP_SHARE_URL, then wraps it in a chooser so the user picks the target app.
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.setType("text/plain") // 设置分享内容的类型
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "分享") // 添加分享内容标题
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            getString(R.string.from_bus) + AppConfig.APP_SHARE_URL
        )
        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // 创建分享的Dialog
        shareIntent.also { this.startActivity(Intent.createChooser(it, "分享到")) }
    }

    fun updateUserInfo() {
        // Login state is read on each call rather than cached, so the header matches whatever
        // UserInfoManager holds when the event arrives.
        if (UserInfoManager.isLogin()) {
            val avatar = UserInfoManager.getAvatar()
            // A null or empty avatar skips Glide and sets the default drawable directly. The same
            // drawable serves as Glide's placeholder while loading and as its fallback if loading
            // fails.
            if (!TextUtils.isEmpty(avatar)) {
                Glide.with(this)
                    .load(avatar)
                    .placeholder(R.drawable.icon_user_avatar_no_login_default)
                    .error(R.drawable.icon_user_avatar_no_login_default)
                    .into(mBinding.ivAvatar)
            } else {
                mBinding.ivAvatar.setImageResource(R.drawable.icon_user_avatar_no_login_default)
            }
            val displayLoginName = UserInfoManager.getDisplayLoginName()
            val nickName = UserInfoManager.getNickName()
            // A logged-in user with an empty nickname sees a prompt to set one instead of a blank
            // line.
            mBinding.tvNickName.text = if (TextUtils.isEmpty(nickName)) "点击设置昵称" else nickName
            mBinding.tvName.visibility = View.VISIBLE
            mBinding.tvName.text = displayLoginName
        } else {
            mBinding.ivAvatar.setImageResource(R.drawable.icon_user_avatar_no_login_default)
            mBinding.tvNickName.text = "未登录"
            mBinding.tvName.text = ""
            // GONE rather than INVISIBLE, so the empty login-name line takes no space while logged
            // out.
            mBinding.tvName.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        // v is nullable; a null view gives a null id, which matches no branch, so the tap is
        // ignored.
        when (v?.id) {
            R.id.iv_setting -> {
                UmengUtils.onEvent("PersonalCenter_Setup")
                SchemeUtils.startCommonJump("/user_center/setting")
            }
            R.id.ll_user_info -> {
                UmengUtils.onEvent("PersonalCenter_Personalinformation")
                SchemeUtils.startCommonJump("/user_center/native/myInfo", true)
            }
            R.id.ll_my_order -> {
                UmengUtils.onEvent("PersonalCenter_Myorder")
                SchemeUtils.startCommonJump(AppConfig.UNI_ORDER_INDEX, true)
            }
            R.id.ll_wallet -> {
                UmengUtils.onEvent("PersonalCenter_Mycardbag")
                SchemeUtils.startCommonJump("/code/native/wallet", true)
            }
            R.id.ll_ride_coupon -> {
                UmengUtils.onEvent("PersonalCenter_Mycardbag_Coupons")
                SchemeUtils.startCommonJump(AppConfig.Ride_Ticket, true)
            }
            R.id.ll_my_ride_record -> {
                SchemeUtils.startCommonJump(AppConfig.RIDE_HISTORY_INDEX, true)
            }
            R.id.ll_online -> {
                UmengUtils.onEvent("PersonalCenter_Feedback")
                // The only jump that passes a page title, built by addWebTitle and sent through
                // paramsMap.
                SchemeUtils.startCommonJump(AppConfig.CONTACT_US, paramsMap = SchemeUtils.addWebTitle("在线客服"))
            }
            R.id.ll_hotline -> {
                UmengUtils.onEvent("PersonalCenter_setup_Servicehotline")
                showHotlineDialog()
            }
            R.id.ll_feedback -> {
                UmengUtils.onEvent("PersonalCenter_Feedback")
                SchemeUtils.startCommonJump(AppConfig.SUGGESTION_SUBMIT, true)
            }
            R.id.ll_share -> {
                shareApp()
            }
            R.id.ll_about -> {
                UmengUtils.onEvent("PersonalCenter_Aboutus")
                SchemeUtils.startCommonJump(AppConfig.ABOUT_US_URL)
            }
            R.id.ll_advertisement -> {
                SchemeUtils.startCommonJump(AppConfig.UNI_ADVERTISEMENT)
            }
            R.id.iv_scan -> {
                SchemeUtils.startCommonJump("/common/qrcode")
            }
            R.id.ll_gray_test -> {
                SchemeUtils.startCommonJump(
                    "/user_center/TestLinksActivity"
                )
            }
            R.id.ll_card_packet -> {
                SchemeUtils.startCommonJump(AppConfig.UNI_CARD_PACKET)
            }
        }
    }

    /**
     * Lists a single dial entry. Picking it opens the dialer with the number taken from the
     * my_hotline_tel string resource, which is separate from the label text shown in the list.
     */
    fun showHotlineDialog() {
        val simpleSelectDialog: BaseDialog<*> = DialogFactory.createSimpleSelectDialog(
            listOf("呼叫(0000)555 0123"), null,
            "",
            null,
            object : SimpleSelectDialog.OnSelectItemListener {
                override fun onItemSelected(position: Int) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    val data = Uri.parse("tel:" + getString(R.string.my_hotline_tel))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.data = data
                    // Started through the nullable activity, so if the fragment has been detached
                    // by the time the item is picked, nothing opens.
                    activity?.startActivity(intent)
                }

                override fun dismiss() {

                }
            })
        // Uses childFragmentManager so the dialog belongs to this fragment rather than to its host
        // activity.
        simpleSelectDialog.show(childFragmentManager)
    }
}
