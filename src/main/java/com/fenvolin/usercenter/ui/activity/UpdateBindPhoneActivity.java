/*
 * Drives a two-stage phone rebinding screen: the user first confirms the logged-in number with a
 * verification code, then enters a new number and confirms it with a second code. Clicks and text
 * watchers feed onClick, submitVerify and updateSubmitState, which read useLoginPhone to pick the
 * number to use and call RebindPhoneViewModel. Results come back through three LiveData observers
 * registered in initData. A passing old-phone check calls resetToPhoneInput to switch stages, and
 * a passing rebind logs the user out and closes the screen. canSendCode and an Rx countdown
 * together gate the get-code view.
 */
package com.fenvolin.usercenter.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenvolin.common.base.BaseBindingActivity;
import com.fenvolin.common.manager.UserInfoManager;
import com.fenvolin.common.utils.ToastUtil;
import com.fenvolin.common.utils.ValidateUtil;
import com.fenvolin.common.widget.TitleBar;
import com.fenvolin.usercenter.R;
import com.fenvolin.usercenter.databinding.ActivityUpdateBindPhoneBinding;
import com.fenvolin.usercenter.viewmodel.RebindPhoneViewModel;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import kotlin.text.StringsKt;

@Route(path = "/user_center/changeMobile")
public final class UpdateBindPhoneActivity extends BaseBindingActivity<ActivityUpdateBindPhoneBinding, RebindPhoneViewModel> {

    /**
     * %d takes the remaining seconds computed in startCountdown.
     */
    private static final String COUNTDOWN_TEXT_FORMAT = "%ds后重新获取";
    private static final String RE_GET_VERIFY_TEXT = "重新获取";
    private static final String GET_VERIFY_TEXT = "获取验证码";
    private static final String INVALID_PHONE_TIP = "手机号输入有误，请检查后重新输入";
    private static final String PHONE_MISSING_TIP = "用户未登录，无法换绑手机号";
    private static final String PHONE_VERIFY_SUCCESS = "验证手机号成功";

    /**
     * Created in initViews and disposed in onDestroy; null before and after, in which case
     * startCountdown does not register its subscription.
     */
    public CompositeDisposable compositeDisposable;
    /**
     * Most recent countdown subscription, also held in compositeDisposable, kept so
     * resetToPhoneInput can cancel it alone.
     */
    public Disposable countdownDisposable;

    /**
     * False from the moment a code is requested until sendCodeResult emits, and again for the
     * length of a countdown; a get-code click does nothing while it is false.
     */
    public boolean canSendCode = true;
    public String phoneInput = "";
    /**
     * Number the most recent code was requested for; cleared on the stage switch.
     */
    public String targetPhone = "";

    // true while the current login phone is being verified, false once a new phone is entered
    public boolean useLoginPhone = true;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_update_bind_phone;
    }

    @Override
    public void initData() {
        RebindPhoneViewModel mViewModel = getMViewModel();
        if (mViewModel != null) {
            LiveData<Boolean> codeSentEvent = mViewModel.sendCodeResult();
            if (codeSentEvent != null) {
                // canSendCode is reset on either outcome. On success startCountdown(60) clears it
                // again for the countdown; on failure updateSubmitState re-enables the get-code
                // view if the phone is valid.
                codeSentEvent.observe(this, passed -> {
                    canSendCode = true;
                    if (passed.booleanValue()) {
                        startCountdown(60);

                    } else {
                        updateSubmitState();
                    }
                });
            }
        }
        RebindPhoneViewModel mViewModel1 = getMViewModel();
        if (mViewModel1 != null) {
            LiveData<Boolean> liveData = mViewModel1.oldPhoneCheckResult();
            if (liveData != null) {
                // Only a passing check acts; a false result leaves the screen in the login-phone
                // stage so the user can retry.
                liveData.observe(this, passed -> {
                    if (passed.booleanValue()) {
                        ToastUtil.INSTANCE.showShort(PHONE_VERIFY_SUCCESS);
                        resetToPhoneInput();
                    }
                });
            }
        }
        RebindPhoneViewModel mViewModel2 = getMViewModel();
        if (mViewModel2 != null) {
            LiveData<Boolean> rebindEvent = mViewModel2.rebindResult();
            if (rebindEvent != null) {
                // After the number is rebound, the stored session is logged out before the screen
                // closes.
                rebindEvent.observe(this, passed -> {
                    if (passed.booleanValue()) {
                        UserInfoManager.INSTANCE.logout();
                        finish();
                    }
                });
            }
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Both stages need the login name, so without a logged-in user with a display name the
        // screen toasts and finishes; finish does not return, so the rest of this method still
        // runs.
        if (UserInfoManager.INSTANCE.isLogin()
                && !TextUtils.isEmpty(UserInfoManager.INSTANCE.getDisplayLoginName())) {
            getMBinding().tvPhone.setText(UserInfoManager.INSTANCE.getDisplayLoginName());
        } else {

            ToastUtil.INSTANCE.showShort(PHONE_MISSING_TIP);
            finish();
        }
        compositeDisposable = new CompositeDisposable();
        TextView etPhone = getMBinding().etPhone;
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit of either field re-evaluates both buttons.
                updateSubmitState();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        TextView etVerifyCode = getMBinding().etVerifyCode;
        etVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                updateSubmitState();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
    }

    public final void onClick(View view) throws Exception {
        int id = view.getId();
        // Routes the two clickable views; any other id is ignored.
        if (id != R.id.tv_get_verify_code) {
            if (id == R.id.btn_check) {
                submitVerify();
            }
        } else if (canSendCode) {
            // In the login-phone stage no input is needed; in the new-phone stage the trimmed
            // input must pass ValidateUtil.isPhone.
            if (useLoginPhone
                    || ValidateUtil.isPhone(StringsKt.trim(getMBinding().etPhone.getEditableText()).toString())) {
                // Cleared before the request so repeated taps are ignored until sendCodeResult
                // emits.
                canSendCode = false;
                targetPhone = useLoginPhone ? UserInfoManager.INSTANCE.getLoginName() : StringsKt.trim(getMBinding().etPhone.getEditableText()).toString();
                RebindPhoneViewModel mViewModel = getMViewModel();
                if (mViewModel != null) {
                    mViewModel.sendVerifyCode(targetPhone);
                }
            } else {
                ToastUtil.INSTANCE.showShort(INVALID_PHONE_TIP);
            }
        }
    }

    @Override
    public void onDestroy() {
        CompositeDisposable disposables = compositeDisposable;
        if (disposables != null) {
            // Disposing stops any running countdown so its callbacks do not touch the binding
            // after destruction; nulling keeps later startCountdown calls from adding to a
            // disposed container.
            disposables.dispose();
            compositeDisposable = null;
        }
        super.onDestroy();
    }

    /**
     * Example: in the new-phone stage with a valid number typed and an empty code, btnCheck stays
     * disabled and, if no request or countdown is active, the get-code view is enabled.
     */
    public final void updateSubmitState() {
        String displayLoginName;
        if (useLoginPhone) {
            displayLoginName = UserInfoManager.INSTANCE.getLoginName();
        } else {
            displayLoginName = StringsKt.trim(getMBinding().etPhone.getText().toString()).toString();
        }
        boolean getCodeEnabled = false;
        // The phone is the login name in the first stage and the trimmed input in the second.
        boolean phoneValid = !TextUtils.isEmpty(displayLoginName) && ValidateUtil.isPhone(displayLoginName);
        String verifyCode = StringsKt.trim(getMBinding().etVerifyCode.getText().toString()).toString();
        boolean validPhone = phoneValid && !TextUtils.isEmpty(verifyCode);
        getMBinding().btnCheck.setEnabled(validPhone);
        // While a request or countdown is in progress the get-code view keeps the disabled state
        // set by startCountdown, so only btnCheck is refreshed.
        if (!canSendCode) {
            return;
        }
        TextView textView = getMBinding().tvGetVerifyCode;
        if (phoneValid && canSendCode) {
            getCodeEnabled = true;
        }
        textView.setEnabled(getCodeEnabled);
    }

    /**
     * Sends the stage's check: checkOldPhone with the login name in the first stage, rebindPhone
     * with the old login name and the new number in the second. An invalid new number or an empty
     * code only shows a toast and sends nothing.
     */
    public final void submitVerify() throws Exception {
        String phone;
        if (useLoginPhone
                || ValidateUtil.isPhone(StringsKt.trim(getMBinding().etPhone.getText().toString()).toString())) {
            String verifyCode = StringsKt.trim(getMBinding().etVerifyCode.getText().toString()).toString();
            if (TextUtils.isEmpty(verifyCode)) {
                ToastUtil.INSTANCE.showShort("请输入验证码");
                return;
            }
            if (useLoginPhone) {
                phone = UserInfoManager.INSTANCE.getLoginName();
            } else {
                phone = getMBinding().etPhone.getEditableText().toString();
            }
            if (useLoginPhone) {
                RebindPhoneViewModel mViewModel = getMViewModel();
                if (mViewModel != null) {
                    mViewModel.checkOldPhone(phone, verifyCode);
                    return;
                }
                return;
            }
            RebindPhoneViewModel mViewModel2 = getMViewModel();
            if (mViewModel2 != null) {
                mViewModel2.rebindPhone(UserInfoManager.INSTANCE.getLoginName(), phone, verifyCode);
                return;
            }
            return;
        }
        ToastUtil.INSTANCE.showShort("请输入正确的手机号");
    }

    /**
     * Blocks sending and disables the get-code view for the given number of seconds, updating the
     * remaining time once per second.
     */
    public final void startCountdown(int seconds) {
        canSendCode = false;
        getMBinding().tvGetVerifyCode.setEnabled(false);

        final UpdateBindPhoneActivity updateBindPhoneActivity = this;
        // Each emitted value tick shows seconds - tick seconds left. With seconds = 60, an
        // emission of 0 reads "60s". Completion restores the button through resetVerifyButton.
        Disposable subscription = Observable.intervalRange(0L, seconds, 0L, 1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext(
                new Consumer<Object>() {
                    public final void updateCountdownText(long tick) {
                        TextView tvGetVerifyCode = getMBinding().tvGetVerifyCode;
                        // The last emission, tick 59 when seconds is 60, shows 1s; completion then
                        // replaces the text.
                        String format = String.format(COUNTDOWN_TEXT_FORMAT, Arrays.copyOf(new Object[]{Long.valueOf(seconds - tick)}, 1));
                        tvGetVerifyCode.setText(format);
                    }

                    @Override
                    public void accept(Object o) {
                        updateCountdownText(((Number) o).longValue());
                    }
                }).doOnComplete(() -> resetVerifyButton(updateBindPhoneActivity)).subscribe();
        // Stored apart from the container so a stage switch can cancel this countdown without
        // disposing the other subscriptions.
        countdownDisposable = subscription;
        CompositeDisposable disposables = compositeDisposable;
        if (disposables != null) {
            disposables.add(subscription);
        }
    }

    /**
     * Runs on countdown completion: re-enables sending and shows the retry label rather than the
     * initial label.
     */
    public static final void resetVerifyButton(UpdateBindPhoneActivity updateBindPhoneActivity) {
        updateBindPhoneActivity.canSendCode = true;
        updateBindPhoneActivity.getMBinding().tvGetVerifyCode.setText(RE_GET_VERIFY_TEXT);
        updateBindPhoneActivity.getMBinding().tvGetVerifyCode.setEnabled(true);
    }

    /**
     * Switches from the login-phone stage to the new-phone stage. The running countdown is
     * cancelled first, otherwise its ticks and completion would keep rewriting the get-code view
     * in the new stage. Sending is re-enabled, both fields are cleared, the layout swaps to the
     * phone input, and useLoginPhone becomes false so later calls use the typed number.
     */
    public final void resetToPhoneInput() {
        Disposable countdownToDispose;
        CompositeDisposable disposables = compositeDisposable;
        // CompositeDisposable.remove also disposes the item it removes.
        if (!(disposables == null || (countdownToDispose = countdownDisposable) == null)) {
            if (disposables != null) {
                disposables.remove(countdownToDispose);
            }
            Disposable countdown = countdownDisposable;
            if (countdown != null) {
                countdown.dispose();
            }
        }
        canSendCode = true;
        getMBinding().tvGetVerifyCode.setText(GET_VERIFY_TEXT);
        getMBinding().tvGetVerifyCode.setEnabled(true);
        targetPhone = "";
        phoneInput = "";
        getMBinding().etPhone.setText("");
        getMBinding().etVerifyCode.setText("");
        updateSubmitState();
        getMBinding().llTextPhone.setVisibility(View.GONE);
        getMBinding().llInputPhone.setVisibility(View.VISIBLE);
        useLoginPhone = false;
    }

    @Override
    public int getTitleBarMode() {
        return TitleBar.MODE_WHITE;
    }

    @Override
    public String getDefaultTitle() {
        return "换绑手机号";
    }
}
