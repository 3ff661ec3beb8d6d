/*
 * Shows a metro ride QR code screen driven by QRCodeVM: the activity draws the view model's
 * LiveData and passes taps back to it. Each resume asks the view model for user info, and that
 * result re-enables refreshing and starts QR generation; the generated string is drawn as a bitmap
 * sized to the image view. showQRCodeLayout switches between the loading, code and error states.
 * errorData stores an error type that later decides where the error button leads, and repayment
 * targets open either a WeChat mini program or a URL.
 */
package org.bridato.zyhmetrosdk.mvvm.view

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import metro.MetroUtils
import metro.QrCodeUtils
import org.bridato.zyhmetrosdk.R
import org.bridato.zyhmetrosdk.app.AppConstants
import org.bridato.zyhmetrosdk.databinding.ZyhActivityQrcodeBinding
import org.bridato.zyhmetrosdk.mvvm.viewmodel.QRCodeVM
import org.bridato.zyhmetrosdk.widget.CommonNormalDialog

class QRCodeActivity : BaseActivity<ZyhActivityQrcodeBinding, QRCodeVM>() {
    /**
     * Error type from the last errorData emission; it stays -1 until the first error arrives, and
     * -1 falls into the retry branch of the error button.
     */
    private var mErrorType = -1
    @SuppressLint("InternalInsetResource")
    private fun getStatusBarHeight(): Int {
        var result = 0
        // Looks up the platform's own status bar dimension by name, so the result is 0 whenever
        // the lookup finds nothing.
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    private fun setImageBg() {
        // Only the red theme swaps in its own drawables and shows the tree image; other themes
        // keep the backgrounds set in the layout.
        if (AppConstants.isRedTheme()) {
            mRoot.rootQrCode.setBackgroundResource(R.drawable.zyh_xa_qr_bg)
            mRoot.viewMetro.setBackgroundResource(R.drawable.zyh_xa_qr_metro)
            mRoot.zyhXaQrTree.visibility = View.VISIBLE
            mRoot.btnErrorQrMetro.setBackgroundResource(R.drawable.zyh_solid_fd4141_22dp)
        }
    }

    // 0: loading, 1: QR code, 2: error
    private fun showLayout(showWhich: Int) {
        // Everything is first reset so that only one state shows afterwards; the success group
        // stays visible for states 0 and 1, and any other value leaves just that group showing.
        mRoot.ivQrCode.visibility = View.INVISIBLE
        mRoot.loadingLayout.visibility = View.INVISIBLE
        mRoot.groupQrError.visibility = View.INVISIBLE
        mRoot.groupQrSuccess.visibility = View.VISIBLE
        when (showWhich) {
            0 -> {
                mRoot.loadingLayout.visibility = View.VISIBLE
            }
            1 -> {
                mRoot.ivQrCode.visibility = View.VISIBLE
            }
            // The error state also hides the success group, so the error group is the only content
            // left.
            2->{
                mRoot.groupQrError.visibility = View.VISIBLE
                mRoot.groupQrSuccess.visibility = View.INVISIBLE
            }
        }
    }

    override fun initData() {
        // Both titles depend on the configured city code, so they are set once here and not
        // refreshed later.
        mRoot.tvQrTopTitle.text = MetroUtils.getMetroTitle(this, AppConstants.SDK_CONFIG.cityCode)
        mRoot.tvQrTitle.text = getString(
            R.string.metro_qr_code,
            MetroUtils.getCityName(this, AppConstants.SDK_CONFIG.cityCode)
        )
    }

    override fun initWidget() {
        setImageBg()
        // The toolbar background is removed, and its top margin is set to the status bar height so
        // the toolbar sits just below the status bar, with the page background showing behind it.
        mRoot.toolBar.root.background = null
        val layoutParams = mRoot.toolBar.root.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(0, getStatusBarHeight(), 0, 0)
        mRoot.toolBar.root.layoutParams = layoutParams
        mRoot.toolBar.viewToolFuncBg.setBackgroundResource(R.drawable.zyh_bg_white_rad_alpha_16dp)
        setOnClickListener(
            mRoot.ivQrCode, mRoot.payMethodQrMetro, mRoot.journeyQrMetro, mRoot.tipsSinglePayQrCode,
            mRoot.tvCommonProblem,mRoot.btnErrorQrMetro
        ) {
            when (it) {
                mRoot.ivQrCode -> {
                    // Tapping the code itself asks the view model to regenerate it; the
                    // mCanRefresh observer below switches the refresh label and icon.
                    mViewModel?.manualRefresh()
                }
                mRoot.payMethodQrMetro -> {
                    startActivity(Intent(this, PayMethodActivity::class.java))
                }
                mRoot.journeyQrMetro -> {
                    startActivity(Intent(this, JourneyActivity::class.java))
                }
                mRoot.tipsSinglePayQrCode -> {
                    mMixUserDialog.show()
                }
                mRoot.tvCommonProblem -> {
                    WebActivity.goActivity(
                        this,
                        getString(R.string.function_dialog_faq),
                        MetroUtils.getFaqUrl()
                    )
                }
                mRoot.btnErrorQrMetro -> {
                    // The action depends on the type stored by the errorData observer, so the
                    // button means nothing until an error has been delivered.
                    when(mErrorType){
                        AppConstants.ERROR_CODE_PAY_METHOD_NOT_OPEN,AppConstants.ERROR_CODE_PAY_METHOD_RESCIND,AppConstants.ERROR_CODE_PAY_METHOD_NOT_DEFAULT->{
                            startActivity(Intent(this, PayMethodActivity::class.java))
                        }
                        AppConstants.ERROR_CODE_PAY_FAILED,AppConstants.ERROR_CODE_SINGLE_JOURNEY->{
                            startActivity(Intent(this, JourneyActivity::class.java))
                        }
                        AppConstants.ERROR_CODE_PAY_ACCOUNT_ERROR->{
                            WebActivity.goActivity(
                                this,
                                getString(R.string.function_dialog_faq),
                                MetroUtils.getFaqUrl()
                            )
                        }
                        AppConstants.ERROR_CODE_PAY_ACCOUNT_DEBT->{
                            mViewModel?.payUpJourney()
                        }
                        // These three codes, and any type not listed, clear the seed-error flag
                        // before asking for a new code, so generation runs again.
                        1001,1002,1003->{
                            mViewModel?.isGetSeedError = false
                            mViewModel?.generateQrCode()
                        }
                        else ->{
                            mViewModel?.isGetSeedError = false
                            mViewModel?.generateQrCode()
                        }
                    }
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen; the mUserInfoResult observer then turns refreshing
        // back on and generates a fresh code.
        mViewModel?.getUserInfo()
    }

    override fun subscribeUi() {
        super.subscribeUi()
        mViewModel?.apply {
            qrCodeData.observe(this@QRCodeActivity) {
                // The width is read when the data arrives, and the bitmap is square at that width,
                // so it matches the view's current laid-out size.
                val width = mRoot.ivQrCode.width
                mRoot.ivQrCode.setImageBitmap( it?.let {
                    // A null or empty string clears the image rather than encoding nothing.
                    if(it.isNotEmpty()){
                        QrCodeUtils.createQrBitmap(it,width,width)
                    }else{
                        null
                    }
                })
            }
            payMethod.observe(this@QRCodeActivity) {
                // Any account value other than Alipay or WeChat falls back to the no-payment icon;
                // the arrow on the right is always kept.
                val payIcon = when (it) {
                    AppConstants.PAY_ACCOUNT_ALI -> R.drawable.zyh_svg_qr_ali_pay
                    AppConstants.PAY_ACCOUNT_WX -> R.drawable.zyh_svg_qr_wx_pay
                    else -> R.drawable.zyh_svg_qr_no_pay
                }
                mRoot.payMethodQrMetro.text = MetroUtils.getPayMethodName(this@QRCodeActivity,it)
                mRoot.payMethodQrMetro.setCompoundDrawablesWithIntrinsicBounds(
                    payIcon, 0, R.drawable.zyh_svg_gray_right_arrow, 0
                )
            }
            errorData.observe(this@QRCodeActivity){
                mRoot.ivErrorQrMetro.setImageResource(it.errorImg)
                // Only the pay-method-not-open tip takes the city name as a format argument; every
                // other tip resource is used without arguments.
                mRoot.tvErrorQrMetro.text = if(it.type==AppConstants.ERROR_CODE_PAY_METHOD_NOT_OPEN){
                    this@QRCodeActivity.getString(it.errorTips, MetroUtils.getCityName(this@QRCodeActivity,AppConstants.SDK_CONFIG.cityCode))
                }else{
                    this@QRCodeActivity.getString(it.errorTips)
                }
                mRoot.btnErrorQrMetro.setText(it.errorButton)
                // Saved so that a later tap on the error button can route by this type.
                mErrorType = it.type
            }
            showQRCodeLayout.observe(this@QRCodeActivity) {
                showLayout(it)
            }
            mCanRefresh.observe(this@QRCodeActivity){
                // true shows the clickable refresh label and icon; false shows the
                // already-refreshed versions.
                mRoot.clickRefreshQrCode.text = if(it){
                    getString(R.string.click_refresh_qr_code)
                }else{
                    getString(R.string.click_refreshed_qr_code)
                }
                mRoot.clickRefreshQrCode.setCompoundDrawablesWithIntrinsicBounds(
                    if(it) R.drawable.zyh_qr_refresh else R.drawable.zyh_qr_refreshed,0,0,0
                )
            }
            mRepayUrl.observe(this@QRCodeActivity){
                // The pair's first value is the account type and its second is the path or URL;
                // types other than these two are ignored.
                if(AppConstants.PAY_ACCOUNT_WX == it.first){
                    val reqLauncherDetail = WXLaunchMiniProgram.Req()
                    reqLauncherDetail.path = it.second
                    // Debug builds open the preview version of the mini program, and all other
                    // builds open the release version.
                    reqLauncherDetail.miniprogramType = if (AppConstants.isDebug) {
                        WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW
                    }else WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                    // The mini program user name is picked by city code, with one value for the
                    // CITY_CODE_CD city and another for every other city.
                    reqLauncherDetail.userName = if (AppConstants.CITY_CODE_CD == AppConstants.SDK_CONFIG.cityCode) {
                        "YOUR_MINI_PROGRAM_ID_CITY_1"
                    }else "YOUR_MINI_PROGRAM_ID"
                    val api = WXAPIFactory.createWXAPI(this@QRCodeActivity,AppConstants.SDK_CONFIG.wechatId)
                    // sendReq returning false is shown to the user as a WeChat installation error.
                    if(!api.sendReq(reqLauncherDetail)){
                        showToast(-1,this@QRCodeActivity.getString(R.string.wx_error_install))
                    }
                }else if(AppConstants.PAY_ACCOUNT_ALI == it.first){
                    // For Alipay the second value is treated as a URI and handed to whatever app
                    // handles ACTION_VIEW.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.second)))
                }
            }
            mUserInfoResult.observe(this@QRCodeActivity){
                // Refreshing is re-enabled before generation, so each user-info result resets the
                // refresh label.
                mCanRefresh.value = true
                generateQrCode()
            }
        }
    }

    /**
     * Built on first tap and then reused. The spans bold characters 16 to 29 and 48 to 54 of the
     * resource string, so that string must be at least 55 characters long or setSpan throws.
     */
    private val mMixUserDialog: CommonNormalDialog by lazy {
        val tips = SpannableString(getString(R.string.qr_code_dialog_mix_use))
        tips.setSpan(
            StyleSpan(Typeface.BOLD),
            16,
            30,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        tips.setSpan(
            StyleSpan(Typeface.BOLD),
            48,
            55,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // The dialog shows only the confirm button, and its action is empty, so it just closes the
        // dialog.
        CommonNormalDialog(this, tips, R.string.i_know, {}, isHideCancel = true)
    }

    override fun provideBinding(): ZyhActivityQrcodeBinding =
        ZyhActivityQrcodeBinding.inflate(layoutInflater)

    override fun isHideBack(): Boolean {
        return true
    }

    override fun onPause() {
        super.onPause()
        // Pausing is forwarded to the view model, which lets it react to the screen leaving the
        // foreground.
        mViewModel?.onPause()
    }

    override fun provideViewModel(): Class<QRCodeVM> {
        return QRCodeVM::class.java
    }

    @StringRes
    override fun provideTitle(): Int? {
        return 0
    }
}
