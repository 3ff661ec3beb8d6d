/*
 * Decides where the app goes on launch: to the first-run privacy agreement, or on to the next
 * screen. On every launch the map and search SDKs are first told the privacy notice was shown but
 * not agreed, and collection auth is switched off. A stored version code below 307 then opens a
 * non-cancellable agreement dialog with tappable links to both protocol pages. Agreeing stores
 * 307, shows the guide pager and runs startup init, and the pager's button then continues on.
 * Disagreeing opens an exit prompt that either reopens the agreement or exits the app.
 */
package com.fenvolin.taiyuanAndroid0351.ui.activity

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import cn.jiguang.api.utils.JCollectionAuth

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps.MapsInitializer
import com.amap.api.services.core.ServiceSettings
import com.fenvolin.common.base.BaseApp
import com.fenvolin.common.base.BaseBindingActivity
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.constants.AppConfig
import com.fenvolin.common.dialog.CommonAlertDialog
import com.fenvolin.common.dialog.DialogFactory
import com.fenvolin.common.utils.CacheDataUtil
import com.fenvolin.common.utils.ClickableSpanWithoutUnderLine
import com.fenvolin.common.utils.SchemeUtils
import com.fenvolin.common.widget.TitleBar
import com.fenvolin.taiyuanAndroid0351.R
import com.fenvolin.taiyuanAndroid0351.core.App
import com.fenvolin.taiyuanAndroid0351.databinding.ActivityLauncherBinding

import home.GuidePagerAdapter

import app.uniapp.bridge.StartupInitManager

@Route(path = "/app/LauncherActivity")
class LauncherActivity : BaseBindingActivity<ActivityLauncherBinding, BaseViewModel>() {

    /**
     * Built in initViews over the guide images; its button click is how the first-run path reaches
     * navigateNext.
     */
    var adapter: GuidePagerAdapter? = null


    override fun getLayoutRes(): Int = R.layout.activity_launcher

    override fun getTitleBarType(): Int = TitleBar.TITLE_BAR_TYPE_NONE

    override fun initViews(savedInstanceState: Bundle?) {

        val imageList: MutableList<Int> = mutableListOf(
            R.drawable.guide2,
            R.drawable.guide3
        )

        adapter = GuidePagerAdapter(imageList)
        mBinding.vpImages.adapter = adapter
        adapter!!.setOnBtnClickListner { navigateNext() }

        // These privacy flags are set on every launch and before the branch below, so the SDKs see
        // them before runInit can be reached on either path.
        MapsInitializer.updatePrivacyShow(BaseApp.appContext, true, false)
        MapsInitializer.updatePrivacyAgree(BaseApp.appContext, false)
        ServiceSettings.updatePrivacyShow(BaseApp.appContext, true, false)
        ServiceSettings.updatePrivacyAgree(BaseApp.appContext, false)
        JCollectionAuth.setAuth(BaseApp.appContext, false)


        // The stored code is compared with the value onAgreeClick writes: a stored 306 shows the
        // dialog, while 307 or higher runs init and routes onward at once with no guide pages.
        if (CacheDataUtil.getVersionCode() < 307) {
            showAgreementDialog(this)
        } else {
            //已经完成隐私授权的初始化，直接初始化sdk
            StartupInitManager.instance()?.runInit()
            navigateNext()
        }

    }

    /**
     * Each title is found with indexOf in the full sentence, and a click span and a colour span
     * are laid over the same range. For a match at index s, the range is s to s plus the title's
     * length. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link.
     */
    private fun buildAgreementText(): SpannableString {
        val fullText = "详细信息请阅读完整版《用户使用协议》、《用户隐私协议》"
        val userAgreement = "《用户使用协议》"
        val privacyPolicy = "《用户隐私协议》"
        val startUser = fullText.indexOf(userAgreement)
        val startPolicy = fullText.indexOf(privacyPolicy)
        val string = SpannableString(fullText)
        string.setSpan(UserAgreementSpan(), startUser, startUser + userAgreement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        string.setSpan(ForegroundColorSpan(Color.parseColor("#348FFF")), startUser, startUser + userAgreement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        string.setSpan(PrivacyPolicySpan(), startPolicy, startPolicy + privacyPolicy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        string.setSpan(ForegroundColorSpan(Color.parseColor("#348FFF")), startPolicy, startPolicy + privacyPolicy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return string
    }

    /**
     * False when no ad info is cached or its banner URL is null or empty, so a cached entry
     * without an image never routes to the ad screen.
     */
    private fun hasOpenAd(): Boolean {
        val adInfo = CacheDataUtil.getOpenAdInfo()
        return adInfo != null && !TextUtils.isEmpty(adInfo.bannerImageUrl)
    }

    private fun navigateNext() {
        // The open ad is shown only on a plain launch, not when started from a link
        val path = when {
            intent.data == null && hasOpenAd() -> "/app/AdInfoActivity"
            else -> "/app/tab"
        }
        // The launcher finishes only in onArrival, so it is removed once the target screen is
        // reached, and Back from there does not return here.
        ARouter.getInstance().build(path)
            .navigation(this, object : NavCallback() {
                override fun onArrival(postcard: Postcard?) {
                    finish()
                }
            })
    }

    /**
     * Clickable span that opens the user protocol page with its web title.
     */
    class UserAgreementSpan : ClickableSpanWithoutUnderLine() {
        override fun onClick(widget: View) {
            SchemeUtils.startCommonJump(AppConfig.USER_PROTOCOL, false, SchemeUtils.addWebTitle("用户使用协议"))
        }
    }

    /**
     * Clickable span that opens the privacy protocol page with its own web title.
     */
    class PrivacyPolicySpan : ClickableSpanWithoutUnderLine() {
        override fun onClick(widget: View) {
            SchemeUtils.startCommonJump(AppConfig.PRIVACY_PROTOCOL, false, SchemeUtils.addWebTitle("隐私政策协议"))
        }
    }

    private fun showAgreementDialog(activity: Activity) {
        val dialog = Dialog(activity)
        // With cancel and outside-touch both off, only the two buttons can close the dialog.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        val view = View.inflate(activity, R.layout.dialog_agreement, null)
        dialog.setContentView(view)
        val tvAgreement = view.findViewById<TextView>(R.id.tv_dialog_agreement)
        tvAgreement.text = buildAgreementText()
        // Without LinkMovementMethod the ClickableSpans would not receive taps, and the
        // transparent highlight stops a coloured box showing on press.
        tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        tvAgreement.setHighlightColor(Color.TRANSPARENT)
        view.findViewById<View>(R.id.btn_confirm).setOnClickListener { onAgreeClick(dialog, this, it) }
        view.findViewById<View>(R.id.btn_cancel).setOnClickListener { onDisagreeClick(this, dialog, it) }

        // The window background is cleared so only the inflated layout is drawn; the width is 80%
        // of the screen, e.g. 1080 px gives 864 px.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = dialog.window?.attributes
        layoutParams?.gravity = Gravity.CENTER
        layoutParams?.width = (activity.resources.displayMetrics.widthPixels * 0.8).toInt()
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window?.attributes = layoutParams
        dialog.show()
    }

    /**
     * Stores 307 so later launches take the direct path in initViews. It does not navigate itself;
     * the user moves on through the now-visible guide pager's button.
     */
    fun onAgreeClick(dialog: Dialog, activity: LauncherActivity, view: View) {
        CacheDataUtil.setVersionCode(307)
        dialog.dismiss()
        mBinding.vpImages.visibility = View.VISIBLE
        //用户初次安装时初始化sdk，后续重启启动则不需要调用init方法
        StartupInitManager.instance()?.runInit()
    }

    /**
     * The exit prompt is shown before this dialog is dismissed; choosing to go back builds a fresh
     * agreement dialog through showAgreementDialog.
     */
    public fun onDisagreeClick(activity: LauncherActivity, dialog: Dialog, view: View) {
        showExitDialog()
        dialog.dismiss()
    }

    /**
     * The positive button reopens the agreement dialog, and the negative button exits the app
     * through App.exitApp.
     */
    private fun showExitDialog() {
        val dialog = DialogFactory.createAlertDialog(
            "提示",
            "尊敬的用户，我们非常重视个人信息的保护，承诺严格按照《用户隐私协议》保护和处理您的信息，如您不同意该隐私政策，很遗憾，我们将无法为您提供服务。",
            "返回查看隐私政策", "退出APP", object : CommonAlertDialog.OnButtonClickListener {
                override fun onPositiveClick(view: View?) {
                    showAgreementDialog(this@LauncherActivity)
                }

                override fun onNegativeClick(view: View?) {
                    App.exitApp()
                }
            },
            true,
            false
        )
        dialog.show(supportFragmentManager)
    }

}
