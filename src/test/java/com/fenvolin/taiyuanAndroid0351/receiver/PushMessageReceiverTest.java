package com.fenvolin.taiyuanAndroid0351.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.fenvolin.common.manager.UserInfoManager;
import com.fenvolin.common.model.LoginAccount;
import com.fenvolin.common.model.LoginInfo;
import com.fenvolin.taiyuanAndroid0351.ShellWaits;
import com.fenvolin.webview.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppTestRunner;

/** Push messages as the push SDK hands them to the app's receiver. */
@RunWith(AppTestRunner.class)
public class PushMessageReceiverTest {

    @After
    public void tearDown() {
        if (UserInfoManager.INSTANCE.isLogin()) UserInfoManager.INSTANCE.logout();
    }

    /** A type-1001 message tapped while the app is in front opens the custom-bus page, for a logged-in user only. */
    @Test
    public void aCustomBusMessageOpensTheCustomBusPageForALoggedInUser() {
        Application app = RuntimeEnvironment.getApplication();
        Activity front = Robolectric.buildActivity(Activity.class).setup().get();
        Intent tap = new Intent().putExtra("cn.jpush.android.EXTRA", "{\"messageType\":\"1001\"}");

        new PushMessageReceiver().onMultiActionClicked(app, tap);
        assertNull(ShellWaits.nextStarted(front));

        LoginInfo info = new LoginInfo();
        info.setLoginToken("token-push");
        LoginAccount account = new LoginAccount();
        account.setLoginAccountId("u-push-1");
        account.setLoginName("13800000031");
        info.setLoginAccount(account);
        UserInfoManager.INSTANCE.login(info);
        new PushMessageReceiver().onMultiActionClicked(app, tap);
        ShellWaits.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://custombus.example:18000/bus/h5/AppServlet", page.getStringExtra("web_view_url"));
        assertEquals("定制公交", page.getStringExtra("web_view_title"));
    }
}
