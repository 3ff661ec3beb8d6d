package com.fenvolin.bus.memodule.ui;

import android.app.Activity;

import com.fenvolin.bus.memodule.net.api.SmsCodeManager;
import com.zt.publicmodule.core.util.ToastUtil;
import com.zt.publicmodule.core.util.UserManager;

/**
 * A login keeps the account and closes the screen, handing its caller the launch intent back; a
 * refusal is told and the form stays.
 */
class PasswordLoginCallback extends SmsCodeManager.Callback {
    private final LoginActivity activity;

    PasswordLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        activity.waitingDialog.dismiss();
        UserManager.getInstance().saveUser(data);
        ToastUtil.show("登录成功");
        activity.setResult(Activity.RESULT_OK, activity.getIntent());
        activity.finish();
    }

    @Override
    public void onFailure(String message) {
        activity.waitingDialog.dismiss();
        ToastUtil.show(message);
    }
}
