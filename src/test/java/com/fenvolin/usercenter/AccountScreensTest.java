package com.fenvolin.usercenter;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import app.belnenex.UserCenterFragment;

import com.fenvolin.common.manager.UserInfoManager;
import com.fenvolin.common.utils.CacheDataUtil;
import com.fenvolin.usercenter.databinding.ActivityLoginBinding;
import com.fenvolin.usercenter.databinding.ActivityUnregisterBinding;
import com.fenvolin.usercenter.databinding.ActivityUpdateBindPhoneBinding;
import com.fenvolin.usercenter.databinding.ActivityUserInfoBinding;
import com.fenvolin.usercenter.databinding.FragmentUserCenterBinding;
import com.fenvolin.usercenter.ui.activity.LoginActivity;
import com.fenvolin.usercenter.ui.activity.SettingActivity;
import com.fenvolin.usercenter.ui.activity.UnRegisterActivity;
import com.fenvolin.usercenter.ui.activity.UpdateBindPhoneActivity;
import com.fenvolin.usercenter.ui.activity.UserInfoActivity;
import com.fenvolin.usercenter.ui.activity.TestLinksActivity;
import com.fenvolin.code.ui.activity.BindCardGuideActivity;
import com.fenvolin.code.ui.activity.BindCardListActivity;
import com.fenvolin.usercenter.databinding.ActivityTestLinksBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.StubServer;
import com.fenvolin.common.base.BaseApp;
import com.tencent.mmkv.MMKV;
import testsupport.AppTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
@Config(application = BaseApp.class)
public class AccountScreensTest {

    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        if (UserInfoManager.INSTANCE.isLogin()) UserInfoManager.INSTANCE.logout();
    }

    public static void login(String phone) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginTest.loginBySms((ActivityLoginBinding) activity.getMBinding(), phone);
        Wait.until(UserInfoManager.INSTANCE::isLogin);
    }

    static Intent nextStarted() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void meTabFollowsTheLogin() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserCenterFragment fragment = new UserCenterFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentUserCenterBinding b = (FragmentUserCenterBinding) fragment.getMBinding();
        assertEquals("未登录", b.tvNickName.getText().toString());
        assertEquals(View.GONE, b.tvName.getVisibility());

        login("13800000011");
        Wait.until(() -> b.tvName.getVisibility() == View.VISIBLE);
        assertEquals("点击设置昵称", b.tvNickName.getText().toString());

    }

    @Test
    public void profileSaveSendsNicknameAndGender() {
        login("13800000012");
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        ActivityUserInfoBinding b = (ActivityUserInfoBinding) activity.getMBinding();
        assertEquals("138 **** 0012", b.tvPhone.getText().toString());
        b.etNickName.setText("小明");
        b.rbWoman.setChecked(true);
        b.btSave.performClick();
        Wait.until(activity::isFinishing);
        assertEquals("小明", UserInfoManager.INSTANCE.getNickName());
        assertEquals("2", UserInfoManager.INSTANCE.getUserGender());
    }

    /** Certifying in my info records the name and ID number: the bind-card guide then leads to the card list. */
    @Test
    public void certifyingLetsTheCardBindingGoOnToTheCardList() {
        login("13800000019");
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        ((ActivityUserInfoBinding) activity.getMBinding()).llCertInfo.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = activity.getSupportFragmentManager().findFragmentByTag("BindingCert").requireView();
        ((TextView) dialog.findViewById(R.id.et_cert_name)).setText("张三");
        ((TextView) dialog.findViewById(R.id.et_cert_no)).setText("140100199001010017");
        dialog.findViewById(R.id.btn_bind).performClick();
        Wait.until(UserInfoManager.INSTANCE::getHasCert);
        assertEquals("张三", UserInfoManager.INSTANCE.getCertName());

        BindCardGuideActivity guide = Robolectric.buildActivity(BindCardGuideActivity.class).setup().get();
        while (nextStarted() != null) ;
        guide.getMBinding().tvConfirm.performClick();
        assertEquals(BindCardListActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void accountDeletionLogsOutOnlyAfterConfirming() {
        login("13800000015");
        UnRegisterActivity activity = Robolectric.buildActivity(UnRegisterActivity.class).setup().get();
        ActivityUnregisterBinding b = (ActivityUnregisterBinding) activity.getMBinding();
        b.tvUnregister.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UserInfoManager.INSTANCE.isLogin());
        // The confirm dialog's positive button.
        SettingsTest.alert(activity).getMBinding().tvPositive.performClick();
        Wait.until(activity::isFinishing);
        assertFalse(UserInfoManager.INSTANCE.isLogin());
    }

    /** The screen the app started next (ARouter starts it from the main looper). */
    static Intent awaitStarted() {
        Intent[] next = new Intent[1];
        Wait.until(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    @Test
    public void changePhoneChecksTheOldNumberThenRebindsAndLogsOut() {
        login("13800000016");
        String account = UserInfoManager.INSTANCE.getLoginAccountId();
        UpdateBindPhoneActivity activity = Robolectric.buildActivity(UpdateBindPhoneActivity.class).setup().get();
        ActivityUpdateBindPhoneBinding b = (ActivityUpdateBindPhoneBinding) activity.getMBinding();
        assertEquals(View.GONE, b.llInputPhone.getVisibility());
        int sent = StubServer.start().hits("/app/common/v2/user/sendVerifyCode");
        b.tvGetVerifyCode.performClick();
        Wait.until(() -> StubServer.start().hits("/app/common/v2/user/sendVerifyCode") > sent);
        Wait.until(() -> !b.tvGetVerifyCode.isEnabled());
        b.etVerifyCode.setText(LoginTest.lastCode());
        b.btnCheck.performClick();
        Wait.until(() -> b.llInputPhone.getVisibility() == View.VISIBLE);

        b.etPhone.setText("13800000017");
        b.tvGetVerifyCode.performClick();
        Wait.until(() -> StubServer.start().hits("/app/common/v2/user/sendVerifyCode") > sent + 1);
        Wait.until(() -> !b.tvGetVerifyCode.isEnabled());
        b.etVerifyCode.setText(LoginTest.lastCode());
        b.btnCheck.performClick();
        Wait.until(activity::isFinishing);
        assertFalse(UserInfoManager.INSTANCE.isLogin());
        login("13800000017");   // the same account, under its new number
        assertEquals(account, UserInfoManager.INSTANCE.getLoginAccountId());
    }

    @Test
    public void testLinksOpenTheirPagesAndAskForALoginWhereNeeded() {
        com.fenvolin.common.uni.UniApp.INSTANCE.init();
        com.fenvolin.common.CommonTestRunner.pointARouterAt(RuntimeEnvironment.getApplication());
        TestLinksActivity activity = Robolectric.buildActivity(TestLinksActivity.class).setup().get();
        ActivityTestLinksBinding b = (ActivityTestLinksBinding) activity.getMBinding();
        b.ttScoreShop.performClick();
        assertEquals(LoginActivity.class.getName(), awaitStarted().getComponent().getClassName());
        b.ttIcCard.performClick();
        assertEquals(com.fenvolin.taiyuanAndroid0351.ui.activity.OnlineHallActivity.class.getName(),
                awaitStarted().getComponent().getClassName());

        login("13800000018");
        b.ttScoreShop.performClick();
        io.dcloud.feature.sdk.DCUniMPSDK.OpenedApp opened = io.dcloud.feature.sdk.DCUniMPSDK.getInstance().getOpenedApp();
        assertTrue(opened.path, opened.path.startsWith("pages/scoreShop/index"));
        io.dcloud.feature.sdk.DCUniMPSDK.getInstance().closeUniMP();
    }
}
