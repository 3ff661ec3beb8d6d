/*
 * Runs a single edit screen whose mode comes from the "flag" intent extra: "pwd" shows the
 * password layout, while "nickName" and "realName" show a text field pre-filled from the "name"
 * extra. The save action reads the same flag to decide what to validate and what to send. A
 * nickname or real-name save calls SmsCodeManager.updateUserInfo, with UpdateUserInfoCallback
 * handling the reply. Listener classes receive this activity and work on its package-visible
 * fields, such as inputEdit and clearImage.
 */
package com.fenvolin.bus.memodule.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.fenvolin.bus.memodule.R;
import com.fenvolin.bus.memodule.net.api.SmsCodeManager;
import com.fenvolin.bus.memodule.widget.ValidateCodeButtonInMe;
import com.zt.publicmodule.core.net.bean.LoginInfo;
import com.zt.publicmodule.core.ui.BaseActivity;
import com.zt.publicmodule.core.util.StringUtil;
import com.zt.publicmodule.core.util.UserManager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UserModifyActivity extends BaseActivity {

    ValidateCodeButtonInMe validateButton;
    String requestId;
    String flag = "";
    private EditText pwdEdit;
    private EditText validateEdit;
    EditText registerValidateEdit;
    EditText inputEdit;
    private RelativeLayout usernameLayout;
    private LinearLayout pwdLayout;
    private ImageView validateImage;
    View clearImage;
    LoginInfo.LoginAccountEntity loginAccount;

    /**
     * Save handler. For "userName" and "realName", an empty input shows a toast and returns before
     * any request, and super.onSecondaryAction is skipped.
     */
    @Override
    protected void onSecondaryAction() {
        String username = loginAccount.getLoginName();
        String fieldKey = "";
        if ( flag.equals("userName")
                ) {
            if ( StringUtil.isEmpty(inputEdit.getText().toString())) {
                Toast.makeText(this, "输入不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            fieldKey = "userName";
        } else if (flag.equals("realName")
                ) {
            if ( StringUtil.isEmpty(inputEdit.getText().toString())) {
                Toast.makeText(this, "输入不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            fieldKey = "address";
        }


        if (flag.equals("realName")
                || flag.equals("nickName")
                ) {
            // Only the "nickName" mode sends the typed text. In "realName" mode the current
            // nickname is sent instead, along with the unchanged login name and avatar.
            String name = flag.equals("nickName")? inputEdit.getText().toString() : loginAccount.getNickName();
            SmsCodeManager.getInstance().updateUserInfo(loginAccount.getLoginAccountId(), name, loginAccount.getLoginName(), loginAccount.getAvatar(), new UpdateUserInfoCallback(this));
        }
        else {
            // the parameters are collected but not sent anywhere
            Map<String, String> map = new HashMap<String, String>();
            map.put("phone", username);
            map.put(fieldKey, inputEdit.getText().toString());

        }

        super.onSecondaryAction();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutWithTitleBar(R.layout.activity_modify, false, R.drawable.icon_return_blk, -1);
        loginAccount = UserManager.getInstance().getLoginAccount();

        usernameLayout = findViewById(R.id.modify_username_layout);
        pwdLayout = findViewById(R.id.user_modify_pwd_layout);

        inputEdit = findViewById(R.id.user_modify_name_edit);
        validateButton = findViewById(R.id.user_modify_yz_btn);

        validateEdit = findViewById(R.id.user_modify_yz);
        validateButton.setBackgroundResource(R.drawable.yz_btn_bg);
        validateButton.setNomalImageBg(R.drawable.yz_btn_bg);
        validateButton.setPressedImageBg(R.drawable.yz_btn_bg);

        validateButton.setPhone(loginAccount.getLoginName());
        registerValidateEdit = findViewById(R.id.register_validate);
        validateButton.setOnTouchListener(new ValidateCodeTouchListener(this));
        pwdEdit = findViewById(R.id.register_pwd);
        clearImage = findViewById(R.id.user_clear_image);
        clearImage.setOnClickListener(new ClearInputClickListener(this));

        validateImage = findViewById(R.id.validateImage);
        validateImage.setOnClickListener(new ValidateImageClickListener(this));
        // A fresh random id is made each time the screen is created. It is package-visible for the
        // listeners.
        requestId = UUID.randomUUID().toString();

        flag = getIntent().getStringExtra("flag");
        String name = getIntent().getStringExtra("name");
        if (flag.equals("pwd")) {
            showTitleWithRightText("修改密码", "保存");
            usernameLayout.setVisibility(View.GONE);
            pwdLayout.setVisibility(View.VISIBLE);
        }
        else if (flag.equals("nickName")) {

            if ( !TextUtils.isEmpty(name) ) {
                // Names of 10 characters or more are cut to their first 10. A 12-character name
                // keeps characters 0 to 9, and one of exactly 10 is unchanged.
                if (name.length() >= 10) {
                    name = name.substring(0, 10);
                }
                inputEdit.setText(name);
                // Puts the cursor at the end of the pre-filled text.
                inputEdit.setSelection(name.length());
            }
            inputEdit.setHint("请输入昵称");
            showTitleWithRightText("昵称", "保存");
            usernameLayout.setVisibility(View.VISIBLE);
            pwdLayout.setVisibility(View.GONE);
        } else if (flag.equals("realName")) {
            showTitleWithRightText("修改真实姓名", "保存");

            if ( !TextUtils.isEmpty(name) ) {
                if (name.length() >= 10) {
                    name = name.substring(0, 10);
                }
                inputEdit.setText(name);
                inputEdit.setSelection(name.length());
            }
            inputEdit.setHint("请输入真实姓名");
            usernameLayout.setVisibility(View.VISIBLE);
            pwdLayout.setVisibility(View.GONE);
        }
        // The watcher is attached after the pre-fill, so the initial setText does not reach it.
        // onResume sets the clear icon's first state instead.
        inputEdit.addTextChangedListener(new InputTextWatcher(this));
    }

    @Override
    protected void onPause() {
        // The code button is told the current time before the screen pauses.
        validateButton.setCurrentTime();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The clear icon shows only when there is text to clear. It is recomputed on every resume.
        if (TextUtils.isEmpty(inputEdit.getText().toString())) {
            clearImage.setVisibility(View.GONE);
        } else {
            clearImage.setVisibility(View.VISIBLE);
        }
    }

}
