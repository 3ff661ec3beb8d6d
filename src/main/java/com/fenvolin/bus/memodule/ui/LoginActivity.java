/*
 * Password login screen. A secondary title action opens the shared form screen in register mode
 * with request code 1035. When a child screen reports one of a fixed set of result codes, this
 * screen passes that code on to its own caller and closes.
 */
package com.fenvolin.bus.memodule.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.fenvolin.bus.memodule.R;
import com.zt.publicmodule.core.Constant;
import com.zt.publicmodule.core.ui.BaseActivity;
import com.zt.publicmodule.core.widget.DialogWaiting;

/**
 * @Desc: 登录页面
 */
public class LoginActivity extends BaseActivity {

    EditText phoneEdit;
    EditText passwordEdit;

    DialogWaiting waitingDialog;

    /**
     * Overwritten in onCreate with the "flag" extra, so it is null when the caller sent none.
     */
    String flag = "";
    /**
     * The intent this screen was launched with. It is sent back as the result data, instead of the
     * child's data.
     */
    private Intent intent;

    @Override
    protected void onSecondaryAction() {
        Intent intent = new Intent(this, ForgetPwdActivity.class);
        intent.putExtra("flag", "register");
        // This screen's own flag is passed as "back" so the register form knows which flow started
        // it.
        intent.putExtra("back", flag);
        startActivityForResult(intent, 1035);
        super.onSecondaryAction();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked. Each of the ten listed result codes (seven Constant
        // codes plus 70, 71 and 72) forwards the same code and finishes, and any other code leaves
        // this screen open. super still runs afterwards in every case.
        if (Constant.ResultCode.RESULT_T == resultCode) {
            setResult(resultCode, intent);
            finish();
        }
        if (Constant.ResultCode.RESULT_U == resultCode) {
            setResult(resultCode, intent);
            finish();
        }
        if (Constant.ResultCode.RESULT_O == resultCode) {
            setResult(resultCode, intent);
            finish();
        }
        if (Constant.ResultCode.RESULT_P == resultCode) {
            setResult(resultCode, intent);
            finish();
        }
        if (Constant.ResultCode.RESULT_Q == resultCode) {
            setResult(resultCode, intent);
            finish();
        }
        if (Constant.ResultCode.RESULT_R == resultCode) {
            setResult(resultCode, intent);
            finish();
        }
        if (Constant.ResultCode.RESULT_S == resultCode) {
            setResult(resultCode, intent);
            finish();
        }
        if (70 == resultCode) {
            setResult(resultCode, intent);
            finish();
        }
        if (71 == resultCode) {
            setResult(resultCode, intent);
            finish();
        }
        if (72 == resultCode) {
            setResult(resultCode, intent);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutWithTitle(R.layout.activity_login_pwd, false);
        setTitleText("登录");
        findViewById(R.id.register_button).setOnClickListener(new RegisterClickListener(this));
        waitingDialog = DialogWaiting.build(this);

        phoneEdit = findViewById(R.id.login_phone);
        passwordEdit = findViewById(R.id.login_pwd);

        findViewById(R.id.login_button).setOnClickListener(new LoginClickListener(this));
        findViewById(R.id.login_forget_pwd).setOnClickListener(new ForgetPwdClickListener(this));

        // Must run before any child result comes back, since onActivityResult replays this intent.
        intent = getIntent();
        flag = intent.getStringExtra("flag");

    }

}
