package com.fenvolin.bus.memodule.ui;

import android.text.TextUtils;
import android.view.View;

import com.fenvolin.bus.memodule.net.api.SmsCodeManager;
import com.zt.publicmodule.core.util.ToastUtil;

/** Logs in with the typed number and password, the waiting dialog shown meanwhile. */
class LoginClickListener implements View.OnClickListener {
    private final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phone = activity.phoneEdit.getText().toString().trim();
        String password = activity.passwordEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show("请输入密码");
            return;
        }
        activity.waitingDialog.show();
        SmsCodeManager.getInstance().login(phone, password, new PasswordLoginCallback(activity));
    }
}
