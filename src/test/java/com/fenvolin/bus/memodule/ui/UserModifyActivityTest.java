package com.fenvolin.bus.memodule.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvolin.bus.memodule.R;
import com.zt.publicmodule.core.util.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubs.StubServer;
import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
public class UserModifyActivityTest {

    @Before
    public void logIn() {
        // the login answer as the old login keeps it
        RuntimeEnvironment.getApplication().getSharedPreferences("xiaoma_user", Context.MODE_PRIVATE).edit()
                .putString("user", "{\"loginAccountId\":\"m1\",\"loginName\":\"13800000001\",\"nickName\":\"老张\"}").commit();
    }

    private static UserModifyActivity open(String flag) {
        // as the profile page opens it: the field under "flag", its value under "name"
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserModifyActivity.class)
                .putExtra("flag", flag).putExtra("name", "老张");
        return Robolectric.buildActivity(UserModifyActivity.class, intent).setup().get();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void nicknameIsSavedAndKeptWithTheLogin() throws Exception {
        UserModifyActivity a = open("nickName");
        EditText input = a.findViewById(R.id.user_modify_name_edit);
        assertEquals("老张", input.getText().toString());
        input.setText("小王");
        a.findViewById(R.id.titleRightText).performClick();
        await(a::isFinishing);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("小王", UserManager.getInstance().getLoginAccount().getNickName());
    }

    @Test
    public void emptyNicknameIsRefusedAndTheFormStays() throws Exception {
        UserModifyActivity a = open("nickName");
        a.findViewById(R.id.user_clear_image).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.user_clear_image).getVisibility());
        a.findViewById(R.id.titleRightText).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertEquals("老张", UserManager.getInstance().getLoginAccount().getNickName());
    }

    @Test
    public void codeButtonSendsOnceAndCountsDown() throws Exception {
        UserModifyActivity a = open("pwd");
        assertEquals(View.VISIBLE, a.findViewById(R.id.user_modify_pwd_layout).getVisibility());
        TextView button = a.findViewById(R.id.user_modify_yz_btn);
        StubServer server = StubServer.start();
        int before = server.hits("memodule/sms/code");
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        await(() -> button.getText().toString().endsWith("秒后重试"));
        assertTrue(button.getText().toString().matches("(60|59)秒后重试"));
        assertEquals(before + 1, server.hits("memodule/sms/code"));
        // during the countdown a touch sends nothing, on this screen or a new one
        open("pwd").findViewById(R.id.user_modify_yz_btn).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Thread.sleep(200);
        assertEquals(before + 1, server.hits("memodule/sms/code"));
    }
}
