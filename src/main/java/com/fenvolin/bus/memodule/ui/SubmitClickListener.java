package com.fenvolin.bus.memodule.ui;

import android.text.TextUtils;
import android.view.View;

import com.fenvolin.bus.memodule.net.api.SmsCodeManager;
import com.zt.publicmodule.core.util.ToastUtil;

/**
 * Sends the form for the screen's flag (register, forget_pwd, reset_pwd_after_login): number,
 * texted code and password. Checks run in order and stop at the first failure; the password
 * takes 6 to 14 characters, as the password change form asks, and registration needs the
 * agreement ticked.
 */
class SubmitClickListener implements View.OnClickListener {
    private final ForgetPwdActivity activity;

    SubmitClickListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phone = activity.phoneEdit.getText().toString().trim();
        String code = activity.codeEdit.getText().toString().trim();
        String password = activity.passwordEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show("请输入验证码");
            return;
        }
        if (password.length() < 6 || password.length() > 14) {
            ToastUtil.show("密码字符数需在6-14位之间");
            return;
        }
        if ("register".equals(activity.flag) && !activity.accepted) {
            ToastUtil.show("请阅读并同意用户协议");
            return;
        }
        SmsCodeManager.getInstance().setPassword(activity.flag, phone, code, password, new PasswordSetCallback(activity));
    }
}
