package org.bridato.zyhmetrosdk.mvvm.view

import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.Observer
import metro.MetroUtils
import org.bridato.zyhmetrosdk.app.AppConstants
import org.bridato.zyhmetrosdk.databinding.ZyhActivityConnectivityBinding
import org.bridato.zyhmetrosdk.mvvm.viewmodel.ConnectivityVM

/**
 * The metro SDK's entry: checks the host's configuration, signs the user in (registering a user the
 * service does not know yet, code 1200) and opens the ride code; a failure closes the screen.
 */
class ConnectivityActivity : BaseActivity<ZyhActivityConnectivityBinding, ConnectivityVM>() {

    override fun provideBinding() = ZyhActivityConnectivityBinding.inflate(layoutInflater)

    override fun provideViewModel() = ConnectivityVM::class.java

    override fun initData() {
        val invalid = MetroUtils.validateConfig()
        if (!TextUtils.isEmpty(invalid)) {
            showToast(invalid)
            finish()
            return
        }
        MetroUtils.resultLiveData.value = false
        mViewModel?.login()
    }

    override fun subscribeUi() {
        super.subscribeUi()
        val vm = mViewModel ?: return
        vm.mLoginState.observe(this, Observer {
            when (it) {
                0 -> openQrCode()
                AppConstants.ERROR_CODE_UNREGISTER -> vm.register()
                else -> finish()
            }
        })
        vm.mRegisterState.observe(this, Observer { if (it == 0) openQrCode() else finish() })
    }

    private fun openQrCode() {
        startActivity(Intent(this, QRCodeActivity::class.java))
        finish()
    }
}
