package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.fenvolin.common.base.BaseApp;
import com.fenvolin.common.manager.UserInfoManager;
import com.fenvolin.common.model.LoginInfo;
import com.fenvolin.common.utils.LoginHelper;
import com.fenvolin.usercenter.Wait;
import com.fenvolin.usercenter.ui.activity.LoginActivity;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.atomic.AtomicReference;

import testsupport.AppTestRunner;

/** One-tap login as the app reaches it: LoginHelper's init, availability check and login. */
@RunWith(AppTestRunner.class)
@Config(application = BaseApp.class)
public class LoginHelperTest {

    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        LoginHelper.INSTANCE.setYJYZenable(false);
        LoginHelper.INSTANCE.initYJYZ();
    }

    @After
    public void tearDown() {
        if (UserInfoManager.INSTANCE.isLogin()) UserInfoManager.INSTANCE.logout();
    }

    @Test
    public void cachedNumberLogsInThroughTheOneTapPage() {
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(tm).setSimOperator("46000");
        LoginHelper.INSTANCE.checkYJYZEnable();
        Wait.until(LoginHelper.INSTANCE::isYJYZenable);

        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<LoginInfo> done = new AtomicReference<>();
        LoginHelper.INSTANCE.startLogin(new LoginHelper.OnLoginActionCallback() {
            @Override
            public void onFinish(boolean success, LoginInfo loginInfo) {
                assertTrue(success);
                done.set(loginInfo);
            }

            @Override
            public void onCancel() {
            }
        });
        Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog page = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("138****0001", shadowOf(page).getMessage().toString());
        // shown over the current screen (a phone refuses a dialog on the application context)
        assertSame(screen, ((ContextWrapper) page.getContext()).getBaseContext());
        page.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Wait.until(() -> done.get() != null);
        assertTrue(UserInfoManager.INSTANCE.isLogin());
        assertEquals("13800000001", UserInfoManager.INSTANCE.getLoginName());
    }

    @Test
    public void withoutSimTheRegularLoginScreenOpens() {
        LoginHelper.INSTANCE.checkYJYZEnable();
        int reports = stubs.StubServer.start().hits("/log");
        Wait.until(() -> stubs.StubServer.start().hits("/log") > reports);
        assertFalse(LoginHelper.INSTANCE.isYJYZenable());

        LoginHelper.INSTANCE.startLogin();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
