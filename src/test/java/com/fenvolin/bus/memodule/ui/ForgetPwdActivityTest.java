package com.fenvolin.bus.memodule.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.fenvolin.bus.Toasts;
import com.fenvolin.bus.memodule.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zt.paymodule.activity.XiaomaWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubs.StubServer;
import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
public class ForgetPwdActivityTest {

    private static ForgetPwdActivity open(String flag) {
        // as the password login opens it: the form under "flag", the login's own flag under "back"
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgetPwdActivity.class)
                .putExtra("flag", flag).putExtra("back", "");
        return Robolectric.buildActivity(ForgetPwdActivity.class, intent).setup().get();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static JsonObject find(String list, String phone) {
        for (JsonElement e : StubServer.start().list(list)) {
            if (phone.equals(e.getAsJsonObject().get(e.getAsJsonObject().has("phone") ? "phone" : "loginName").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Types the number and touches the code button; answers the code the server texted. */
    private static String texted(ForgetPwdActivity a, String phone) throws InterruptedException {
        ((EditText) a.findViewById(R.id.register_phone)).setText(phone);
        a.findViewById(R.id.register_yz_btn).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        await(() -> find("memoduleSmsCodes", phone) != null);
        return find("memoduleSmsCodes", phone).get("code").getAsString();
    }

    private static void fill(ForgetPwdActivity a, String code, String password) {
        ((EditText) a.findViewById(R.id.register_yz)).setText(code);
        ((EditText) a.findViewById(R.id.register_pwd)).setText(password);
    }

    @Test
    public void aNewNumberRegistersWithTheTextedCodeOnceTheAgreementIsTicked() throws Exception {
        ForgetPwdActivity a = open("register");
        assertEquals(View.VISIBLE, a.findViewById(R.id.user_protocol_layout).getVisibility());
        a.findViewById(R.id.user_protocol).performClick();
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(XiaomaWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://h.busapp.example/7F9918E769DE8F9C/protocol.html", page.getStringExtra("url"));

        fill(a, texted(a, "13900000009"), "abc123");
        a.findViewById(R.id.register_checkbox).performClick();
        a.findViewById(R.id.register_button).performClick();
        await(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("abc123", find("memoduleUsers", "13900000009").get("password").getAsString());
    }

    @Test
    public void aForgottenPasswordIsSetOnlyWithTheRightCode() throws Exception {
        ForgetPwdActivity a = open("forget_pwd");
        assertEquals(View.GONE, a.findViewById(R.id.user_protocol_layout).getVisibility());
        String code = texted(a, "13800000002");
        fill(a, code.equals("000000") ? "111111" : "000000", "newpass1");
        a.findViewById(R.id.register_button).performClick();
        await(() -> "验证码错误".equals(Toasts.latest()));
        assertEquals("验证码错误", Toasts.latest());
        assertFalse(a.isFinishing());

        fill(a, code, "newpass1");
        a.findViewById(R.id.register_button).performClick();
        await(a::isFinishing);
        assertTrue(a.isFinishing());
        assertEquals("newpass1", find("memoduleUsers", "13800000002").get("password").getAsString());
    }

    @Test
    public void theFormIsCheckedInOrderBeforeAnythingIsSent() {
        ForgetPwdActivity a = open("register");
        int before = StubServer.start().hits("memodule/user/password");
        String[][] steps = {
                {"", "", "", "请输入手机号码"},
                {"13900000010", "", "", "请输入验证码"},
                {"13900000010", "123456", "12345", "密码字符数需在6-14位之间"},
                {"13900000010", "123456", "123456789012345", "密码字符数需在6-14位之间"},
                {"13900000010", "123456", "abc123", "请阅读并同意用户协议"},
        };
        for (String[] step : steps) {
            ((EditText) a.findViewById(R.id.register_phone)).setText(step[0]);
            fill(a, step[1], step[2]);
            a.findViewById(R.id.register_button).performClick();
            assertEquals(step[3], Toasts.latest());
        }
        assertEquals(before, StubServer.start().hits("memodule/user/password"));
    }
}
