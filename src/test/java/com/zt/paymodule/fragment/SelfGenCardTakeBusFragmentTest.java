package com.zt.paymodule.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zt.paymodule.R;
import com.zt.paymodule.activity.BalanceActivity;
import com.zt.paymodule.activity.PayModeActivity;
import com.zt.paymodule.activity.PayTests;
import com.zt.paymodule.util.PayPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import stubs.StubServer;
import testsupport.AppTestRunner;

/**
 * The older (deprecated) self-issued card tab. Nothing in the app places it (TakeBusNewActivity
 * builds only its own tabs), so it sits in a plain activity, shown as a tab is.
 */
@RunWith(AppTestRunner.class)
@Config(application = android.app.Application.class)
public class SelfGenCardTakeBusFragmentTest {

    private static JsonObject account(String accountNo) {
        for (JsonElement e : StubServer.start().list("code_accounts")) {
            if (e.getAsJsonObject().get("accountNo").getAsString().equals(accountNo)) return e.getAsJsonObject();
        }
        return null;
    }

    private FragmentActivity host;

    private SelfGenCardTakeBusFragment open() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SelfGenCardTakeBusFragment tab = new SelfGenCardTakeBusFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    private static String text(SelfGenCardTakeBusFragment tab, int id) {
        return ((TextView) tab.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void storedValueAccountGetsItsRideCode() throws Exception {
        PayTests.login("10002");
        account("10002").addProperty("payConf", "1");
        try {
            SelfGenCardTakeBusFragment tab = open();
            ImageView code = tab.getView().findViewById(R.id.iv_qrcode);
            // no key yet: key fetched, the issuer's signature from the bus-pay server, then the code
            PayTests.await(() -> code.getDrawable() != null);
            assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.rl_take_bus_qrcode).getVisibility());
            assertEquals(View.GONE, tab.getView().findViewById(R.id.rl_take_bus_exception).getVisibility());
            String ride = PayTests.decodeQr(code);
            assertEquals(PayPrefs.getInstance(host).getRidingCode(), ride);
            assertTrue(ride, ride.startsWith("0105" + "3130303032"));   // version 1, user "10002"
            assertEquals("卡号：035100000010002", text(tab, R.id.tv_card_no));
            assertEquals("12.00", text(tab, R.id.tv_card_detail));
            assertEquals("储值模式", text(tab, R.id.tv_pay_mode));

            // the balance detail opens the wallet
            tab.getView().findViewById(R.id.ll_tab2).performClick();
            assertEquals(BalanceActivity.class.getName(),
                    shadowOf(host).getNextStartedActivityForResult().intent.getComponent().getClassName());
        } finally {
            account("10002").remove("payConf");
        }
    }

    @Test
    public void noPayModeKeepsTheCodeBackAndItsButtonOpensThePayMode() throws Exception {
        PayTests.login("10001");
        SelfGenCardTakeBusFragment tab = open();
        PayTests.await(() -> "请选择支付模式".equals(text(tab, R.id.tv_err_msg)));
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.rl_take_bus_exception).getVisibility());
        assertEquals(View.GONE, tab.getView().findViewById(R.id.rl_take_bus_qrcode).getVisibility());
        assertEquals("", PayPrefs.getInstance(host).getPayMode());
        tab.getView().findViewById(R.id.btn_retry).performClick();
        Intent payMode = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(PayModeActivity.class.getName(), payMode.getComponent().getClassName());
        assertEquals("035100000010001", payMode.getStringExtra("ecardNo"));
    }

    @Test
    public void userWithoutRideCodeAccountIsToldTheAccountFailedAndMayRetry() throws Exception {
        PayTests.login("u1001");
        SelfGenCardTakeBusFragment tab = open();
        PayTests.await(() -> "账户信息获取失败".equals(text(tab, R.id.tv_err_msg)));
        assertEquals("重新获取", text(tab, R.id.btn_retry));

        // once the account exists, the retry loads it
        JsonObject account = new JsonObject();
        account.addProperty("accountNo", "u1001");
        account.addProperty("ecardNo", "0351000000u1001");
        account.addProperty("balance", "0.00");
        account.addProperty("paymentStat", "1");
        StubServer.start().list("code_accounts").add(account);
        try {
            tab.getView().findViewById(R.id.btn_retry).performClick();
            PayTests.await(() -> "请选择支付模式".equals(text(tab, R.id.tv_err_msg)));
            assertEquals("请选择支付模式", text(tab, R.id.tv_err_msg));
        } finally {
            StubServer.start().list("code_accounts").remove(account);
        }
    }
}
