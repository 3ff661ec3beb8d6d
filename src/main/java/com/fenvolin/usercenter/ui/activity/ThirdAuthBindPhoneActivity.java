/*
 * A routed screen that links a phone number to the bind_user and bind_type values it was launched
 * with. Typing a valid phone enables the code button. A code request needs the agreement checkbox
 * ticked, and a successful send starts a 60-second countdown that blocks further requests through
 * canRequestCode. Once a six-character code and a valid phone are both present, it shows a loading
 * dialog and asks the view model to bind. A non-null login result closes the screen. Router
 * injection in initViews must run before any bind attempt so the two extras are in place.
 */
package com.fenvolin.usercenter.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvolin.common.base.BaseBindingActivity;
import com.fenvolin.common.model.LoginInfo;
import com.fenvolin.common.utils.ToastUtil;
import com.fenvolin.common.utils.ValidateUtil;
import com.fenvolin.common.widget.TitleBar;
import com.fenvolin.usercenter.databinding.ActivityThirdAuthBindPhoneBinding;
import com.fenvolin.usercenter.viewmodel.UserViewModel;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.text.StringsKt;

@Route(path = "/user_center/ThirdAuthBindPhoneActivity")
public final class ThirdAuthBindPhoneActivity extends BaseBindingActivity<ActivityThirdAuthBindPhoneBinding, UserViewModel> {

    /**
     * Created in initViews and disposed then nulled in onDestroy, so a running countdown stops
     * with the screen; startCountdown skips adding when this is null.
     */
    public CompositeDisposable disposables;
    /**
     * False while a countdown runs; it makes code-button clicks return early and stops
     * updateVerifyButtonState from re-enabling the button.
     */
    public boolean canRequestCode = true;

    /**
     * Filled from the intent by router injection; stays null when the extra is absent, and
     * attemptLogin then sends an empty string.
     */
    @Autowired(name = "bind_user")
    public String bindUser;

    @Autowired(name = "bind_type")
    public String bindType;

    @Override
    public int getLayoutRes() {
        return com.fenvolin.usercenter.R.layout.activity_third_auth_bind_phone;
    }

    @Override
    public int getTitleBarType() {
        return TitleBar.TITLE_BAR_TYPE_OVERLAY;
    }

    @Override
    public void initData() {
        // The loading dialog is dismissed on every emission, but the screen finishes only when the
        // login result is non-null.
        if (getMViewModel() != null) {
            LiveData<LoginInfo> loginResult = getMViewModel().getLoginResult();
            if (loginResult != null) {
                loginResult.observe(this, loginInfo -> {
                    dismissLoadingDialog();
                    if (loginInfo != null) {
                        finish();
                    }
                });
            }
        }
        if (getMViewModel() != null) {
            LiveData<Boolean> sendCodeResult = getMViewModel().getSendCodeResult();
            if (sendCodeResult != null) {
                sendCodeResult.observe(this, result -> {
                    if (result) {
                        startCountdown(60);
                    } else {
                        ToastUtil.INSTANCE.showShort("获取验证码失败");
                    }
                });
            }
        }
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // Must run first so bindUser and bindType hold the intent extras before any text change
        // can trigger a bind.
        ARouter.getInstance().inject(this);
        disposables = new CompositeDisposable();
        getTitleBar().setMode(TitleBar.MODE_TRANSPARENT).showBack(true);
        getTitleBar().setBackIcon(com.fenvolin.usercenter.R.drawable.common_icon_return_black);
        // Starts unticked, so a code request is refused until the user taps the checkbox.
        getMBinding().ivCheck.setSelected(false);
        getMBinding().tvLoginProtocol.setText(buildProtocolText());
        getMBinding().tvLoginProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        getMBinding().tvLoginProtocol.setHighlightColor(Color.TRANSPARENT);
        getMBinding().etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateVerifyButtonState();
                // Passing false keeps a partly typed phone from raising the wrong-number toast on
                // every keystroke.
                attemptLogin(false);
            }
        });
        getMBinding().etVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Passing true makes a complete code paired with a bad phone show a toast.
                attemptLogin(true);
            }
        });
    }

    public final void onClick(@NonNull View view) throws Exception {
        int viewId = view.getId();
        // Checks run in order: agreement ticked, no countdown running, trimmed phone valid. Only
        // then is a code requested, and the countdown starts later from the send-result observer.
        if (viewId == com.fenvolin.usercenter.R.id.bt_verify_code) {
            if (!getMBinding().ivCheck.isSelected()) {
                ToastUtil.INSTANCE.showShort("请阅读并同意用户协议和隐私协议");
                return;
            }
            if (!canRequestCode) {
                return;
            }
            if (!ValidateUtil.isPhone(StringsKt.trim(getMBinding().etPhone.getEditableText()).toString())) {
                ToastUtil.INSTANCE.showShort("手机号输入有误，请检查后重新输入");
                return;
            }
            if (getMViewModel() != null) {
                getMViewModel().sendVerifyCode(StringsKt.trim(getMBinding().etPhone.getEditableText()).toString());
            }
        } else if (viewId == com.fenvolin.usercenter.R.id.iv_check) {
            getMBinding().ivCheck.setSelected(!getMBinding().ivCheck.isSelected());
        }
    }


    @Override
    public void onDestroy() {
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
        super.onDestroy();
    }

    public final void updateVerifyButtonState() {
        if (!canRequestCode) {
            return;
        }
        // The phone is trimmed so surrounding spaces do not fail validation.
        final String phone = StringsKt.trim(getMBinding().etPhone.getText().toString()).toString();
        boolean isPhoneValid = !TextUtils.isEmpty(phone) && ValidateUtil.isPhone(phone);
        getMBinding().btVerifyCode.setEnabled(isPhoneValid && canRequestCode);
    }

    /**
     * For seconds = 60, intervalRange emits 0 through 59, the first at once and then one per
     * second. It completes right after the value 59, about 59 seconds in, and the button is reset
     * then.
     */
    public final void startCountdown(int seconds) {
        final Button tvGetVerifyCode = getMBinding().btVerifyCode;
        canRequestCode = false;
        getMBinding().btVerifyCode.setEnabled(false);
        // Ticks once per second on the main thread and restores the button when finished
        Disposable subscription = Observable.intervalRange(0, seconds, 0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext(new CountdownConsumer<>(tvGetVerifyCode, seconds)).doOnComplete(() -> {
            resetVerifyButton(ThirdAuthBindPhoneActivity.this, tvGetVerifyCode);
        }).subscribe();
        if (disposables != null) {
            disposables.add(subscription);
        }
    }

    public static final void resetVerifyButton(ThirdAuthBindPhoneActivity activity, Button tvGetVerifyCode) {
        // The flag must be set before updateVerifyButtonState, which returns early while it is
        // false.
        activity.canRequestCode = true;
        tvGetVerifyCode.setText(com.fenvolin.usercenter.R.string.get_verification_code);
        activity.updateVerifyButtonState();
    }

    public final SpannableString buildProtocolText() {
        String text = getResources().getString(com.fenvolin.usercenter.R.string.login_protocol_tips);
        String userProtocol = getString(com.fenvolin.usercenter.R.string.use_protocol);
        String privacyProtocol = getString(com.fenvolin.usercenter.R.string.privacy_protocol);
        // The search is case-sensitive from index 0 and returns -1 when the keyword is absent.
        int userStartIndex = StringsKt.indexOf(text, userProtocol, 0, false);
        int privacyStartIndex = StringsKt.indexOf(text, privacyProtocol, 0, false);
        // Each span starts one character before the keyword and is six characters long
        int userEndIndex = userStartIndex - 1 + 6;
        int privacyEndIndex = privacyStartIndex - 1 + 6;
        SpannableString result = new SpannableString(text);
        // The click span and the colour span share one range, so the coloured text is exactly the
        // tappable text.
        result.setSpan(new UserProtocolSpan(), userStartIndex - 1, userEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        result.setSpan(new ForegroundColorSpan(getResources().getColor(com.fenvolin.usercenter.R.color.common_text_black_80)), userStartIndex - 1, userEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        result.setSpan(new PrivacyProtocolSpan(), privacyStartIndex - 1, privacyEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        result.setSpan(new ForegroundColorSpan(getResources().getColor(com.fenvolin.usercenter.R.color.common_text_black_80)), privacyStartIndex - 1, privacyEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return result;
    }

    /**
     * `en` only decides whether a bad phone raises a toast. The code is checked first, so nothing
     * happens until exactly six characters remain after trimming.
     */
    public final void attemptLogin(boolean en) {
        String verifyCode = StringsKt.trim(getMBinding().etVerifyCode.getText().toString()).toString();
        boolean isCodeValid = !TextUtils.isEmpty(verifyCode) && verifyCode.length() == 6;
        if (!isCodeValid) {
            return;
        }
        String phone = StringsKt.trim(getMBinding().etPhone.getText().toString()).toString();
        boolean isPhoneValid = !TextUtils.isEmpty(phone) && ValidateUtil.isPhone(phone);
        if (!isPhoneValid) {
            if (en) {
                ToastUtil.INSTANCE.showShort("请输入正确的手机号");
            }
            return;
        }
        // The dialog is dismissed by the login-result observer set up in initData.
        showLoadingDialog("正在登录");
        if (getMViewModel() != null) {
            // Null bind values are sent as empty strings, not null.
            getMViewModel().bindPhoneWithVerifyCode(phone, verifyCode, bindUser != null ? bindUser : "", bindType != null ? bindType : "");
        }
    }
}
