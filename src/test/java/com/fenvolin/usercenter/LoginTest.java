package com.fenvolin.usercenter;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.IntentFilter;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.alipay.sdk.app.AuthTask;
import com.fenvolin.common.manager.UserInfoManager;
import com.fenvolin.taiyuanAndroid0351.wxapi.WXEntryActivity;
import com.fenvolin.usercenter.databinding.ActivityLoginBinding;
import com.fenvolin.usercenter.databinding.ActivityThirdAuthBindPhoneBinding;
import com.fenvolin.usercenter.ui.activity.LoginActivity;
import com.fenvolin.usercenter.ui.activity.ThirdAuthBindPhoneActivity;
import com.fenvolin.usercenter.viewmodel.UserViewModel;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubs.StubServer;
import com.fenvolin.common.base.BaseApp;
import com.tencent.mmkv.MMKV;
import testsupport.AppTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
@Config(application = BaseApp.class)
public class LoginTest {

    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        AuthTask.signedInUserId = null;
        if (UserInfoManager.INSTANCE.isLogin()) UserInfoManager.INSTANCE.logout();
    }

    /** The code the stub server texted last. */
    public static String lastCode() {
        JsonObject codes = StubServer.start().data.getAsJsonObject("usercenterSmsCodes");
        String code = null;
        for (String key : codes.keySet()) code = codes.get(key).getAsString();
        return code;
    }

    /** Requests a code for phone and types it in; the screen logs in by itself. */
    public static void loginBySms(ActivityLoginBinding b, String phone) {
        b.ivCheck.performClick();
        b.etPhone.setText(phone);
        int before = StubServer.start().hits("/app/common/v2/user/sendVerifyCode");
        b.btVerifyCode.performClick();
        Wait.until(() -> StubServer.start().hits("/app/common/v2/user/sendVerifyCode") > before && !b.btVerifyCode.isEnabled());
        b.etVerifyCode.setText(lastCode());
    }

    @Test
    public void smsCodeLogsInOnceSixDigitsAreTyped() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding b = (ActivityLoginBinding) activity.getMBinding();
        loginBySms(b, "13800000001");
        Wait.until(activity::isFinishing);
        assertTrue(UserInfoManager.INSTANCE.isLogin());
        assertEquals("13800000001", UserInfoManager.INSTANCE.getLoginName());
    }

    @Test
    public void phoneTypedWithATrailingSpaceGetsItsCode() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding b = (ActivityLoginBinding) activity.getMBinding();
        loginBySms(b, "13800000001 ");
        Wait.until(activity::isFinishing);
        assertEquals("13800000001", UserInfoManager.INSTANCE.getLoginName());
    }

    @Test
    public void wrongCodeAndMissingAgreementDoNotLogIn() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding b = (ActivityLoginBinding) activity.getMBinding();
        b.etPhone.setText("13800000002");
        int sent = StubServer.start().hits("/app/common/v2/user/sendVerifyCode");
        b.btVerifyCode.performClick();   // agreement not ticked: no code is requested
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(sent, StubServer.start().hits("/app/common/v2/user/sendVerifyCode"));

        b.ivCheck.performClick();
        b.btVerifyCode.performClick();
        Wait.until(() -> !b.btVerifyCode.isEnabled());
        String code = lastCode();
        int logins = StubServer.start().hits("/app/common/v2/user/login");
        b.etVerifyCode.setText(code.equals("000000") ? "111111" : "000000");
        Wait.until(() -> StubServer.start().hits("/app/common/v2/user/login") > logins);
        Wait.until(() -> !activity.isFinishing() && !UserInfoManager.INSTANCE.isLogin());
        assertFalse(UserInfoManager.INSTANCE.isLogin());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void alipayLoginWithoutABoundPhoneBindsOne() {
        // The Alipay app is installed and signed in.
        ActivityInfo alipay = new ActivityInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        alipay.name = "AlipayEntry";
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(alipay.getComponentName());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(alipay.getComponentName(), new IntentFilter(Intent.ACTION_VIEW) {{ addDataScheme("alipays"); addCategory(Intent.CATEGORY_DEFAULT); }});
        AuthTask.signedInUserId = "2088000000000777";

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding b = (ActivityLoginBinding) login.getMBinding();
        b.ivCheck.performClick();
        int logins = StubServer.start().hits("/app/common/v2/user/thirdPartyLogin");
        b.loginByAlipay.performClick();
        Wait.until(login::isFinishing);
        assertEquals(logins + 1, StubServer.start().hits("/app/common/v2/user/thirdPartyLogin"));
        assertFalse(UserInfoManager.INSTANCE.isLogin());
        // The screen hands the Alipay account on to the bind-phone screen (route extras).
        Intent next = new Intent(RuntimeEnvironment.getApplication(), ThirdAuthBindPhoneActivity.class)
                .putExtra("bind_user", "2088000000000777").putExtra("bind_type", "1");

        ThirdAuthBindPhoneActivity bind = Robolectric.buildActivity(ThirdAuthBindPhoneActivity.class, next).setup().get();
        ActivityThirdAuthBindPhoneBinding bb = (ActivityThirdAuthBindPhoneBinding) bind.getMBinding();
        bb.ivCheck.performClick();
        bb.etPhone.setText("13800000003");
        bb.btVerifyCode.performClick();
        Wait.until(() -> !bb.btVerifyCode.isEnabled());
        bb.etVerifyCode.setText(lastCode());
        Wait.until(bind::isFinishing);
        assertTrue(UserInfoManager.INSTANCE.isLogin());
        assertEquals("13800000003", UserInfoManager.INSTANCE.getLoginName());
    }

    @Test
    public void weChatLoginWithoutABoundPhoneOpensThePhoneBinding() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        com.fenvolin.common.CommonTestRunner.pointARouterAt(app);
        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);   // the app's API skips WeChat's signature check

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding b = (ActivityLoginBinding) login.getMBinding();
        b.ivCheck.performClick();
        b.loginByWechat.performClick();

        // WeChat answers the auth request through the SDK's own channel, as the WeChat app does.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "wx-openid-7.auth";
        resp.state = "xixian_wechat_auth";
        android.os.Bundle bundle = new android.os.Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        com.tencent.mm.opensdk.channel.MMessageActV2.Args args = new com.tencent.mm.opensdk.channel.MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=" + com.fenvolin.common.constants.AppConfig.INSTANCE.getWX_APP_ID();
        args.bundle = bundle;
        assertTrue(com.tencent.mm.opensdk.channel.MMessageActV2.send(app, args));
        Intent reply;
        do {
            reply = shadowOf(app).getNextStartedActivity();
        } while (reply != null && !WXEntryActivity.class.getName().equals(reply.getComponent().getClassName()));
        assertNotNull(reply);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, reply).setup().get();
        assertTrue(entry.isFinishing());

        Wait.until(login::isFinishing);
        Intent bind;
        do {
            bind = shadowOf(app).getNextStartedActivity();
        } while (bind != null && !ThirdAuthBindPhoneActivity.class.getName().equals(bind.getComponent().getClassName()));
        assertNotNull(bind);
        assertEquals(ThirdAuthBindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("wx-openid-7", bind.getStringExtra("bind_user"));
        assertEquals("2", bind.getStringExtra("bind_type"));
        assertFalse(UserInfoManager.INSTANCE.isLogin());
    }
}
