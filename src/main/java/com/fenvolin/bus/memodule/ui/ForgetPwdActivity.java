/*
 * One form screen serving three flows chosen by the "flag" extra: "forget_pwd",
 * "reset_pwd_after_login" and "register". onCreate binds the phone, password and code fields. It
 * then sets the title, button text and protocol-row visibility for the chosen flow, and tells the
 * validation-code button which operation it serves. Submitting, checking the protocol box and
 * requesting a code are handled by listener classes that are given this activity.
 */
package com.fenvolin.bus.memodule.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvolin.bus.memodule.R;
import com.fenvolin.bus.memodule.widget.ValidateCodeButtonInMe;
import com.zt.paymodule.activity.XiaomaWebActivity;
import com.zt.publicmodule.core.ui.BaseActivity;

public class ForgetPwdActivity extends BaseActivity {
    EditText phoneEdit, passwordEdit, codeEdit, validateEdit;
    ValidateCodeButtonInMe validateCodeButton;
    Button submitButton;
    private String backTarget;

    private RelativeLayout protocolLayout;
    private CheckBox protocolCheckBox;
    TextView protocolText;
    String flag;
    boolean accepted;

    /**
     * Opens the user agreement in the in-app web view. It is the target for taps on the protocol
     * text.
     */
    public void generateRequestCode() {
        Intent intent = new Intent(this, XiaomaWebActivity.class);
        intent.putExtra("title", "用户协议");
        intent.putExtra("url", "https://h.busapp.example/7F9918E769DE8F9C/protocol.html");
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutWithTitle(R.layout.activity_forget_pwd, false);
        Intent intent = getIntent();
        // flag.equals is called on this value below, so the activity must be started with a "flag"
        // extra or onCreate throws NullPointerException.
        flag = intent.getStringExtra("flag");
        backTarget = intent.getStringExtra("back");

        phoneEdit = findViewById(R.id.register_phone);
        // Only the post-login reset flow arrives with a known phone number, passed as "phoneNum".
        if (TextUtils.equals(flag, "reset_pwd_after_login")) {
            phoneEdit.setText(intent.getStringExtra("phoneNum"));
        }
        passwordEdit = findViewById(R.id.register_pwd);
        codeEdit = findViewById(R.id.register_yz);
        validateEdit = findViewById(R.id.register_validate);
        validateCodeButton = findViewById(R.id.register_yz_btn);
        validateCodeButton.setBackgroundResource(R.drawable.bg_login);
        validateCodeButton.setNomalImageBg(R.drawable.bg_login);
        validateCodeButton.setPressedImageBg(R.drawable.bg_login);
        // A touch listener rather than a click listener handles code requests for this button.
        validateCodeButton.setOnTouchListener(new ValidateTouchListener(this));
        submitButton = findViewById(R.id.register_button);
        submitButton.setOnClickListener(new SubmitClickListener(this));

        protocolLayout = findViewById(R.id.user_protocol_layout);
        protocolCheckBox = findViewById(R.id.register_checkbox);
        protocolCheckBox.setOnCheckedChangeListener(new ProtocolCheckChangeListener(this));
        protocolText = findViewById(R.id.user_protocol);
        protocolText.setOnClickListener(new ProtocolClickListener(this));
        // Each matching flag sets the title and button text, and passes the flag to the code
        // button as its operation. Only "register" shows the protocol row. It also keeps the
        // button's layout colours, while the other two flows set white text on bg_login.
        if (flag.equals("forget_pwd")) {//找回密码
            setTitleText("找回密码");
            submitButton.setText("找回密码");
            submitButton.setTextColor(Color.parseColor("#ffffff"));
            submitButton.setBackgroundResource(R.drawable.bg_login);

            protocolLayout.setVisibility(View.GONE);
            validateCodeButton.setOperation(flag);//操作:忘记密码
        }
        if (TextUtils.equals(flag, "reset_pwd_after_login")) {//修改密码
            setTitle(R.string.modify_pwd);
            submitButton.setText(getResources().getString(R.string.modify_pwd));
            submitButton.setTextColor(Color.parseColor("#ffffff"));
            submitButton.setBackgroundResource(R.drawable.bg_login);
            protocolLayout.setVisibility(View.GONE);
            validateCodeButton.setOperation(flag);//重置密码
        }
        if (flag.equals("register")) {//注册
            setTitleText("注册");
            submitButton.setText("注册");
            protocolLayout.setVisibility(View.VISIBLE);
            validateCodeButton.setOperation(flag);
        }

    }

    @Override
    protected void onPause() {
        // Runs on every pause, before the superclass pause.
        validateCodeButton.setCurrentTime();
        super.onPause();
    }
}
