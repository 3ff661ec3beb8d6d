package org.bridato.zyhmetrosdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fenvolin.common.base.BaseApp;
import com.fenvolin.common.manager.UserInfoManager;
import com.fenvolin.common.model.LoginAccount;
import com.fenvolin.common.model.LoginInfo;
import com.fenvolin.common.utils.SchemeUtils;
import com.tencent.mmkv.MMKV;

import org.bridato.zyhmetrosdk.app.AppConstants;
import org.bridato.zyhmetrosdk.mvvm.view.ConnectivityActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testsupport.AppTestRunner;

/** The app opens the metro ride code through its tybus://metro link, for a signed-in, certified user. */
@RunWith(AppTestRunner.class)
@Config(application = BaseApp.class)
public class MetroEntryTest {

    @After
    public void signOut() {
        UserInfoManager.INSTANCE.logout();
    }

    @Test
    public void metroLinkOpensTheEntryForACertifiedUser() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        LoginInfo info = new LoginInfo();
        info.setLoginToken("token-metro");
        LoginAccount account = new LoginAccount();
        account.setLoginAccountId("u-metro-1");
        account.setLoginName("13800000001");
        info.setLoginAccount(account);
        UserInfoManager.INSTANCE.login(info);
        UserInfoManager.INSTANCE.setHasCert(true);
        UserInfoManager.INSTANCE.setCertName("张三");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        SchemeUtils.INSTANCE.startCommonJump("tybus://metro", false, null);

        Intent next = shadowOf(host).getNextStartedActivity();
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ConnectivityActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", AppConstants.SDK_CONFIG.getCityCode());
        assertEquals("u-metro-1", AppConstants.SDK_CONFIG.getChannelUserId());
    }
}
