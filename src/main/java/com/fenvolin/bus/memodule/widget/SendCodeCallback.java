package com.fenvolin.bus.memodule.widget;

import android.widget.Toast;

import com.fenvolin.bus.memodule.net.api.SmsCodeManager;

/** A sent code locks the button for the resend countdown; a refusal is told in a toast. */
class SendCodeCallback extends SmsCodeManager.Callback {
    private final ValidateCodeButtonInMe button;

    SendCodeCallback(ValidateCodeButtonInMe button) {
        this.button = button;
    }

    @Override
    public void onSuccess(String data) {
        ValidateCodeButtonInMe.prefs.edit().putBoolean("isClicked", true)
                .putLong("time", System.currentTimeMillis()).commit();
        button.setBackgroundResource(button.pressedBackground);
        button.new ResendCountDownTimer(ValidateCodeButtonInMe.countDownMillis, 1000).start();
        Toast.makeText(button.context, "验证码已发送", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(button.context, message, Toast.LENGTH_SHORT).show();
    }
}
