package com.fenvolin.bus.memodule.ui;

import android.app.Activity;
import android.content.Intent;

import com.fenvolin.bus.memodule.net.api.SmsCodeManager;
import com.zt.publicmodule.core.util.ToastUtil;

/** Done: the screen closes and gives its caller the number; a refusal is told and the form stays. */
class PasswordSetCallback extends SmsCodeManager.Callback {
    private final ForgetPwdActivity activity;

    PasswordSetCallback(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        ToastUtil.show("register".equals(activity.flag) ? "注册成功" : "密码已修改");
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("phoneNum", activity.phoneEdit.getText().toString().trim()));
        activity.finish();
    }

    @Override
    public void onFailure(String message) {
        ToastUtil.show(message);
    }
}
