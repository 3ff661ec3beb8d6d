package com.zt.paymodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.zt.paymodule.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
@Config(application = android.app.Application.class)
public class SelfCardRealNameActivityTest {

    private static Activity open(String userId) {
        Context app = RuntimeEnvironment.getApplication();
        com.zt.publicmodule.core.Constant.AppConstants.init(app);
        com.zt.publicmodule.core.Constant.AppContextHolder.getContext()
                .getSharedPreferences("xiaoma_user", Context.MODE_PRIVATE).edit()
                .putString("user", "{\"loginAccountId\":\"" + userId + "\"}").commit();
        // as SelfGenCardTakeBusNewFragment.openRealName starts it
        Intent intent = new Intent(app, SelfCardRealNameActivity.class);
        intent.putExtra("selfCardThridUserId", userId);
        return Robolectric.buildActivity(SelfCardRealNameActivity.class, intent).setup().get();
    }

    private static void fill(Activity activity, String idCard) {
        ((EditText) activity.findViewById(R.id.et_name)).setText("张三");
        ((EditText) activity.findViewById(R.id.et_id_card)).setText(idCard);
        ((EditText) activity.findViewById(R.id.et_phone)).setText("18100000000");
        ((EditText) activity.findViewById(R.id.et_bank_card)).setText("6226090000000048");
    }

    private static void awaitAnswer(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100 && !activity.isFinishing() && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void filledFormIsSavedAndClosesWithOk() throws Exception {
        Activity activity = open("u1001");
        View submit = activity.findViewById(R.id.btn_real_name);
        fill(activity, "11010119900307001X");
        assertTrue(submit.isEnabled());
        submit.performClick();
        awaitAnswer(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void idNumberOfAnotherUserIsRefusedAndFormStays() throws Exception {
        Activity activity = open("u1001");
        // this ID number belongs to u1002 in the server data
        fill(activity, "510265790128303");
        activity.findViewById(R.id.btn_real_name).performClick();
        awaitAnswer(activity);
        assertFalse(activity.isFinishing());
        assertEquals("该身份证已被其他用户认证", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void typedDetailsStayWhenTheScreenComesBack() {
        Context app = RuntimeEnvironment.getApplication();
        com.zt.publicmodule.core.Constant.AppConstants.init(app);
        ActivityController<SelfCardRealNameActivity> screen = Robolectric.buildActivity(SelfCardRealNameActivity.class,
                new Intent(app, SelfCardRealNameActivity.class).putExtra("selfCardThridUserId", "u1001")).setup();
        Activity activity = screen.get();
        assertEquals("", ((EditText) activity.findViewById(R.id.et_name)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_name)).setText("李四");
        screen.pause().resume();
        assertEquals("李四", ((EditText) activity.findViewById(R.id.et_name)).getText().toString());
    }

    @Test
    public void invalidBankCardDisablesSubmitAndShowsWarning() {
        Activity activity = open("u1001");
        fill(activity, "11010119900307001X");
        ((EditText) activity.findViewById(R.id.et_bank_card)).setText("1234");
        assertFalse(activity.findViewById(R.id.btn_real_name).isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_bank_card_warning).getVisibility());
        ((EditText) activity.findViewById(R.id.et_phone)).setText("");
        ((EditText) activity.findViewById(R.id.et_bank_card)).setText("6226090000000048");
        assertTrue(activity.findViewById(R.id.btn_real_name).isEnabled());
    }
}
