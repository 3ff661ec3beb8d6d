/*
 * Shows the logged-in account's nickname, phone login name and avatar. A tap on the top area opens
 * an AvatarPicker. Camera, gallery and permission results are routed back to that picker, and a
 * nickname change returned by another screen is applied to the labels. onResume reloads the
 * account each time, so edits made on other screens show up when the user comes back.
 */
package com.fenvolin.bus.memodule.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.widget.TextView;

import com.fenvolin.bus.memodule.R;
import com.fenvolin.bus.memodule.helper.AvatarPicker;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xiaoma.TQR.accountcodelib.AccountCode;
import com.zt.paymodule.activity.BasePayActivity;
import com.zt.publicmodule.core.Constant;
import com.zt.publicmodule.core.net.ImageLoader;
import com.zt.publicmodule.core.net.bean.LoginInfo;
import com.zt.publicmodule.core.util.UserManager;

public class UserInfoActivity extends BasePayActivity {

    RoundedImageView headImage;
    TextView nickNameText;

    private TextView phoneText;

    private TextView userNameText;

    private AvatarPicker avatarPicker;

    LoginInfo.LoginAccountEntity loginAccount;

    /**
     * Fetches the transaction list for the current account token through AccountCode. Results
     * arrive asynchronously in TransactionListCallback.
     */
    final void loadTransactions() {
        AccountCode.getInstance(getApplicationContext()).getTransactionList(UserManager.getInstance().getAccountToken(),"1", "10", "3", "", "", new TransactionListCallback(this));
    }

    /**
     * Falls back to the local login icon when the account has no avatar URL.
     */
    private void loadAvatar() {
        if ( !TextUtils.isEmpty(loginAccount.getAvatar()) ) {
            ImageLoader.load(this, loginAccount.getAvatar(), headImage);
        } else {
            headImage.setImageResource(R.drawable.ic_login);
        }
    }

    public void bindViews() {



        headImage = findViewById(R.id.user_head_image);
        findViewById(R.id.userinfo_user_name_layout).setOnClickListener(new NickNameClickListener(this));
        findViewById(R.id.tv_unregister).setOnClickListener(new UnregisterEntryClickListener(this));
        findViewById(R.id.userinfo_exit).setOnClickListener(new LogoutClickListener(this));

        userNameText = findViewById(R.id.tv_user_name);
        nickNameText = (TextView) findViewById(R.id.userinfo_user_name);
        phoneText = findViewById(R.id.userinfo_user_phone);
        // The account must be loaded here, before the avatar picker and loadAvatar use it. The
        // avatar file is named after the account id, for example "42.png".
        loginAccount = UserManager.getInstance().getLoginAccount();
        nickNameText.setText(loginAccount.getNickName());
        userNameText.setText(loginAccount.getNickName());
        phoneText.setText(loginAccount.getLoginName());
        avatarPicker = new UserAvatarPicker(this, this, loginAccount.getLoginAccountId() + ".png");
        loadAvatar();

        findViewById(R.id.userinfo_top_layout).setOnClickListener(avatarPicker);
    }


    @Override
    protected void onActivityResult(int arg0, int arg1, Intent arg2) {
        // A nickname result code carries the new name in the "flag" extra. Both name labels are
        // updated from it.
        if (arg1 == Constant.ResultCode.MODIFY_NICK_NAME) {
            nickNameText.setText(arg2.getStringExtra("flag"));
            userNameText.setText(arg2.getStringExtra("flag"));
        }

        // Only these request codes belong to the avatar picker. Anything else passes through to
        // the base class.
        if (arg0 == 11 || arg0 == 21 || arg0 == 31) {
            avatarPicker.handleActivityResult(arg0, arg1, arg2);
        }

        // Result code 2013 closes this screen too, so the user does not land back on it.
        if (arg1 == 2013) {
            finish();
        }
        super.onActivityResult(arg0, arg1, arg2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutWithTitleBar(R.layout.activity_userinfo, false, R.drawable.icon_return_blk, -1);
        setCenterTitle("个人信息");
        bindViews();
    }

    @Override
    protected void onResume() {
        // The nickname labels fall back to the login name when the nickname is empty. This
        // overrides the plain nickname set in bindViews.
        loginAccount = UserManager.getInstance().getLoginAccount();
        nickNameText.setText(TextUtils.isEmpty(loginAccount.getNickName())? loginAccount.getLoginName():loginAccount.getNickName());
        userNameText.setText(TextUtils.isEmpty(loginAccount.getNickName())? loginAccount.getLoginName():loginAccount.getNickName());
        phoneText.setText(loginAccount.getLoginName());


        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // For request 0, only the first grant result is passed on. For request 1, every permission
        // must be granted: one denial sends false. An empty result array returns without notifying
        // the picker.
        if ( 0 == requestCode ) {
            if ( permissions.length <= 0 ) {
                return;
            }
            if ( grantResults.length <= 0 ) {
                return;
            }
            avatarPicker.handlePermissionResult(requestCode, grantResults[0] == PackageManager.PERMISSION_GRANTED, this);
        }else if (1 == requestCode) {
            if ( grantResults.length <= 0 ) {
                return;
            }
            boolean flag = true;
            for ( int k : grantResults ) {
                if ( k != PackageManager.PERMISSION_GRANTED ) {
                    flag = false;
                    break;
                }
            }
            avatarPicker.handlePermissionResult(requestCode, flag, this);
        }
    }
}
