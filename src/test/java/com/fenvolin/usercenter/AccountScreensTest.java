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
        System.setProperty("app.AES_KEY", "tybus-test-key16");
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
        b.etNickName.setText("小明");
        b.rbWoman.setChecked(true);
        b.btSave.performClick();
        Wait.until(activity::isFinishing);
        assertEquals("小明", UserInfoManager.INSTANCE.getNickName());
        assertEquals("2", UserInfoManager.INSTANCE.getUserGender());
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
}
