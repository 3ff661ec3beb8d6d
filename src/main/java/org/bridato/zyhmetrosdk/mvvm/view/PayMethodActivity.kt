/*
 * Lets the user bind Alipay and WeChat payment contracts and manage bound ones by making one the
 * default, unbinding it or revoking an unbind. initData asks the view model for available
 * contracts, whose observer reveals the matching rows and requests user info; user-info and
 * operation results then redraw both rows from UserManager's account list. Tapping a row either
 * opens the bottom operation dialog, if the row's tag holds a PayAccount, or requests sign
 * parameters, whose observer hands off to Alipay or WeChat. The return trip arrives in
 * onNewIntent, which asks the view model to check contract status.
 */
package org.bridato.zyhmetrosdk.mvvm.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import metro.MetroUtils
import metro.RandomUtils
import org.bridato.zyhmetrosdk.R
import org.bridato.zyhmetrosdk.app.AppConstants
import org.bridato.zyhmetrosdk.bean.PayAccount
import org.bridato.zyhmetrosdk.databinding.ZyhActivityPayMethodBinding
import org.bridato.zyhmetrosdk.mvvm.viewmodel.PayMethodVM
import org.bridato.zyhmetrosdk.utils.UserManager
import org.bridato.zyhmetrosdk.widget.CommonNormalDialog
import org.bridato.zyhmetrosdk.widget.PayMethodBottomDialog

class PayMethodActivity : BaseActivity<ZyhActivityPayMethodBinding, PayMethodVM>() {

    /**
     * Method currently being signed, set when a signing request starts; showThePayMethod clears it
     * once that method shows up in the account list, so the bind-success toast appears once per
     * signing attempt.
     */
    private var mCurOpenMethod: String? = null

    /**
     * Assigned only in showOpDialog, and every dialog callback reads it, so the dialogs must never
     * fire before showOpDialog has run, or this throws UninitializedPropertyAccessException.
     */
    private lateinit var mCurOperationMethod: String

    /**
     * Built once and reused; the confirm lambda reads mCurOperationMethod when clicked, so it acts
     * on whichever method was chosen last.
     */
    private val unbindPayMethodDialog: CommonNormalDialog by lazy {
        CommonNormalDialog(
            this, "", R.string.apply_unbind,
            {
                mViewModel?.unbindContract(mCurOperationMethod)
            }
        )
    }

    /**
     * First lambda makes the current method default, second opens the unbind confirmation, third
     * revokes a pending unbind; all act on mCurOperationMethod.
     */
    private val payMethodOpDialog: PayMethodBottomDialog by lazy {

        PayMethodBottomDialog(
            {
                mViewModel?.changeDefaultPayMethod(mCurOperationMethod)
            },
            {
                unbindPayMethodDialog.show()
                // The TY city uses a different tip text; both versions are formatted with the
                // method's display name.
                val tips = if (AppConstants.SDK_CONFIG.cityCode == AppConstants.CITY_CODE_TY) {
                    R.string.apply_unbind_tips_uncheck
                } else {
                    R.string.apply_unbind_tips
                }
                val message =
                    getString(tips, MetroUtils.getPayMethodName(this, mCurOperationMethod))
                unbindPayMethodDialog.setContent(message)
            },
            {
                mViewModel?.revokeUnbindContract(mCurOperationMethod)
            }
        )
    }

    /**
     * The same lazily built dialog is reused, so its arguments Bundle is replaced each time;
     * isRevoke receives the account's locked flag from the caller.
     */
    private fun showOpDialog(operationMethod: String, isDefault: Boolean, isRevoke: Boolean) {
        mCurOperationMethod = operationMethod
        val argument = Bundle()
        argument.putBoolean("isDefaultPayMethod", isDefault)
        argument.putBoolean("isRevoke", isRevoke)
        payMethodOpDialog.arguments = argument
        payMethodOpDialog.show(supportFragmentManager, "methodBottomDialog")
    }

    /**
     * Resets both rows to the unbound look and clears their tags first, so a method that has left
     * the list keeps no stale label, badge or PayAccount tag; then fills in each account found.
     */
    private fun showThePayMethod() {
        val payMethodList = UserManager.getPayAccountList()
        mRoot.apply {
            clMethodAli.tag = null
            clMethodWx.tag = null
            tvMethodAliDefault.visibility = View.GONE
            tvMethodWechatDefault.visibility = View.GONE
            tvMethodAliStatus.setText(R.string.bind)
            tvMethodWechatStatus.setText(R.string.bind)
            tvMethodAliStatus.setBackgroundResource(R.drawable.zyh_solid_white_16dp)
            tvMethodWechatStatus.setBackgroundResource(R.drawable.zyh_solid_white_16dp)
        }
        // With no accounts both rows stay unbound, and any pending mCurOpenMethod is kept.
        if (payMethodList.isNullOrEmpty()) return
        for (payMethod in payMethodList) {
            when (payMethod.payMethod) {
                AppConstants.PAY_ACCOUNT_ALI -> {
                    // The tag is what initWidget checks to choose between the operation dialog and
                    // a new signing request.
                    mRoot.clMethodAli.tag = payMethod
                    mRoot.tvMethodAliDefault.visibility =
                        if (payMethod.active) View.VISIBLE else View.GONE
                    // A locked account shows the break text instead of the success text, and is
                    // later passed to the dialog as isRevoke.
                    mRoot.tvMethodAliStatus.setText(if (payMethod.locked) R.string.bind_break else R.string.bind_success)
                    mRoot.tvMethodAliStatus.setBackgroundResource(R.drawable.zyh_solid_white80_16dp)
                    // Toast only for the method whose signing this screen started.
                    if (AppConstants.PAY_ACCOUNT_ALI == this.mCurOpenMethod) {
                        this.mCurOpenMethod = null
                        RandomUtils.showToast(getString(R.string.bind_success_toast), this)
                    }
                }
                AppConstants.PAY_ACCOUNT_WX -> {
                    mRoot.clMethodWx.tag = payMethod
                    mRoot.tvMethodWechatDefault.visibility =
                        if (payMethod.active) View.VISIBLE else View.GONE
                    mRoot.tvMethodWechatStatus.setText(if (payMethod.locked) R.string.bind_break else R.string.bind_success)
                    mRoot.tvMethodWechatStatus.setBackgroundResource(R.drawable.zyh_solid_white80_16dp)
                    if (AppConstants.PAY_ACCOUNT_WX == this.mCurOpenMethod) {
                        this.mCurOpenMethod = null
                        RandomUtils.showToast(getString(R.string.bind_success_toast), this)
                    }
                }
            }
        }


    }

    override fun initWidget() {
        super.initWidget()
        // One listener for all three views, dispatched by identity.
        setOnClickListener(mRoot.tvMethodHelp, mRoot.clMethodWx, mRoot.clMethodAli) {
            when (it) {
                mRoot.tvMethodHelp -> {
                    val title = getString(R.string.function_dialog_faq)
                    WebActivity.goActivity(this, title, "${MetroUtils.getFaqUrl()}index=2")
                }
                mRoot.clMethodWx -> {
                    // WeChat needs a configured app id; when it is empty only a toast is shown.
                    if (AppConstants.SDK_CONFIG.wechatId.isEmpty())
                        RandomUtils.showToast(getString(R.string.wx_error_support), this)
                    else {
                        val tag = it.tag
                        if (tag is PayAccount) {
                            showOpDialog(AppConstants.PAY_ACCOUNT_WX, tag.active, tag.locked)
                        } else {
                            // Flag stays true until onResume or onDestroy resets it to false.
                            UserManager.isSignWechat = true
                            mCurOpenMethod = AppConstants.PAY_ACCOUNT_WX
                            mViewModel?.getSignParam(AppConstants.PAY_ACCOUNT_WX)
                        }
                    }
                }
                mRoot.clMethodAli -> {

                    val tag = it.tag
                    if (tag is PayAccount) {
                        showOpDialog(AppConstants.PAY_ACCOUNT_ALI, tag.active, tag.locked)
                    } else {
                        mCurOpenMethod = AppConstants.PAY_ACCOUNT_ALI
                        mViewModel?.getSignParam(AppConstants.PAY_ACCOUNT_ALI)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        UserManager.isSignWechat = false
        super.onDestroy()
    }

    /**
     * setIntent keeps getIntent in step with the newest intent. Alipay returns by its scheme; any
     * other intent is treated as a WeChat return.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (null == intent) return
        if (AppConstants.ALIPAY_SCHEME == intent.scheme) {
            val data = intent.data
            // A missing data URI or query is treated as a failed Alipay bind.
            if (data != null && data.query != null) {
                mViewModel?.checkContractStatus(AppConstants.PAY_ACCOUNT_ALI, null)
            } else {
                RandomUtils.showToast(
                    getString(R.string.bind_ali_pay_fail, getString(R.string.ali_pay_confidential)),
                    this
                )
            }
        } else {
            // openId may be null if the extra is absent; it is passed on as is.
            val openId = intent.getStringExtra("openId")
            mViewModel?.checkContractStatus(AppConstants.PAY_ACCOUNT_WX, openId)
        }
    }

    override fun onResume() {
        super.onResume()
        UserManager.isSignWechat = false
    }

    override fun subscribeUi() {
        super.subscribeUi()
        val vm = mViewModel ?: return
        // Rows become visible only for methods in the contract list; an empty or null list returns
        // before getUserInfo, so no redraw follows.
        vm.mContractRep.observe(this@PayMethodActivity) {
            val contractList = it?.contractList
            if (contractList.isNullOrEmpty()) return@observe
            for (contract in contractList) {
                when (contract.payMethod) {
                    AppConstants.PAY_ACCOUNT_ALI -> {
                        mRoot.clMethodAli.visibility = View.VISIBLE
                    }
                    AppConstants.PAY_ACCOUNT_WX -> {
                        mRoot.clMethodWx.visibility = View.VISIBLE
                    }
                }
            }
            vm.getUserInfo()
        }

        vm.mSignParam.observe(this@PayMethodActivity) {

            // first is the pay method, second its payload: an Alipay URI, a WeChat mini program
            // path, or a pre-entrust web id.
            when (it.first) {
                AppConstants.PAY_ACCOUNT_ALI -> {
                    //支付宝签约
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.second)))

                }
                AppConstants.PAY_ACCOUNT_WX -> {
                    //微信签约：小程序或免密支付签约页
                    val sdkConfig = AppConstants.SDK_CONFIG
                    // City CD signs through a mini program; other cities open the WeChat
                    // password-free payment signing webview.
                    val req: BaseReq = if (AppConstants.CITY_CODE_CD == sdkConfig.cityCode) {
                        WXLaunchMiniProgram.Req().apply {
                            userName = "YOUR_MINIPROGRAM_ORIGINAL_ID"
                            path = it.second
                            //调试时打开体验版(2)，否则正式版(0)
                            miniprogramType = if (AppConstants.isDebug) WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW else WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                        }
                    } else {
                        WXOpenBusinessWebview.Req().apply {
                            //businessType 12：微信免密支付签约
                            businessType = 12
                            queryInfo = hashMapOf("pre_entrustweb_id" to it.second)
                        }
                    }
                    val wxApi =
                        WXAPIFactory.createWXAPI(
                            this@PayMethodActivity,
                            sdkConfig.wechatId
                        )
                    // sendReq returning false is reported as WeChat not being installed.
                    if (!wxApi.sendReq(req)) {
                        vm.showToast(-1, getString(R.string.wx_error_install))
                    }
                }
            }
        }
        // Only a non-empty list is stored back into the user info and redrawn; if userInfo is null
        // the store is skipped and the redraw uses the old list.
        vm.mOperationResult.observe(this@PayMethodActivity) {
            val payMethodList = it.payMethodList
            if (payMethodList.isNullOrEmpty()) return@observe
            UserManager.userInfo?.payMethodList = payMethodList
            showThePayMethod()
        }
        // User info has been refreshed elsewhere, so only the redraw is needed.
        vm.mUserInfoResult.observe(this@PayMethodActivity) {
            showThePayMethod()
        }
    }

    override fun provideBinding(): ZyhActivityPayMethodBinding {
        return ZyhActivityPayMethodBinding.inflate(layoutInflater)
    }

    /**
     * Starts the chain: contracts, then user info, then the row redraw.
     */
    override fun initData() {
        mViewModel?.getAvailableContract()
    }

    override fun provideTitle(): Int? {
        return R.string.bind_pay_method
    }

    override fun provideViewModel(): Class<PayMethodVM> {
        return PayMethodVM::class.java
    }
}
