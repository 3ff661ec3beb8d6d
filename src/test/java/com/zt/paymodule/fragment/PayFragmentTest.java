package com.zt.paymodule.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zt.paymodule.R;
import com.zt.paymodule.activity.PayModeActivity;
import com.zt.paymodule.activity.PayTests;
import com.zt.paymodule.util.PayPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import stubs.StubServer;
import testsupport.AppTestRunner;

/** The old ride-code tab (@Deprecated, nothing hosts it), in a plain activity. */
@RunWith(AppTestRunner.class)
@Config(application = android.app.Application.class)
public class PayFragmentTest {

    private static View open() {
        StubServer.start();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PayFragment fragment = new PayFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    @Test
    public void loggedOutShowsOnlyTheLogin() {
        com.zt.publicmodule.core.Constant.AppConstants.init(RuntimeEnvironment.getApplication());
        com.zt.publicmodule.core.Constant.AppContextHolder.getContext()
                .getSharedPreferences("xiaoma_user", Context.MODE_PRIVATE).edit().remove("user").commit();
        View view = open();
        assertEquals(View.VISIBLE, view.findViewById(R.id.login_mode).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.ride_mode).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.exception_mode).getVisibility());
    }

    @Test
    public void userWithAnECardGetsTheCodeAfterKeyAndIssuerAndANewOneEachMinute() throws Exception {
        PayTests.login("10002");
        View view = open();
        ImageView code = view.findViewById(R.id.pay);
        PayTests.await(() -> code.getDrawable() != null);
        assertEquals(View.VISIBLE, view.findViewById(R.id.ride_mode).getVisibility());
        String first = PayTests.decodeQr(code);
        assertEquals(PayPrefs.getInstance(RuntimeEnvironment.getApplication()).getRidingCode(), first);
        // 01 | length | user "10002"
        assertEquals("01053130303032", first.substring(0, 14));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertNotEquals(first, PayTests.decodeQr(code));
    }

    @Test
    public void userWithoutAnECardGetsTheTipsAndTheButtonOpensThePayMode() throws Exception {
        PayTests.login("u1001");
        View view = open();
        TextView tips = view.findViewById(R.id.tips_content);
        PayTests.await(() -> tips.getText().length() > 0);
        assertEquals(View.VISIBLE, view.findViewById(R.id.exception_mode).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.ride_mode).getVisibility());
        assertEquals("您还未开通电子卡，开通后即可扫码乘车", tips.getText().toString());
        TextView apply = view.findViewById(R.id.apply_pay_mode);
        assertEquals("立即开通", apply.getText().toString());
        apply.performClick();
        assertEquals(PayModeActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }
}
