/*
 * Settings screen whose only setup fills the version label with AppConstants.SDK_VERSION, using
 * the plain BaseVM.
 */
package org.bridato.zyhmetrosdk.mvvm.view

import org.bridato.zyhmetrosdk.R
import org.bridato.zyhmetrosdk.app.AppConstants
import org.bridato.zyhmetrosdk.databinding.ZyhActivitySystemSettingBinding
import org.bridato.zyhmetrosdk.mvvm.viewmodel.BaseVM

class SystemSettingActivity : BaseActivity<ZyhActivitySystemSettingBinding, BaseVM>() {
    override fun provideTitle() = R.string.function_dialog_set

    override fun provideBinding() = ZyhActivitySystemSettingBinding.inflate(layoutInflater)

    override fun initWidget() {
        mRoot.tvVersionCode.text = getString(R.string.current_version_code, AppConstants.SDK_VERSION)
    }
}
