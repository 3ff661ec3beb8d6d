/*
 * Shows a bottom sheet where the user enters a name and an ID card number, prefilled from
 * UserInfoManager, and hands them to UserViewModel on save. A certType of 1 calls submitIdentity,
 * whose answer arrives on certSubmitResult; any other value calls validateIdentity, answered on
 * certValidateResult. setupViews and initData, run in that order from onViewCreated, rely on the
 * binding and viewModel that onCreateView fills. On a true result each observer shows a toast,
 * updates UserInfoManager and dismisses the sheet; both post to the USER_REAL_NAME_STATE_UPDATE
 * bus channel, the validate one even on false.
 */
package app.belnenex

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenvolin.common.base.BaseApp
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.extension.certNameEncrypt
import com.fenvolin.common.extension.click
import com.fenvolin.common.extension.idCardNoEncrypt
import com.fenvolin.common.extension.isIDCard
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.utils.ToastUtil
import com.fenvolin.usercenter.R
import com.fenvolin.usercenter.databinding.DialogBindingCertBinding
import com.fenvolin.usercenter.viewmodel.UserViewModel

class CertBindDialog(val certType: Int) : BottomSheetDialogFragment() {

    /**
     * Null before onCreateView; every use goes through ?., so earlier calls do nothing.
     */
    private var binding: DialogBindingCertBinding? = null
    private var viewModel: UserViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style must be in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogBindingCertBinding.inflate(layoutInflater)
        // create builds a new UserViewModel rather than fetching one from a ViewModelStore; the !!
        // throws if BaseApp.baseApp is null.
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(BaseApp.baseApp!!)
            .create(UserViewModel::class.java)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        val behavior: BottomSheetBehavior<*> = (dialog as BottomSheetDialog).behavior
        // Opens the sheet fully rather than at its peek height; the cast relies on the dialog
        // being a BottomSheetDialog.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
        initData()
    }

    private fun setupViews(view: View) {
        binding?.ivClose?.click {
            dialog?.dismiss()
        }

        binding?.etCertName?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Enabled only if the trimmed number has exactly 18 characters and the trimmed name is
            // non-empty; 17 digits keep it disabled whatever the name.
            override fun afterTextChanged(s: Editable?) {
                val idCardNo = binding?.etCertNo?.text.toString().trim()
                val certName = binding?.etCertName?.text.toString().trim()
                var editTextFilled = !TextUtils.isEmpty(idCardNo) && idCardNo.length == 18
                editTextFilled = editTextFilled && !TextUtils.isEmpty(certName)
                binding?.btnBind?.isEnabled = editTextFilled
            }
        })

        binding?.etCertNo?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Same rule as the name watcher, so editing either field rechecks both.
            override fun afterTextChanged(s: Editable?) {
                val idCardNo = binding?.etCertNo?.text.toString().trim()
                val certName = binding?.etCertName?.text.toString().trim()
                var editTextFilled = !TextUtils.isEmpty(idCardNo) && idCardNo.length == 18
                editTextFilled = editTextFilled && !TextUtils.isEmpty(certName)
                binding?.btnBind?.isEnabled = editTextFilled
            }
        })


        // The watchers are already attached, so these writes run them: the name write sees an
        // empty number and disables the button, then the number write sets the final state.
        if (UserInfoManager.getCertName().isBlank()) {
            binding?.etCertName?.setText("")
        } else {
            binding?.etCertName?.setText(certNameEncrypt(UserInfoManager.getCertName()));
        }
        if (UserInfoManager.getIdCardNo().isBlank()) {
            binding?.etCertNo?.setText("");
        } else {
            binding?.etCertNo?.setText(idCardNoEncrypt(UserInfoManager.getIdCardNo()));
        }

        // Both branches set the same labels; certType only decides the call made on save.
        if (certType == 1) {
            binding?.btnBind?.text = "保存"
            binding?.tvTitle?.text = "信息填写"
        } else {
            binding?.btnBind?.text = "保存"
            binding?.tvTitle?.text = "信息填写"
        }



        binding?.btnBind?.click {
            if (it.isEnabled) {
                var idCardNo = binding?.etCertNo?.text.toString().trim()

                // 含"*"说明是脱敏显示的原值，沿用已保存的信息
                if (idCardNo.contains("*")) {
                    idCardNo = UserInfoManager.getIdCardNo();
                }

                var certName = binding?.etCertName?.text.toString().trim()

                // Same rule as the number: a name holding * is swapped for the stored one.
                if (certName.contains("*")) {
                    certName = UserInfoManager.getCertName();
                } else {
                    certName = binding?.etCertName?.text.toString().trim()
                }

                // Runs after the swap, so a masked number is checked as the stored value.
                if (!idCardNo.isIDCard()) {
                    ToastUtil.showShort("请输入正确的身份证号");
                    return@click;
                }

                if (certType == 1) {
                    if (viewModel != null) {
                        viewModel?.submitIdentity(certName, idCardNo);
                    }
                } else {
                    viewModel?.validateIdentity(certName, idCardNo);
                }
            }
        }


    }


    private fun initData() {
        // The fragment is the lifecycle owner; false skips the toast, flag and dismiss but still
        // reaches the bus.
        viewModel?.certValidateResult?.observe(this) {
            if (it) {
                ToastUtil.showShort("绑定成功");
                UserInfoManager.setHasCert(it)
                dialog?.dismiss();
            }
            LiveDataBus.getInstance().with("USER_REAL_NAME_STATE_UPDATE", Boolean::class.java)
                .postValue(it)
        }


        // Unlike the validate observer, false posts nothing to the bus.
        viewModel?.certSubmitResult?.observe(this) {
            if (it) {
                ToastUtil.showShort("修改成功");
                UserInfoManager.userCertifyValidateAes()
                LiveDataBus.getInstance().with("USER_REAL_NAME_STATE_UPDATE", Boolean::class.java)
                    .postValue(it)
                dialog?.dismiss();
            }
        }

    }


}
