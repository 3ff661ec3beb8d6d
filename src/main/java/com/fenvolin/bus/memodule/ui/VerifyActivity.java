/*
 * Second step of phone login. It reads a phone, a preset code and a flag from the launching
 * Intent, asks VerifyPresenter whether the phone is registered, and wires the code input, resend
 * and back views to listener classes built with this activity. The presenter answers through the
 * VerifyView callbacks, which update the status text, store the sent code, or record the LoginInfo
 * and close. On closing by finish or back, a non-null LoginInfo goes back to the caller as the
 * result under the key data.
 */
package com.fenvolin.bus.memodule.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.gyf.immersionbar.ImmersionBar;
import com.fenvolin.bus.memodule.R;
import com.fenvolin.bus.memodule.view.VerifyView;
import com.fenvolin.bus.memodule.presenter.VerifyPresenter;
import com.jyn.vcview.VerificationCodeView;
import com.zt.publicmodule.core.net.bean.LoginInfo;
import com.zt.publicmodule.core.ui.BaseResourcesActivity;
import com.zt.publicmodule.core.widget.CountDownTextView;

public class VerifyActivity extends BaseResourcesActivity implements VerifyView {

    static final String TAG = "VerifyActivity";
    String phone;
    VerifyPresenter presenter;
    String flag;
    TextView errMsgView;
    String verifyCode;
    private CountDownTextView sendAgainView;
    private TextView statusView;
    private LoginInfo loginInfo;

    /**
     * Asks for a new code for the same phone with an empty second argument, and restarts the
     * countdown at once without waiting for the reply.
     */
    final void resendCode() {
        presenter.getVerifyCode(phone, "");
        sendAgainView.startCount();
    }

    @Override
    public void onLoginSuccess(LoginInfo loginBean) {
        Toast.makeText(VerifyActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
        JPushInterface.resumePush(VerifyActivity.this);
        // Stored before finish so that the overridden finish can put it in the result Intent.
        loginInfo = loginBean;
        finish();
    }

    @Override
    public void onLoginError() {

    }

    @Override
    public void showPhoneRegistered(boolean isRegistered) {
        if (isRegistered) {
            statusView.setText("手机号已注册，输入验证码登录");
        }
    }

    @Override
    public void onCodeSent(String code) {
        verifyCode = code;
        Toast.makeText(this, "验证码已发送，请注意查收", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        if (null != loginInfo) {
            intent.putExtra("data", loginInfo);
            // -1 is Activity.RESULT_OK; when no login happened no result is set, so the caller
            // sees the default canceled result.
            setResult(-1, intent);
        }
        super.finish();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        if (null != loginInfo) {
            intent.putExtra("data", loginInfo);
            setResult(-1, intent);
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_new);
        View statusbar_holder = findViewById(R.id.statusbar_holder);
        // The cast assumes the holder sits in a LinearLayout. Its height becomes the status bar
        // height so content starts below the transparent status bar set next.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusbar_holder.getLayoutParams();
        params.height = ImmersionBar.getStatusBarHeight(this);
        statusbar_holder.setLayoutParams(params);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true)
                .init();
        presenter = new VerifyPresenter(this);
        Intent intent = getIntent();
        // onCodeSent overwrites this value when a newly sent code is reported.
        verifyCode = intent.getStringExtra("verify_code");
        phone = intent.getStringExtra("phone");
        flag = intent.getStringExtra("flag");

        // If the check reports a registered phone, showPhoneRegistered replaces the phone text set
        // below with a login hint.
        presenter.checkPhone(phone);
        VerificationCodeView editText = findViewById(R.id.verify_input);
        sendAgainView = findViewById(R.id.tv_send_again);
        statusView = findViewById(R.id.tv_status);
        ImageView backView = findViewById(R.id.iv_back);
        errMsgView = findViewById(R.id.tv_err_msg);
        if (null != phone) {
            statusView.setText(phone);
        }

        editText.setOnCodeFinishListener(new CodeFinishListener(this));
        sendAgainView.setOnClickListener(new ResendClickListener(this));
        // The countdown starts as soon as the screen opens, the same restart that resendCode does
        // after each resend.
        sendAgainView.startCount();

        // A Handler created in onCreate uses the main thread's looper, so DelayedStartTask runs
        // there about 500 ms later.
        new Handler().postDelayed(new DelayedStartTask(this), 500);

        backView.setOnClickListener(new BackClickListener(this));
    }
}
