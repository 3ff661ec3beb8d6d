/*
 * Runs the phone-number step of login: the user accepts the agreements, enters a number and asks
 * for a verification code. submitPhone checks the agreement icon and the number, then asks
 * VerifyPresenter2 for a code. onVerifyCodeSent passes the code and phone to VerifyActivity and
 * closes this screen. An SmsHelper is registered in onCreate and unregistered in onDestroy, and
 * the EventBus subscription that closes the screen on LoginSucEvent is paired the same way.
 * onActivityResult relays request 18 and a set of forwarding result codes back to the caller, with
 * the launching intent as data.
 */
package com.fenvolin.bus.memodule.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.fenvolin.bus.memodule.R;
import com.fenvolin.bus.memodule.contract.LoginView;
import com.fenvolin.bus.memodule.presenter.VerifyPresenter2;
import com.fenvolin.bus.memodule.sms.SmsHelper;
import com.zt.publicmodule.core.Constant.AppConstants;
import com.zt.publicmodule.core.ui.BaseActivity;
import com.zt.publicmodule.core.util.StringUtil;
import com.zt.publicmodule.core.util.UserManager;
import com.zt.publicmodule.events.login.LoginSucEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhoneLoginActivity extends BaseActivity implements LoginView {

    EditText phoneInput;
    String verifyCode;
    TextView welcomeLabel;
    TextView loginLabel;
    String phone;
    ImageView checkBox;
    /**
     * Screen position of the get-code button, filled on the first window focus; (0,0) means it has
     * not been measured yet.
     */
    int[] location = new int[2];
    /**
     * Updated by needsVerifyCode to whether the input differs from the last submitted number.
     */
    boolean phoneChanged = false;
    private Button getCodeButton;
    private SmsHelper smsReceiver;
    private VerifyPresenter2 presenter;
    private View statusBarHolder;
    private String flag;
    /**
     * The intent this screen was started with, returned as result data when a forwarding code is
     * relayed.
     */
    private Intent launchIntent;

    /**
     * Span offsets come from indexOf, so the text must keep both bracketed titles. With this text
     * the user agreement spans 7 to 17 and the privacy policy spans 18 to 24; a missing title
     * would give -1 and an invalid span range.
     */
    private SpannableString buildProtocolText(){
        String protocol = "我已阅读并同意《示例出行用户协议》、《隐私协议》";

        int start1 = protocol.indexOf("《示例出行用户协议》");
        int start2 = protocol.indexOf("《隐私协议》");
        int end1 = start1+"《示例出行用户协议》".length();
        int end2 = start2+"《隐私协议》".length();

        SpannableString spannableString = new SpannableString(protocol);
        // Each title gets a click span and a colour span over the same range.
        spannableString.setSpan(new UserAgreementSpan(this), start1,end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0F94D0")),start1,end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new PrivacyPolicySpan(this),start2,end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0F94D0")),start2,end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * The agreement icon is checked first, so an unchecked icon reports the agreement message even
     * when the number is valid. Only a valid number is stored in phone and sent; any failure ends
     * in a short toast.
     */
    final void submitPhone() {
        String msg = "";

        if (checkBox.isSelected()) {
            String phoneStr = phoneInput.getText().toString();
            if (StringUtil.isValidPhone(phoneStr)) {
                phone = phoneStr;
                presenter.requestVerifyCode(phoneStr,"");
                return;
            } else {
                msg = "无效手机号";
            }
        } else {
            msg = "您没有接受用户协议";
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    final int getScreenHeight(){
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        Display d = wm.getDefaultDisplay();
        d.getMetrics(dm);
        return dm.heightPixels;
    }

    private void updateLocation(){
        getCodeButton.getLocationOnScreen(location);
    }

    private void initSms(){
        smsReceiver = new SmsHelper(this);
        smsReceiver.register();
        smsReceiver.setCallback(new SmsCallback(this));
    }

    private void initViews(){
        //显示协议内容
        TextView tv = (TextView)findViewById(R.id.tv_protocol_tip);
        tv.setText(buildProtocolText());
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        // Colour 0 is transparent, so tapping a link shows no highlight box.
        tv.setHighlightColor(0);

        phoneInput = (EditText)findViewById(R.id.et_phone);
        getCodeButton = (Button)findViewById(R.id.btn_get_verify_code);
        getCodeButton.setOnClickListener(new SendCodeClickListener(this));
        checkBox = (ImageView)findViewById(R.id.iv_check);
        checkBox.setSelected(false);
        checkBox.setOnClickListener(new CheckIconClickListener(this));
        loginLabel = (TextView)findViewById(R.id.tv_login_label);
        welcomeLabel = (TextView)findViewById(R.id.tv_welcome_label);
        String welcome = String.format("欢迎使用%1s",getString(R.string.xiaoma_app_name));
        welcomeLabel.setText(welcome);
        findViewById(R.id.iv_back).setOnClickListener(new BackClickListener(this));
    }

    /**
     * Example: after a number has been submitted, an unchanged input with a stored "current_time"
     * of 0 or more returns false. Editing the number, or having no stored time (read as -1),
     * returns true.
     */
    final boolean needsVerifyCode(){
        //手机号码改变或没有记录时间时需要重新获取验证码
        long currentTime = UserManager.getInstance().getLong("current_time", -1L);
        phoneChanged = (!phoneInput.getText().toString().equals(phone));
        return phoneChanged || currentTime < 0;
    }

    @Override
    public void onVerifyCodeSent(String api) {
        verifyCode = api;
        Intent intent = new Intent(this, VerifyActivity.class);
        intent.putExtra("verify_code",api);
        intent.putExtra("phone",phone);
        startActivity(intent);
        finish();
    }

    @Override
    public void onLoginSuccess() {
    }

    /**
     * Delivered on the main thread, and closes this screen once login completes elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoginSuc(LoginSucEvent loginSuc) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 18 is answered with result 18 whatever the result code. The checks below are
        // separate, so each listed result code is also relayed, and super runs in every case.
        if (18 == requestCode) {
            setResult(18);
            finish();
        }
        if (AppConstants.FORWARD_RESULT_SIXTH == resultCode){
            setResult(AppConstants.FORWARD_RESULT_SIXTH,launchIntent);
            finish();
        }
        if (AppConstants.FORWARD_RESULT_SEVENTH == resultCode){
            setResult(AppConstants.FORWARD_RESULT_SEVENTH,launchIntent);
            finish();
        }
        if (AppConstants.FORWARD_RESULT_FIRST == resultCode){
            setResult(AppConstants.FORWARD_RESULT_FIRST,launchIntent);
            finish();
        }
        if (AppConstants.FORWARD_RESULT_SECOND == resultCode){
            setResult(AppConstants.FORWARD_RESULT_SECOND,launchIntent);
            finish();
        }
        if (AppConstants.FORWARD_RESULT_THIRD == resultCode){
            setResult(AppConstants.FORWARD_RESULT_THIRD,launchIntent);
            finish();
        }
        if (AppConstants.FORWARD_RESULT_FOURTH == resultCode){
            setResult(AppConstants.FORWARD_RESULT_FOURTH,launchIntent);
            finish();
        }
        if (AppConstants.FORWARD_RESULT_FIFTH == resultCode){
            setResult(AppConstants.FORWARD_RESULT_FIFTH,launchIntent);
            finish();
        }
        if (70 == resultCode){
            setResult(70,launchIntent);
            finish();
        }
        if (71 == resultCode){
            setResult(71,launchIntent);
            finish();
        }
        if (72 == resultCode){
            setResult(72,launchIntent);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutWithFlags(R.layout.activity_phone_login_new,false,false);
        statusBarHolder = findViewById(R.id.statusbar_holder);
        // Sizes the placeholder to the status bar height so content starts below the transparent
        // status bar set next.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBarHolder.getLayoutParams();
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        params.height = statusBarHeight;
        statusBarHolder.setLayoutParams(params);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        launchIntent = getIntent();
        flag = getIntent().getStringExtra("flag");
        presenter = new VerifyPresenter2(this);
        // Registered before any login event can arrive; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        initViews();
        initSms();
        // The Handler binds to the main looper because onCreate runs there; the task runs 500 ms
        // after creation.
        new Handler().postDelayed(new DelayedStartTask2(this),500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Pairs with the register call in initSms.
        smsReceiver.unregister();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // getLocationOnScreen needs a laid-out view, so the position is read once focus arrives,
        // and only while it is still unset.
        if ((location[0] == 0) && (location[1] == 0)) {
            updateLocation();
        }
    }

}
