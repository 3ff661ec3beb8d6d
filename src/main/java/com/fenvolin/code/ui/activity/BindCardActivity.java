/*
 * Binds a bus card from a card number and an SMS code. Text watchers keep the confirm button
 * enabled only while both fields are non-blank. Confirm passes both values to the view model, and
 * a true bind result closes the page. A successful code request starts a 60-second countdown on
 * the send button. The camera path captures an image to a shared file, and OcrResultCallback then
 * writes the recognized number into the card field. Countdown subscriptions live in
 * compositeDisposable, which onDestroy disposes.
 */
package com.fenvolin.code.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.fenvolin.code.R;
import com.fenvolin.code.databinding.ActivityBindCardBinding;
import com.fenvolin.code.viewmodel.BindCardViewModel;
import com.fenvolin.common.base.BaseBindingActivity;
import com.fenvolin.common.core.LiveDataBus;
import com.fenvolin.common.extension.LogExtensionKt;
import com.fenvolin.common.manager.UserInfoManager;
import com.fenvolin.common.utils.FileUtil;
import com.fenvolin.common.utils.ToastUtil;
import com.fenvolin.common.widget.TitleBar;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.text.StringsKt;

import java.util.concurrent.TimeUnit;

/**
 * 描述：绑定公交卡（绑定新公交卡）页面
 */

@Route(path = "/code/BindCardActivity")
public final class BindCardActivity extends BaseBindingActivity<ActivityBindCardBinding, BindCardViewModel> {
    /**
     * Collects the countdown subscriptions so that onDestroy can stop timers that would otherwise
     * keep updating the binding after the screen is gone.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final ActivityResultLauncher<Intent> resultLauncher;

    public BindCardActivity() {
        // The launcher is registered in the constructor because activity result launchers must be
        // registered before the activity reaches STARTED.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Cancelled or failed captures are ignored without a message.
                    if (result.getResultCode() != RESULT_OK) {
                        return;
                    }
                    Intent data = result.getData();
                    LogExtensionKt.i("result: " + (data != null ? data.getStringExtra("contentType") : null), "AAA");
                    OcrRequestParams param = new OcrRequestParams();
                    // OCR reads the same file that the camera was told to write through
                    // outputFilePath, so both calls must resolve to the same path.
                    param.setImageFile(FileUtil.INSTANCE.getSaveFile(getApplicationContext()));
                    // 识别拍摄图片中的数字
                    OCR.getInstance(getApplicationContext()).recognizeNumbers(param, new OcrResultCallback(this));
                });

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_bind_card;
    }

    @Override
    public void initData() {
        super.initData();
        BindCardViewModel viewModel = getMViewModel();
        if (viewModel != null) {
            LiveData<Boolean> bindResult = viewModel.getBindResult();
            if (bindResult != null) {
                // Only a true result finishes the page; false leaves it open for another attempt.
                bindResult.observe(this, aBoolean -> {
                    if (aBoolean) {
                        finish();
                    }
                });
            }
        }
        BindCardViewModel bindCardViewModel = getMViewModel();
        if (bindCardViewModel != null) {
            LiveDataBus.MutableLiveDataX<Boolean> smsCodeResult = bindCardViewModel.getSmsCodeResult();
            if (smsCodeResult != null) {
                smsCodeResult.observe(this, aBoolean -> {
                    // Boolean.TRUE.equals treats a null value the same as failure and shows the
                    // toast.
                    if (Boolean.TRUE.equals(aBoolean)) {
                        startCountdown();// 验证码发送成功
                    } else {
                        ToastUtil.INSTANCE.showShort("获取验证码失败");
                    }
                });
            }
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The button starts disabled because both fields start empty; the watchers enable it
        // later.
        getMBinding().tvConfirm.setEnabled(false);
        // 显示登录名称
        getMBinding().tvPhoneNo.setText(UserInfoManager.INSTANCE.getDisplayLoginName());
        // 默认手机校验码可以点
        getMBinding().tvSendSms.setEnabled(true);
        // 点击确认按钮
        getMBinding().tvConfirm.setOnClickListener(v -> {
            // The blank checks are repeated here so the user gets a specific toast for whichever
            // field is missing.
            if (StringsKt.isBlank(getMBinding().edtCardNo.getEditableText().toString())) {
                ToastUtil.INSTANCE.showShort("请输入公交卡号");
                return;
            }
            if (StringsKt.isBlank(getMBinding().edtSmsCode.getEditableText().toString())) {
                ToastUtil.INSTANCE.showShort("请输入验证码");
                return;
            }
            if (getMViewModel() != null) {
                getMViewModel().bindCard(getMBinding().edtCardNo.getEditableText().toString(), getMBinding().edtSmsCode.getEditableText().toString());
            }
        });
        getMBinding().edtCardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 如果公交卡号/校验码有一个为空，按钮置灰
                updateConfirmButtonState();
            }
        });

        getMBinding().edtSmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 如果公交卡号/校验码有一个为空，按钮置灰
                updateConfirmButtonState();
            }
        });

        getMBinding().tvSendSms.setOnClickListener(v -> {
            // 发送验证码
            if (getMViewModel() != null) {
                getMViewModel().requestSmsCode("1");
            }
        });

        // Opens the camera screen with the shared save path and the "general" content type, and
        // the launcher above handles the result.
        getMBinding().ivOcr.setOnClickListener(v -> {
            Intent intent = new Intent(BindCardActivity.this, CameraActivity.class);
            intent.putExtra("outputFilePath",
                    FileUtil.INSTANCE.getSaveFile(getApplicationContext()).getAbsolutePath());
            intent.putExtra("contentType", "general");
            resultLauncher.launch(intent);
        });
    }

    @Override
    public String getDefaultTitle() {
        return "绑定公交卡";
    }

    @Override
    public int getTitleBarMode() {
        return TitleBar.MODE_WHITE;
    }

    /**
     * 更新确认按钮的状态
     */
    public final void updateConfirmButtonState() {
        // Enabled only when neither the card number nor the code is blank.
        if (StringsKt.isBlank(getMBinding().edtCardNo.getEditableText().toString())
                || StringsKt.isBlank(getMBinding().edtSmsCode.getEditableText().toString())) {
            getMBinding().tvConfirm.setEnabled(false);
        } else {
            getMBinding().tvConfirm.setEnabled(true);
        }
    }

    /**
     * 开启倒计时
     *
     * @param intervalSecond 倒计时秒数
     */
    public final void startCountdown(int intervalSecond) {
        // The button stays disabled for the whole countdown so a second code cannot be requested
        // meanwhile.
        getMBinding().tvSendSms.setEnabled(false);
        // intervalRange emits 0 up to intervalSecond-1, the first value at once and then one per
        // second. The label shows intervalSecond minus the value, so for 60 it counts from "60s"
        // down to "1s", and on completion the button is reset and re-enabled.
        Disposable disposable = Flowable.intervalRange(0L, intervalSecond, 0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext((Consumer<Long>) aLong -> getMBinding().tvSendSms.setText(String.format("%ds后重新获取", (intervalSecond - aLong))))
                .doOnComplete(() -> {
                    getMBinding().tvSendSms.setText("发送验证码");
                    getMBinding().tvSendSms.setEnabled(true);
                })
                .subscribe();
        if (compositeDisposable != null) {
            compositeDisposable.add(disposable);
        }
    }

    /**
     * 开启验证码倒计时
     */
    private void startCountdown() {
        // The code countdown is fixed at 60 seconds.
        startCountdown(60);
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops pending ticks from reaching a destroyed binding.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }
}
