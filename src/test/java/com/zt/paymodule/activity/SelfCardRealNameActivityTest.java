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
        assertTrue(submit.isEnabled());
        ((EditText) activity.findViewById(R.id.et_id_card)).setText("11010119900307001X");
        submit.performClick();
        awaitAnswer(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void idNumberOfAnotherUserIsRefusedAndFormStays() throws Exception {
        Activity activity = open("u1001");
        // the form's own filled ID number belongs to u1002 in the server data
        activity.findViewById(R.id.btn_real_name).performClick();
        awaitAnswer(activity);
        assertFalse(activity.isFinishing());
        assertEquals("该身份证已被其他用户认证", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void invalidBankCardDisablesSubmitAndShowsWarning() {
        Activity activity = open("u1001");
        ((EditText) activity.findViewById(R.id.et_bank_card)).setText("1234");
        assertFalse(activity.findViewById(R.id.btn_real_name).isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_bank_card_warning).getVisibility());
        ((EditText) activity.findViewById(R.id.et_phone)).setText("");
        ((EditText) activity.findViewById(R.id.et_bank_card)).setText("6226090000000048");
        assertTrue(activity.findViewById(R.id.btn_real_name).isEnabled());
    }
}
