package com.fenvolin.bus.memodule.widget;

import android.widget.Toast;

import com.fenvolin.bus.memodule.net.api.SmsCodeManager;
import com.google.gson.JsonParser;

/** Registration sends a code only to a number that has no account yet. */
class RegisterCodeCallback extends SmsCodeManager.Callback {
    private final ValidateCodeButtonInMe button;

    RegisterCodeCallback(ValidateCodeButtonInMe button) {
        this.button = button;
    }

    @Override
    public void onSuccess(String data) {
        if (JsonParser.parseString(data).getAsJsonObject().get("registered").getAsBoolean()) {
            Toast.makeText(button.context, "该手机号已注册", Toast.LENGTH_SHORT).show();
        } else {
            button.getVerificationCode();
        }
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(button.context, message, Toast.LENGTH_SHORT).show();
    }
}
