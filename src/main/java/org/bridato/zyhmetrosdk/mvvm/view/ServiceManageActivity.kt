/*
 * Screen for reading the service and user agreements and for closing the metro service. Taps on
 * three views share one listener: the first two open WebActivity with a title and URL, and the
 * third shows a confirmation dialog. Confirming calls the view model's closeService. The view
 * model then reports a status through mCloseStatus, and the observer in subscribeUi picks the
 * outcome from it. Both dialogs put the city title from SDK_CONFIG.cityCode into their message.
 */
package org.bridato.zyhmetrosdk.mvvm.view

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import metro.MetroUtils
import org.bridato.zyhmetrosdk.R
import org.bridato.zyhmetrosdk.app.AppConstants
import org.bridato.zyhmetrosdk.app.AppConstants.AGREEMENT_URL
import org.bridato.zyhmetrosdk.app.AppConstants.SDK_CONFIG
import org.bridato.zyhmetrosdk.databinding.ZyhActivityServiceManageBinding
import org.bridato.zyhmetrosdk.mvvm.viewmodel.ConnectivityVM
import org.bridato.zyhmetrosdk.utils.UserManager
import org.bridato.zyhmetrosdk.widget.CommonNormalDialog

class ServiceManageActivity : BaseActivity<ZyhActivityServiceManageBinding, ConnectivityVM>() {


    /**
     * Created lazily on the first tap, after the activity is attached, so getString and the city
     * lookup can run. Confirming calls closeService only when mViewModel is non-null.
     */
    private val mCloseServiceDialog: CommonNormalDialog by lazy {
        CommonNormalDialog(
            this,
            getString(
                R.string.close_service_tips,
                MetroUtils.getMetroTitle(this, SDK_CONFIG.cityCode)
            ),
            R.string.service_close,
            { mViewModel?.closeService() }
        )
    }
    /**
     * Shown for any nonzero close status. Its first button does nothing beyond its own dismissal
     * handling, and its second opens PayMethodActivity.
     */
    private val mUnhandledDialog: CommonNormalDialog by lazy {
        CommonNormalDialog(
            this,
            getString(
                R.string.close_service_tips_unbind_pay,
                MetroUtils.getMetroTitle(this, SDK_CONFIG.cityCode)
            ),
            R.string.i_know, {},
            R.string.to_unbind,
            {
                startActivity(Intent(this, PayMethodActivity::class.java))
            }
        )
    }
    /**
     * Keeps the last nonzero close status received in subscribeUi. It starts at 1 until a status
     * arrives.
     */
    private var mUnhandledType = 1

    override fun provideBinding() = ZyhActivityServiceManageBinding.inflate(layoutInflater)

    override fun provideTitle() = R.string.function_dialog_metro

    override fun provideViewModel(): Class<ConnectivityVM>? {
        return ConnectivityVM::class.java
    }


    override fun initWidget() {
        super.initWidget()
        mRoot.tvQrCodeAgreement.text = getString(
            R.string.ride_metro_service_protocol,
            MetroUtils.getCityName(this, SDK_CONFIG.cityCode)
        )
        // The when compares the clicked view against each bound view, so a view not listed here
        // falls through with no action.
        setOnClickListener(
            mRoot.tvQrCodeAgreement,
            mRoot.tvPrivacyPolicy, mRoot.tvServiceClose,
            block = object : View.OnClickListener {
                override fun onClick(v: View?) {
                    when (v) {
                        mRoot.tvQrCodeAgreement -> {
                            //服务协议
                            WebActivity.goActivity(
                                this@ServiceManageActivity,
                                getString(R.string.service_protocol),
                                AGREEMENT_URL.seedAgreementUrl
                            )
                        }
                        mRoot.tvPrivacyPolicy -> {
                            //用户协议
                            WebActivity.goActivity(
                                this@ServiceManageActivity,
                                getString(R.string.user_agree_protocol),
                                AGREEMENT_URL.userAgreementUrl
                            )
                        }

                        mRoot.tvServiceClose -> {
                            mCloseServiceDialog.show()
                        }
                    }
                }
            }
        )
        // Only the red theme swaps the close button's background; other themes keep the layout's
        // default.
        if (AppConstants.isRedTheme()) {
            mRoot.tvServiceClose.setBackgroundResource(R.drawable.zyh_bg_red_agreement_rad_44dp)
        }
    }

    override fun subscribeUi() {
        super.subscribeUi()
        // The observer is bound to this activity's lifecycle. For example, status 0 clears user
        // data and posts true to MetroUtils.resultLiveData, while status 2 stores 2 and shows the
        // second dialog.
        mViewModel?.mCloseStatus?.observe(this, Observer {
            when(it) {
                0 -> {
                    UserManager.clearUserData()
                    MetroUtils.resultLiveData.value = true
                }
                else -> {
                    mUnhandledType = it
                    mUnhandledDialog.show()
                }
            }
        })

    }
}
