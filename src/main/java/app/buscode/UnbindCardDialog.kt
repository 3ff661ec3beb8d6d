/*
 * Bottom-sheet dialog for unbinding a card after an SMS check. It reads the card from a JSON
 * argument, shows its number, bind time and the login name, and shares BindCardViewModel with the
 * host activity. Tapping send asks the view model for a code. When smsCodeResult becomes true, a
 * countdown disables the send button, and its Rx subscription is held in disposables, which are
 * cleared on dismiss. Confirm needs a non-blank code, passes the card's outId and that code to
 * verifySmsCode, and closes the sheet without waiting for the result.
 */
package app.buscode

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.GsonUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenvolin.code.databinding.DialogUnbindCardBinding
import com.fenvolin.code.model.BindCardInfo
import com.fenvolin.code.viewmodel.BindCardViewModel
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.utils.ToastUtil
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * 绑卡解绑界面
 */
class UnbindCardDialog : BottomSheetDialogFragment() {
    private lateinit var mBinding: DialogUnbindCardBinding
    private var disposables = CompositeDisposable()
    private var viewModel: BindCardViewModel? = null
    private var cardInfo: BindCardInfo? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.fenvolin.common.R.style.CustomBottomSheetDialogTheme)
        // A missing or blank argument leaves cardInfo null. The card fields then stay empty, and
        // confirm sends nothing.
        cardInfo = arguments?.getString("extra_card_info", "")?.takeUnless { it.isBlank() }
            ?.run { GsonUtils.fromJson(this, BindCardInfo::class.java) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Forces the sheet fully open on show, so the whole form is visible without dragging.
            setOnShowListener(::expandSheet)
        }
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation {
        // The enter and exit animations come from the shared common module resources.
        return if (enter) AnimationUtils.loadAnimation(activity, com.fenvolin.common.R.anim.`in`)
        else AnimationUtils.loadAnimation(activity, com.fenvolin.common.R.anim.out)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogUnbindCardBinding.inflate(inflater)
        // Scoped to the activity, so smsCodeResult is shared. Because LiveData hands its last
        // value to a new observer, a true value left from an earlier request starts the countdown
        // as soon as this dialog observes it.
        viewModel = ViewModelProvider(
            requireActivity(),
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application),
        )[BindCardViewModel::class.java]
        initView()
        initData()
        return mBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Stops a running countdown before the sheet goes away, so later ticks never touch the
        // binding.
        disposables.dispose()
        super.onDismiss(dialog)
    }

    private fun expandSheet(dia: DialogInterface) {
        val sheet = dia as BottomSheetDialog
        val bottomSheet = sheet.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.apply {
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    private fun initData() {
        viewModel?.run {
            smsCodeResult?.observe(this@UnbindCardDialog) { result ->
                if (result == true) {
                    startCountdown()
                }
            }
        }
    }

    @SuppressLint("DefaultLocale")
    private fun startCountdown(seconds: Int = 60) {
        mBinding.tvSendSms.isEnabled = false
        // For seconds = 60, this emits 0 at once and then one value each second up to 59. The
        // label therefore reads 60s, 59s, down to 1s. Completion follows the last value and
        // restores the label and the button.
        Flowable.intervalRange(0, seconds.toLong(), 0L, 1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext(Consumer { number ->
            mBinding.tvSendSms.text = String.format("%ds后重新获取", seconds - number)
            // Set again on each tick, so the button stays disabled for the whole countdown.
            mBinding.tvSendSms.isEnabled = false
        }).doOnComplete {
            mBinding.tvSendSms.text = "发送验证码"
            mBinding.tvSendSms.isEnabled = true
        }.subscribe().let(disposables::add)
    }

    private fun initView() {
        mBinding.tvCardNo.text = cardInfo?.outId
        mBinding.tvBindTime.text = cardInfo?.createTime
        mBinding.tvPhoneNo.text = UserInfoManager.getDisplayLoginName()
        mBinding.ivClose.setOnClickListener(::onCloseClick)
        mBinding.tvSendSms.setOnClickListener(::onSendSmsClick)
        mBinding.tvConfirm.setOnClickListener(::onConfirmClick)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onSendSmsClick(view: View) {
        // Only sends the request. The countdown starts from the smsCodeResult observer, not from
        // here.
        viewModel?.requestSmsCode("2")
    }

    private fun onConfirmClick(view: View) {
        // Whitespace-only input counts as blank and is rejected with a toast.
        if (mBinding.edtSmsCode.editableText.toString().isBlank()) {
            ToastUtil.showShort("请输入验证码")
            return
        }
        cardInfo?.run {
            outId?.let {
                viewModel?.verifySmsCode(it, mBinding.edtSmsCode.editableText.toString())
            }
        }
        // Closes the sheet even when cardInfo or outId is null and no verification was sent.
        dismiss()
    }
}
