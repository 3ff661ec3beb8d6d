/*
 * Validates an old and a new password typed on a change-password form. The checks run in order:
 * both fields non-empty, each 6 to 14 characters long, then the two must differ. Each failure
 * shows a toast and stops there. For example, "abc" with "abcdef" passes the empty check and stops
 * at the length toast.
 */
package com.fenvolin.bus.memodule.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fenvolin.bus.memodule.R;
import com.zt.publicmodule.core.ui.BaseActivity;
import com.zt.publicmodule.core.util.ToastUtil;

@Deprecated
public class UpdatePasswordActivity extends BaseActivity implements View.OnClickListener {

    private EditText oldPassword;

    private EditText newPassword;

    private Button updateButton;

    public void initViews() {
        oldPassword = findViewById(R.id.old_pass);
        newPassword = findViewById(R.id.new_pass);
        updateButton = findViewById(R.id.update_button);
        updateButton.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutWithTitle(R.layout.activity_updatepassword, false);
        setTitleText("修改密码");
        initViews();
    }

    @Override
    public void onClick(View v) {
        String oldPass = oldPassword.getText().toString();
        String newPass = newPassword.getText().toString();

        if (TextUtils.isEmpty(oldPass) || TextUtils.isEmpty(newPass)) {

            ToastUtil.show("原密码或新密码不能为空");
            return;
        }

        // Both ends are inclusive: a length of 6 or 14 passes, while 5 or 15 is rejected.
        if (oldPass.length() < 6 || oldPass.length() > 14|| newPass.length() < 6 || newPass.length() > 14) {
            ToastUtil.show("密码字符数需在6-14位之间");
            return;

        }

        if ((oldPassword.getText().toString()).equals(newPassword
                .getText().toString())) {
            ToastUtil.show("原密码新密码不能相同");
        }
    }
}
