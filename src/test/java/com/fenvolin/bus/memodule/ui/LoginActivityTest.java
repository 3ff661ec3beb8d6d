package com.fenvolin.bus.memodule.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.fenvolin.bus.Toasts;
import com.fenvolin.bus.memodule.R;
import com.google.gson.JsonElement;
import com.zt.publicmodule.core.util.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.function.BooleanSupplier;

import stubs.StubServer;
import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
public class LoginActivityTest {

    private static LoginActivity open() {
        // the screen reads its caller's mark under "flag"
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("flag", "me");
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void login(LoginActivity a, String phone, String password) {
        ((EditText) a.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.login_pwd)).setText(password);
        a.findViewById(R.id.login_button).performClick();
    }

    @Test
    public void theAccountsPasswordLogsInAndAWrongOneIsRefused() throws Exception {
        // the password as the registration or reset form set it
        for (JsonElement u : StubServer.start().list("memoduleUsers")) {
            if (u.getAsJsonObject().get("loginName").getAsString().equals("13800000002")) {
                u.getAsJsonObject().addProperty("password", "secret88");
            }
        }
        LoginActivity a = open();
        login(a, "13800000002", "wrong88");
        await(() -> "手机号或密码错误".equals(Toasts.latest()));
        assertEquals("手机号或密码错误", Toasts.latest());
        assertFalse(a.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());

        login(a, "13800000002", "secret88");
        await(a::isFinishing);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("me", shadowOf(a).getResultIntent().getStringExtra("flag"));
        assertEquals("m2", UserManager.getInstance().getLoginAccount().getLoginAccountId());
    }

    @Test
    public void registerAndForgotPasswordOpenTheFormInTheirFlows() {
        LoginActivity a = open();
        a.findViewById(R.id.register_button).performClick();
        ShadowActivity.IntentForResult register = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ForgetPwdActivity.class.getName(), register.intent.getComponent().getClassName());
        assertEquals("register", register.intent.getStringExtra("flag"));
        assertEquals("me", register.intent.getStringExtra("back"));
        assertEquals(1035, register.requestCode);

        a.findViewById(R.id.login_forget_pwd).performClick();
        Intent forget = shadowOf(a).getNextStartedActivity();
        assertEquals(ForgetPwdActivity.class.getName(), forget.getComponent().getClassName());
        assertEquals("forget_pwd", forget.getStringExtra("flag"));
    }
}
