/*
 * Drives the ride-code screen. While the fragment is visible, refreshRunnable asks
 * BusCodeViewModel for a new code every minute. The codeData observer in initData then draws
 * either a QR bitmap or an error panel chosen by resultCode. The error panel's button carries a
 * string tag that showException sets and handleExceptionAction reads back, so the two must use the
 * same tag names. A drawn code turns on FLAG_SECURE and fades brightness up; showException and
 * onInvisible restore brightness, but only onInvisible clears the flag, and LiveDataBus login,
 * logout and real-name events reset the card, bind and code views.
 */
package app.buscode

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import app.qrcode.HexCodec
import app.qrcode.QrCodeBitmap
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.fenvolin.code.R
import com.fenvolin.code.databinding.FragmentCodeBinding
import com.fenvolin.code.model.CodeDataInfo
import com.fenvolin.code.model.RideActivityInfo
import com.fenvolin.code.viewmodel.BusCodeViewModel
import com.fenvolin.common.base.BaseBindingFragment
import com.fenvolin.common.constants.AppConfig
import com.fenvolin.common.constants.Constants
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.extension.d
import com.fenvolin.common.extension.getPx
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.model.ConfigBlock
import com.fenvolin.common.model.LoginInfo
import com.fenvolin.common.utils.LoginHelper
import com.fenvolin.common.utils.SchemeUtils
import com.fenvolin.common.utils.UmengUtils
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.util.BannerUtils
import java.io.UnsupportedEncodingException

/**
 * Every view registered in initViews is dispatched through onClick, so a new button needs both the
 * listener and a matching id branch there.
 */
class BusCodeFragment : BaseBindingFragment<FragmentCodeBinding, BusCodeViewModel>(), View.OnClickListener {
    /**
     * One minute between background refreshes; the first refresh runs without delay because
     * onVisible posts refreshRunnable directly.
     */
    private val refreshIntervalMillis = 60000L
    private var brightnessAnimator: ValueAnimator? = null
    /**
     * Means brightness is being forced up, not that the animator is still running: it stays true
     * after the 500 ms fade ends, until stopBrightnessAnimation resets it.
     */
    private var brightnessAnimating = false

    /**
     * Indexed like the banner's positions; onBannerItemClick looks clicks up in this list.
     */
    private var bannerBlocks: MutableList<ConfigBlock> = ArrayList<ConfigBlock>()


    /**
     * Latest value from the rideActivity observer; the ride-activity click reads its activityId.
     */
    private var rideActivity: RideActivityInfo? = null


    // Regenerates the ride code periodically while the fragment is visible
    private val refreshRunnable = object : Runnable {
        // Uses requestCode(false) so timed refreshes show no loading dialog.
        override fun run() {
            requestCode(false)
            // Reposts itself, so the loop only stops when onInvisible removes the callback.
            handler?.postDelayed(this, refreshIntervalMillis)
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_code
    }


    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // Sizes the placeholder to the status bar height so content starts below it.
        val layoutParams = mBinding.statsubarPlaceholder.layoutParams
        layoutParams.height = ImmersionBar.getStatusBarHeight(this)
        mBinding.statsubarPlaceholder.layoutParams = layoutParams
        initBanner()
        mBinding.tvPayType.setOnClickListener(this)
        mBinding.rlQrcodeDetails.llTakeBusRecords.setOnClickListener(this)

        mBinding.rlQrcodeDetails.llBalanceDeposit.setOnClickListener(this)
        mBinding.rlQrcodeDetails.llBalanceDetails.setOnClickListener(this)
        mBinding.rlQrcodeDetails.llCardDetails.setOnClickListener(this)

        mBinding.rlTakeBusExceptionNew.btnRetry.setOnClickListener(this)

        mBinding.rlTakeBusQrcodeNew.ivQrcode.setOnClickListener(this)

        mBinding.rlTakeBusQrcodeNew.llCodeRefresh.setOnClickListener(this)
        mBinding.llRideActivity.setOnClickListener(this)
        mBinding.tvBind.setOnClickListener(this)
        mBinding.tvUsage.setOnClickListener(this)
        mBinding.ivLogo.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The retry button's action depends on the tag showException last gave it, not on the
            // button itself.
            R.id.btn_retry -> {
                handleExceptionAction(v)
            }
            R.id.iv_qrcode,
            R.id.ll_code_refresh -> {
                // Tapping the code or the refresh row asks for a new code with a loading dialog;
                // showRefreshSuccess makes both unclickable for 3 seconds after each success.
                requestCode(true)
            }

            R.id.ll_take_bus_records -> {
                openBusBill()

            }

            R.id.ll_balance_deposit -> {
                openRechargePage()
            }

            R.id.ll_balance_details -> {
                openBalanceDetails()

            }

            R.id.tv_pay_type -> {
                openWallet()

            }

            R.id.ll_card_details -> {
                openCardDescription()

            }

            R.id.ll_ride_activity -> {
                // Jumps only when an activity id is known; the id is appended straight onto the
                // activity_Rule base.
                rideActivity?.activityId?.let {
                    SchemeUtils.startCommonJump(AppConfig.activity_Rule + rideActivity?.activityId, true)
                }
            }

            R.id.tv_bind -> {
                // Logged-out users are sent to login instead of the bind guide.
                if (UserInfoManager.isLogin()) {
                    ARouter.getInstance().build("/code/BindCardGuideActivity").navigation()
                } else {
                    LoginHelper.startLogin()
                }
            }

            R.id.tv_usage -> {
                SchemeUtils.startCommonJump(AppConfig.APP_USER_HELP, false, SchemeUtils.addWebTitle("使用帮助"))
            }
        }
    }


    @SuppressLint("SetTextI18n")
    override fun onVisible(isFirstVisible: Boolean) {
        super.onVisible(isFirstVisible)
        mBinding.banner.start()
        // Runs the first refresh at once; refreshRunnable then schedules the next ones.
        handler?.post(refreshRunnable)
        if (UserInfoManager.isLogin()) {
            mBinding.rlQrcodeDetails.llQrcodeDetails.visibility = View.VISIBLE
        } else {
            mBinding.rlQrcodeDetails.llQrcodeDetails.visibility = View.GONE
        }
        mViewModel?.loadRideActivity()

        // A stored bind id fills the texts without a lookup. A blank one, as left by the LOGOUT
        // handler, asks the view model for bound cards, and the answer lands in the bindCards
        // observer.
        if (Constants.getBindOutId().isBlank()) {
            mViewModel?.loadBindCards()
        } else {
            mBinding.tvBindPrompt.text = "已绑定实体公交卡NO." + Constants.getBindOutId()
            mBinding.tvBind.text = "已绑卡"
        }
        // The card number row is shown only once the accountInfo observer receives a non-blank
        // ecardNo.
        if (!UserInfoManager.isLogin()) {
            mBinding.tvCardNo.visibility = View.GONE
        } else {
            mViewModel?.loadAccountInfo()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // Observers are registered with this fragment as owner, so they are delivered only while
        // it is at least started.
        mViewModel?.loadConfigBlocks()
        mViewModel?.configBlocks?.observe(this) {
            updateBanner(it)
        }
        mViewModel?.rideActivity?.observe(this) {
            updateRideActivity(it)
        }
        mViewModel?.codeData?.observe(
            this
        ) {
            // Closes the dialog opened by requestCode(true); for a timed refresh no dialog was
            // shown.
            dismissLoadingDialog()
            showCode(it!!)
        }
        LiveDataBus.instance.with(
            "LOGIN_SUCCESS",
            LoginInfo::class.java
        ).observe(
            this
        ) {
            // After login the details row, account info and bound cards are reloaded; the code
            // itself is refreshed by the next timer tick or tap.
            mViewModel?.updateCardIssuerSign()
            mBinding.rlQrcodeDetails.llQrcodeDetails.visibility = View.VISIBLE
            mViewModel?.loadAccountInfo()
            mViewModel?.loadBindCards()

        }
        LiveDataBus.instance.with(
            "LOGOUT",
            Boolean::class.java
        ).observe(
            this
        ) {
            // "-99" selects the login prompt in showException and tags the button "login".
            showException("-99")
            mBinding.rlQrcodeDetails.llQrcodeDetails.visibility = View.GONE
            mBinding.tvCardNo.text = ""
            mBinding.tvCardNo.visibility = View.GONE
            // Clearing the stored id makes the next onVisible query bound cards again.
            Constants.setBindOutId("")
            mBinding.tvBindPrompt.text = "绑定实体公交卡，刷码乘车享受优惠"
            mBinding.tvBind.text = "去绑定"
        }
        LiveDataBus.instance.with(
            "USER_REAL_NAME_STATE_UPDATE",
            Boolean::class.java
        ).observe(
            this
        ) {
            // A real-name change regenerates the code quietly, without a loading dialog.
            requestCode(false)
        }
        mViewModel?.accountInfo?.observe(this) { accountInfo ->
            val cardNo = accountInfo?.ecardNo
            // A blank number leaves the view as it was rather than hiding it.
            if (!cardNo.isNullOrBlank()) {
                mBinding.tvCardNo.visibility = View.VISIBLE
                mBinding.tvCardNo.text = "NO." + accountInfo?.ecardNo
            }
        }
        mViewModel?.bindCards?.observe(
            this
        ) { info ->
            if (info == null || info.isEmpty()) {
                mBinding.tvBindPrompt.text = "绑定实体公交卡，刷码乘车享受优惠"
                mBinding.tvBind.text = "去绑定"
            } else {
                val cardInfo = info.getOrNull(0)
                mBinding.tvBindPrompt.text = "已绑定实体公交卡NO." + cardInfo?.outId
                mBinding.tvBind.text = "已绑卡"
            }
        }

    }


    override fun onInvisible() {
        super.onInvisible()
        mBinding.banner.stop()
        // Stops the self-reposting refresh loop started in onVisible.
        handler?.removeCallbacks(refreshRunnable)
        // The only place FLAG_SECURE is cleared; showException restores brightness but leaves the
        // flag on.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        stopBrightnessAnimation()
    }


    private fun updateRideActivity(info: RideActivityInfo?) {
        rideActivity = info
        // Visibility depends on showName being non-null, so an empty name still shows the row with
        // blank text.
        if (rideActivity?.showName != null) {
            mBinding.llRideActivity.visibility = View.VISIBLE
            mBinding.tvRideActivity.text = rideActivity?.showName
        } else {
            mBinding.llRideActivity.visibility = View.GONE
            mBinding.tvRideActivity.text = ""
        }
    }

    private fun openBalanceDetails() {
        UmengUtils.onEvent("Ride_Balancedetails")
        SchemeUtils.startCommonJump("/code/balanceDetail", true)
    }

    private fun openRechargePage() {
        UmengUtils.onEvent("Ride_Balancerecharge")
        SchemeUtils.startCommonJump("/code/rechargeIndex", true)
    }

    private fun openBusBill() {
        UmengUtils.onEvent("Ride_Busbill")
        SchemeUtils.startCommonJump(AppConfig.RIDE_HISTORY_INDEX, true)
    }

    private fun openWallet() {
        SchemeUtils.startCommonJump("/code/native/wallet", true)
    }

    private fun openWithdrawResult() {
        SchemeUtils.startCommonJump("/code/withdrawResult")
    }

    private fun openSuggestionSubmit() {
        SchemeUtils.startCommonJump(AppConfig.SUGGESTION_SUBMIT)
    }

    private fun openLogin() {
        SchemeUtils.startCommonJump("/user_center/LoginActivity")
    }

    private fun handleExceptionAction(view: View) {
        // A missing or non-String tag does nothing, as does any tag not listed below; the tags
        // come from showException.
        val tag = view.tag as? String ?: return
        when (tag) {
            "login" -> openLogin()
            "withdraw" -> openWithdrawResult()
            "recharge" -> openRechargePage()
            "contactUs" -> openSuggestionSubmit()
            "payOrder" -> openBusBill()
            "generateCode" -> requestCode(true)
        }
    }

    private fun openCardDescription() {
        UmengUtils.onEvent("Ride_Carddescription")
        SchemeUtils.startCommonJump(AppConfig.CARD_EXPLAIN)
    }

    /**
     * Results arrive asynchronously through the codeData LiveData, so this method returns before
     * any code is drawn.
     */
    private fun requestCode(showLoading: Boolean) {
        if (showLoading) {
            showLoadingDialog()
        }
        mViewModel?.loadCardStatus()
        mViewModel?.refreshRidingCode()
    }

    private fun showCode(data: CodeDataInfo) {
        // An empty code goes straight to the error panel; a null resultCode becomes "", which
        // lands in showException's else branch.
        if (data.codeData.isNullOrEmpty()) {
            showException(data.resultCode ?: "")
            return
        }
        // codeData passes through HexCodec twice before it becomes the text that is encoded into
        // the bitmap.
        val rawData = HexCodec.hexStringToBytes(data.codeData)
        var qrBitmap: Bitmap? = null
        try {
            val qrCodeText = HexCodec.bytesToLatin1(rawData)
            // The bitmap is sized from the ImageView's current width and height, which are 0
            // before the view is laid out.
            qrBitmap = QrCodeBitmap.createQrBitmap(
                qrCodeText,
                mBinding.rlTakeBusQrcodeNew.ivQrcode.width,
                mBinding.rlTakeBusQrcodeNew.ivQrcode.height, null, 5
            )
            d("生码成功")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        if (qrBitmap != null) {
            mBinding.rlTakeBusQrcodeNew.llCode.visibility = View.VISIBLE
            mBinding.rlTakeBusExceptionNew.llException.visibility = View.GONE
            mBinding.rlTakeBusQrcodeNew.ivQrcode.setImageBitmap(qrBitmap)
            showRefreshSuccess()
            // Runs on every successful draw, including timed refreshes, so FLAG_SECURE is set
            // again each time.
            startBrightnessAnimation()
        } else {
            showException(data.resultCode ?: "")
        }
    }

    private fun showException(errorCode: String) {
        // Restores normal brightness, since the error panel replaces the code.
        stopBrightnessAnimation()
        val tvException = mBinding.rlTakeBusExceptionNew.tvException
        val tvExceptionTip = mBinding.rlTakeBusExceptionNew.tvExceptionTip
        val btnRetry = mBinding.rlTakeBusExceptionNew.btnRetry

        mBinding.rlTakeBusQrcodeNew.llCode.visibility = View.GONE
        mBinding.rlTakeBusExceptionNew.llException.visibility = View.VISIBLE
        // Each known code sets the message, the tip, the button text and the button tag together;
        // "00001" and "00002" share one branch, and every unlisted code falls to else.
        when (errorCode) {
            "00001", "00002" -> {
                tvException.setText(R.string.network_weak)
                tvExceptionTip.setText(R.string.please_check_network)
                btnRetry.setText(R.string.retry)
                btnRetry.tag = "generateCode"
            }

            "-99" -> {
                tvException.setText(R.string.has_no_login_please_login)
                tvExceptionTip.setText(R.string.please_click_btn_to_login)
                btnRetry.setText(R.string.please_click_to_login)
                btnRetry.tag = "login"
            }

            "20001" -> {
                tvException.setText(R.string.tqr_black_list_msg)
                tvExceptionTip.setText(R.string.tqr_black_list_msg_tips)
                btnRetry.setText(R.string.retry)
                btnRetry.tag = "generateCode"
            }

            "30002" -> {
                tvException.setText(R.string.tqr_balance_withdraw_msg)
                tvExceptionTip.setText(R.string.please_click_btn_to_check_progress)
                btnRetry.setText(R.string.tqr_check_progress)
                btnRetry.tag = "withdraw"
            }

            "30052" -> {
                tvException.setText(R.string.has_no_pay_order_please_pay_first)
                tvExceptionTip.setText(R.string.please_click_btn_to_pay)
                btnRetry.setText(R.string.please_click_to_check)
                btnRetry.tag = "payOrder"
            }

            "30054" -> {
                tvException.setText(R.string.balance_insufficient_please_recharge)
                tvExceptionTip.setText(R.string.balance_insufficient_recharge_to_gen_code)
                btnRetry.setText(R.string.immediate_recharge)
                btnRetry.tag = "recharge"
            }

            "30253" -> {
                tvException.setText(R.string.account_freeze_up)
                tvExceptionTip.setText(R.string.please_contact_us_to_solve)
                btnRetry.setText(R.string.contact_us)
                btnRetry.tag = "contactUs"
            }



            else -> {
                tvException.setText(R.string.qrcode_un_known_err_msg)
                tvExceptionTip.setText(R.string.qrcode_un_known_err_tips)
                btnRetry.setText(R.string.retry)
                btnRetry.tag = "generateCode"
            }
        }


    }

    /**
     * Locks both refresh targets for 3 seconds. Each success posts its own reset, so overlapping
     * successes each unlock at their own time.
     */
    private fun showRefreshSuccess() {
        mBinding.rlTakeBusQrcodeNew.ivQrcode.isClickable = false
        mBinding.rlTakeBusQrcodeNew.llCodeRefresh.isClickable = false
        mBinding.rlTakeBusQrcodeNew.ivCodeRefresh.setImageResource(R.drawable.icon_code_refresh_success)
        mBinding.rlTakeBusQrcodeNew.tvCodeRefresh.setText(R.string.refresh_code_success)
        handler?.postDelayed({
            resetRefreshButton()
        }, 3000)
    }

    private fun resetRefreshButton() {
        mBinding.rlTakeBusQrcodeNew.ivQrcode.isClickable = true
        mBinding.rlTakeBusQrcodeNew.llCodeRefresh.isClickable = true
        mBinding.rlTakeBusQrcodeNew.ivCodeRefresh.setImageResource(R.drawable.icon_code_refresh)
        mBinding.rlTakeBusQrcodeNew.tvCodeRefresh.setText(R.string.click_refresh_code)
    }

    /**
     * Registering the lifecycle observer lets the banner follow this fragment's lifecycle,
     * alongside the explicit start and stop calls in onVisible and onInvisible.
     */
    private fun initBanner() {
        mBinding.banner.addBannerLifecycleObserver(this)
        // The adapter gets the list held at this moment; later contents reach the banner through
        // setDatas in updateBanner.
        mBinding.banner.setAdapter(app.velredor.BannerImageAdapter(bannerBlocks))
        mBinding.banner.setLoopTime(3000)
        mBinding.banner.setBannerRound2(BannerUtils.dp2px(6f).toFloat())
        mBinding.banner.setIndicator(RectangleIndicator(activity))
        mBinding.banner.setIndicatorHeight(BannerUtils.dp2px(3f).toInt())
        mBinding.banner.setIndicatorWidth(
            BannerUtils.dp2px(3f).toInt(), BannerUtils.dp2px(10f).toInt()
        )
        mBinding.banner.setIndicatorSpace(BannerUtils.dp2px(3f).toInt())
        mBinding.banner.setIndicatorNormalColor(resources.getColor(R.color.layer_light_gray))
        mBinding.banner.setIndicatorSelectedColor(resources.getColor(R.color.white))
        mBinding.banner.setOnBannerListener { data, position ->
            onBannerItemClick(data, position)
        }
    }

    private fun updateBanner(result: MutableList<ConfigBlock>?) {
        // Replaced before the empty check, so a hidden banner leaves no stale blocks for
        // onBannerItemClick. A fresh list, not clear(): the held list may be the one delivered again.
        bannerBlocks = ArrayList()
        if (result.isNullOrEmpty()) {
            mBinding.banner.visibility = View.GONE
            return
        }
        bannerBlocks = result

        mBinding.banner.visibility = View.VISIBLE
        mBinding.banner.setDatas(bannerBlocks)
        val layoutParams = mBinding.banner.layoutParams
        // Looping, the indicator and swiping are on only when there is more than one block; a
        // single block is shown fixed.
        if (bannerBlocks.size > 1) {
            mBinding.banner.isAutoLoop(true)
            mBinding.banner.indicator.indicatorView.visibility = View.VISIBLE
            mBinding.banner.setIndicatorNormalColor(resources.getColor(R.color.layer_light_gray))
            mBinding.banner.setIndicatorSelectedColor(resources.getColor(R.color.white))
            mBinding.banner.setUserInputEnabled(true)
        } else {
            mBinding.banner.isAutoLoop(false)
            mBinding.banner.indicator.indicatorView.visibility = View.GONE
            mBinding.banner.setUserInputEnabled(false)
        }
        // Full width minus margins, keeping the 351:87 banner ratio
        layoutParams.width = resources.displayMetrics.widthPixels - getPx(24)
        // Example: with widthPixels 1080 and getPx(24) giving 72, width is 1008 and height is 1008
        // × 87 / 351 = 249.8, truncated to 249.
        layoutParams.height = (layoutParams.width * 87f / 351f).toInt()
        mBinding.banner.layoutParams = layoutParams
    }

    private fun onBannerItemClick(data: Any?, position: Int) {
        // Positions beyond the current list are ignored; the data argument is not used, and the
        // block is taken from bannerBlocks instead.
        if (bannerBlocks.size > position) {
            val advPath = bannerBlocks[position]
            UmengUtils.onEvent("Ride_Bottombanner")
            SchemeUtils.startPage(advPath)
        }
    }


    // Blocks screenshots of the code and fades the screen brightness up to maximum
    private fun startBrightnessAnimation() {
        // Nothing is changed when isSupportUserVisible() returns false, so a code drawn in the
        // background neither locks screenshots nor brightens.
        if (!isSupportUserVisible()) {
            return
        }
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // The flag is applied on every call, but the fade runs only once per forced-brightness
        // period.
        if (brightnessAnimating) {
            return
        }
        brightnessAnimator?.cancel()
        // Brightness starts at 0, not at the current level, and climbs linearly, so at 250 ms it
        // is 0.5; each animation frame writes the window attributes.
        brightnessAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 500L
            interpolator = LinearInterpolator()
            addUpdateListener { animator ->
                setScreenBrightness(animator.animatedValue as Float)
            }
            start()
        }
        brightnessAnimating = true
    }

    private fun stopBrightnessAnimation() {
        if (!brightnessAnimating) {
            return
        }
        // Cancelling first stops a pending frame from overwriting the reset value written next.
        brightnessAnimator?.cancel()
        // A negative screenBrightness makes the window fall back to the user's preferred
        // brightness.
        setScreenBrightness(-1f)
        brightnessAnimating = false
    }

    private fun setScreenBrightness(value: Float) {
        // Animation frames can arrive after the fragment loses its activity; these checks make
        // those writes no-ops.
        val activity = activity ?: return
        if (activity.isDestroyed) {
            return
        }
        val window: Window = activity.window
        val params = window.attributes
        params.screenBrightness = value
        // The attributes are assigned back because changing the fetched copy alone does not update
        // the window.
        window.attributes = params
    }
}
