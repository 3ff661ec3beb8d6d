/*
 * Drives a phone-and-code sign-in screen that also offers WeChat and Alipay sign-in, all gated on
 * an agreement checkbox. Edits to the phone and code fields re-check the send-code button and call
 * attemptLogin, which passes a six-digit code and a valid phone to the view model. Replies come
 * back through LiveData observers set up in initData, which close the screen or start the resend
 * countdown. The codeSendable flag is shared by the countdown, the button-state check and the
 * click handler, and the CompositeDisposable created in initViews holds the countdown until
 * onDestroy disposes it.
 */
package com.fenvolin.usercenter.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvolin.common.base.BaseBindingActivity;
import com.fenvolin.common.core.LiveDataBus;
import com.fenvolin.common.manager.UserInfoManager;
import com.fenvolin.common.model.LoginInfo;
import com.fenvolin.common.utils.ToastUtil;
import com.fenvolin.common.utils.ValidateUtil;
import com.fenvolin.common.widget.TitleBar;
import com.fenvolin.usercenter.R;
import com.fenvolin.usercenter.databinding.ActivityLoginBinding;
import com.fenvolin.usercenter.model.ThirdAuthInfo;
import com.fenvolin.usercenter.viewmodel.UserViewModel;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.text.StringsKt;

@Route(path = "/user_center/LoginActivity")
public final class LoginActivity extends BaseBindingActivity<ActivityLoginBinding, UserViewModel> {
    /**
     * False from the moment a countdown starts until resetVerifyCodeButton runs at its end; while
     * false, the send-code button stays disabled and its clicks do nothing.
     */
    public boolean codeSendable = true;
    /**
     * Created in initViews and set to null in onDestroy; holds the countdown subscription so that
     * destroying the screen stops its ticks.
     */
    public CompositeDisposable compositeDisposable;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    public int getTitleBarType() {
        return TitleBar.TITLE_BAR_TYPE_OVERLAY;
    }

    @Override
    public void initData() {
        UserViewModel mViewModel = getMViewModel();
        if (mViewModel != null) {
            // A login reply ends the loading dialog that attemptLogin opened; only a non-null
            // LoginInfo closes the screen, so a null value just dismisses the dialog and leaves
            // the form in place.
            LiveData loginResult = mViewModel.getLoginResult();
            if (loginResult != null) {
                loginResult.observe(this, o -> {
                    LoginInfo info = (LoginInfo) o;
                    dismissLoadingDialog();
                    if (info != null) {
                        finish();
                    }
                });
            }
        }
        UserViewModel mViewModel2 = getMViewModel();
        if (mViewModel2 != null) {
            LiveData sendCodeResult = mViewModel2.getSendCodeResult();
            if (sendCodeResult != null) {
                sendCodeResult.observe(this, o -> {
                    Boolean success = (Boolean) o;
                    // A null value throws a NullPointerException; true starts the 60-second resend
                    // countdown and false shows a failure toast.
                    Objects.requireNonNull(success);
                    if (success) {
                        startCountdown(60);
                    } else {
                        ToastUtil.INSTANCE.showShort("获取验证码失败");
                    }
                });
            }
        }
        UserViewModel mViewModel3 = getMViewModel();
        if (mViewModel3 != null) {
            LiveData thirdAuthInfoResult = mViewModel3.getThirdAuthInfoResult();
            if (thirdAuthInfoResult != null) {
                // Any non-null third-party result closes this screen; when it carries no login
                // token, the bind-phone screen is opened first with the user id and the channel
                // type as string extras.
                thirdAuthInfoResult.observe(this, o -> {
                    ThirdAuthInfo info = (ThirdAuthInfo) o;
                    if (info != null) {
                        LoginInfo loginInfo = info.getLoginInfo();
                        CharSequence loginToken = loginInfo != null ? loginInfo.getLoginToken() : null;
                        // Without a login token the third-party account still has to be bound to a phone number
                        if (loginToken == null || loginToken.length() == 0) {
                            ARouter.getInstance().build("/user_center/ThirdAuthBindPhoneActivity")
                                    .withString("bind_user", info.getUserId())
                                    .withString("bind_type", String.valueOf(info.getChannelType())).navigation();
                        }
                        finish();
                    }
                });
            }
        }
        // A bind finished on the bind-phone screen arrives under this bus key; the LoginInfo it
        // carries is passed to UserInfoManager.login before the screen closes.
        LiveDataBus.MutableLiveDataX bindPhoneLiveData = LiveDataBus.Companion.getInstance().with("BIND_PHONE_SUCCESS", LoginInfo.class);
        bindPhoneLiveData.observe(this, o -> {
            UserInfoManager.INSTANCE.login((LoginInfo) o);
            finish();
        });
    }

    @Override
    public void initViews(Bundle bundle) {
        // startCountdown adds its subscription here only when this is non-null.
        this.compositeDisposable = new CompositeDisposable();
        TitleBar it = getTitleBar();
        Objects.requireNonNull(it);
        it.setMode(TitleBar.MODE_TRANSPARENT).showBack(true);
        TitleBar it2 = getTitleBar();
        Objects.requireNonNull(it2);
        it2.setBackIcon(R.drawable.common_icon_return_black);
        // The selected state of the check icon is the agreement flag read by onClick,
        // loginByWechat and loginByAlipay; it starts unaccepted each time the views are set up.
        getMBinding().ivCheck.setSelected(false);
        getMBinding().tvLoginProtocol.setText(buildProtocolText());
        // LinkMovementMethod makes the ClickableSpans in the protocol text respond to taps, and a
        // zero highlight colour stops the tapped range from being tinted.
        getMBinding().tvLoginProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        getMBinding().tvLoginProtocol.setHighlightColor(0);
        TextView etPhone = getMBinding().etPhone;
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Editing the phone re-evaluates the send-code button and retries login without
            // toasts, so a number corrected after a full code was typed signs in with no further
            // edit to the code field.
            @Override
            public void afterTextChanged(Editable s) {
                LoginActivity.this.updateVerifyCodeButtonState();
                LoginActivity.this.attemptLogin(false);
            }
        });
        TextView etVerifyCode = getMBinding().etVerifyCode;
        etVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Code edits pass true, so a six-digit code with an invalid phone shows a toast; codes
            // of any other length return quietly.
            @Override
            public void afterTextChanged(Editable s) {
                LoginActivity.this.attemptLogin(true);
            }
        });
    }

    /**
     * Does nothing while a countdown runs, which leaves the button disabled; otherwise it enables
     * the button only for a non-empty trimmed phone that ValidateUtil accepts.
     */
    public final void updateVerifyCodeButtonState() {
        if (this.codeSendable) {
            String it = StringsKt.trim((CharSequence) getMBinding().etPhone.getText().toString()).toString();
            getMBinding().btVerifyCode.setEnabled((TextUtils.isEmpty(it) ^ true) && ValidateUtil.isPhone(it) && this.codeSendable);
        }
    }

    /**
     * Login fires only when the trimmed code is exactly six characters and the trimmed phone is
     * valid; for example "12345" returns at once, while "123456" with a valid phone shows the
     * loading dialog and calls loginWithVerifyCode, whose reply the loginResult observer handles.
     */
    public final void attemptLogin(boolean showToastOnInvalid) {
        String verifyCode = StringsKt.trim((CharSequence) getMBinding().etVerifyCode.getText().toString()).toString();
        boolean isValidCode = !TextUtils.isEmpty(verifyCode) && verifyCode.length() == 6;
        if (isValidCode) {
            String phone = StringsKt.trim((CharSequence) getMBinding().etPhone.getText().toString()).toString();
            boolean isValidPhone = !TextUtils.isEmpty(phone) && ValidateUtil.isPhone(phone);
            if (!isValidPhone) {
                if (showToastOnInvalid) {
                    ToastUtil.INSTANCE.showShort("请输入正确的手机号");
                    return;
                }
                return;
            }
            showLoadingDialog("正在登录");
            UserViewModel mViewModel = getMViewModel();
            if (mViewModel != null) {
                mViewModel.loginWithVerifyCode(phone, verifyCode);
            }
        }
    }

    /**
     * Dispatches taps by view id; ids not matched here are ignored.
     */
    public final void onClick(View view) throws Exception {
        int id = view.getId();
        if (id == R.id.bt_verify_code) {
            // Sending a code needs the agreement checked, no countdown running and a valid trimmed
            // phone, tested in that order; a click during a countdown does nothing and shows no
            // toast.
            if (!getMBinding().ivCheck.isSelected()) {
                ToastUtil.INSTANCE.showShort("请阅读并同意用户协议和隐私协议");
            } else if (this.codeSendable) {
                if (!ValidateUtil.isPhone(StringsKt.trim(getMBinding().etPhone.getEditableText()).toString())) {
                    ToastUtil.INSTANCE.showShort("手机号输入有误，请检查后重新输入");
                    return;
                }
                UserViewModel mViewModel = getMViewModel();
                if (mViewModel != null) {
                    mViewModel.sendVerifyCode(StringsKt.trim(getMBinding().etPhone.getEditableText()).toString());
                }
            }
        } else if (id == R.id.iv_check) {
            // Each tap flips the agreement flag that the send-code and third-party login paths
            // check.
            getMBinding().ivCheck.setSelected(!getMBinding().ivCheck.isSelected());
        } else if (id == R.id.login_by_wechat) {
            loginByWechat();
        } else if (id == R.id.login_by_alipay) {
            loginByAlipay();
        }
    }

    /**
     * Checks the agreement, then that WeChat is installed, before asking the view model to start
     * WeChat login; a null view model gets the not-installed toast.
     */
    public final void loginByWechat() {
        if (!getMBinding().ivCheck.isSelected()) {
            ToastUtil.INSTANCE.showShort("请阅读并同意用户协议和隐私协议");
            return;
        }
        UserViewModel mViewModel = getMViewModel();
        if (!(mViewModel != null && mViewModel.isWeChatInstalled())) {
            ToastUtil.INSTANCE.showShort("未安装微信App，请先安装微信App");
            return;
        }
        UserViewModel mViewModel2 = getMViewModel();
        if (mViewModel2 != null) {
            mViewModel2.loginWithWeChat();
        }
    }

    /**
     * Same checks as loginByWechat, in the same order, before requesting Alipay authorisation with
     * this activity.
     */
    public final void loginByAlipay() {
        if (!getMBinding().ivCheck.isSelected()) {
            ToastUtil.INSTANCE.showShort("请阅读并同意用户协议和隐私协议");
            return;
        }
        UserViewModel mViewModel = getMViewModel();
        if (!(mViewModel != null && mViewModel.isAlipayInstalled(this))) {
            ToastUtil.INSTANCE.showShort("未安装支付宝App，请先安装支付宝App");
            return;
        }
        UserViewModel mViewModel2 = getMViewModel();
        if (mViewModel2 != null) {
            mViewModel2.requestAlipayAuth(this);
        }
    }

    /**
     * Blocks resending and disables the button before subscribing, then emits ticks 0 to seconds-1
     * one second apart, the first at once; CountdownConsumer labels each as seconds minus tick, so
     * 60 gives 60s down to 1s, and completion calls resetVerifyCodeButton on the main thread.
     */
    public final void startCountdown(int seconds) {
        Button button = getMBinding().btVerifyCode;
        this.codeSendable = false;
        getMBinding().btVerifyCode.setEnabled(false);
        LoginActivity activity = this;
        Disposable subscription = Observable.intervalRange(0L, seconds, 0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new CountdownConsumer<>(button, seconds))
                .doOnComplete(() -> resetVerifyCodeButton(activity, button))
                .subscribe();
        CompositeDisposable disposables = compositeDisposable;
        if (disposables != null) {
            disposables.add(subscription);
        }
    }

    @Override
    public void onDestroy() {
        // Disposing cancels a running countdown, so no further labels or the completion reset
        // touch the button after destruction; the null assignment makes a second call skip this
        // block.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
        super.onDestroy();
    }

    /**
     * Finds each protocol name by case-sensitive search of the full tip text and covers it with a
     * click span and a colour span over the same range; for example a name found at index 10 gives
     * the range 9 to 15, end exclusive.
     */
    public final SpannableString buildProtocolText() {
        CharSequence fullText = getResources().getString(R.string.login_protocol_tips);
        String userProtocol = getString(R.string.use_protocol);
        int userProtocolStart = StringsKt.indexOf(fullText, userProtocol, 0, false);
        String privacyProtocol = getString(R.string.privacy_protocol);
        int privacyProtocolStart = StringsKt.indexOf(fullText, privacyProtocol, 0, false);
        // Each clickable range starts one character before the matched text and spans six characters
        int userProtocolClickStart = userProtocolStart - 1;
        int userProtocolClickEnd = userProtocolClickStart + 6;
        int privacyProtocolClickStart = privacyProtocolStart - 1;
        int privacyProtocolClickEnd = privacyProtocolClickStart + 6;
        SpannableString spannableString = new SpannableString(fullText);
        spannableString.setSpan(new UserProtocolSpan(), userProtocolClickStart, userProtocolClickEnd, 33);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_text_black_80)), userProtocolClickStart, userProtocolClickEnd, 33);
        spannableString.setSpan(new PrivacyProtocolSpan(), privacyProtocolClickStart, privacyProtocolClickEnd, 33);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_text_black_80)), privacyProtocolClickStart, privacyProtocolClickEnd, 33);
        return spannableString;
    }

    /**
     * codeSendable must be set before updateVerifyCodeButtonState, which does nothing while it is
     * false; the button is then re-enabled only if the phone field still holds a valid number.
     */
    public static final void resetVerifyCodeButton(LoginActivity activity, Button tvGetVerifyCode) {
        activity.codeSendable = true;
        tvGetVerifyCode.setText(R.string.get_verification_code);
        activity.updateVerifyCodeButtonState();
    }
}
