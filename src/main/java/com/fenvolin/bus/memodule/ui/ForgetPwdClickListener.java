package com.fenvolin.bus.memodule.ui;

import android.content.Intent;
import android.view.View;

/** "Forgot password" opens the form in its forget_pwd flow. */
class ForgetPwdClickListener implements View.OnClickListener {
    private final LoginActivity activity;

    ForgetPwdClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ForgetPwdActivity.class);
        intent.putExtra("flag", "forget_pwd");
        activity.startActivity(intent);
    }
}
