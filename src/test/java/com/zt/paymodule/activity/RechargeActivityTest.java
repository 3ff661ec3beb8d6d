package com.zt.paymodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.common.BuildConfig;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.unionpay.PayResultActivity;
import com.zt.paymodule.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.StubServer;
import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
@Config(application = android.app.Application.class)
public class RechargeActivityTest {

    /** As SelfGenCardTakeBusFragment.openRecharge starts it; waits for the pay ways. */
    private static ActivityController<RechargeActivity> open(String userId) throws Exception {
        PayTests.login(userId);
        ActivityController<RechargeActivity> controller = Robolectric.buildActivity(RechargeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class)).setup();
        RechargeActivity activity = controller.get();
        PayTests.await(() -> activity.payWays.size() == 3 && !activity.waitingDialog.isShowing());
        return controller;
    }

    /** Picks the amount at position and the pay way at row, then starts the recharge. */
    private static void recharge(RechargeActivity activity, int position, int row) {
        GridView amounts = activity.findViewById(R.id.custombus_gridlist);
        amounts.performItemClick(null, position, position);
        RecyclerView ways = activity.findViewById(R.id.rv_pay_way);
        ways.measure(0, 0);
        ways.layout(0, 0, 1080, 1920);
        ways.getChildAt(row).findViewById(R.id.ll_item).performClick();
        activity.findViewById(R.id.start).performClick();
    }

    private static JsonObject order(String orderNo) {
        for (JsonElement e : StubServer.start().list("code_balanceRecords")) {
            if (orderNo.equals(String.valueOf(e.getAsJsonObject().get("orderNo")).replace("\"", ""))) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void selfCardRechargeIsOrderedAndLeftUnpaidByUnionPay() throws Exception {
        RechargeActivity activity = open("10001").get();
        RecyclerView ways = activity.findViewById(R.id.rv_pay_way);
        ways.measure(0, 0);
        ways.layout(0, 0, 1080, 1920);
        assertEquals("云闪付", ((TextView) ways.getChildAt(2).findViewById(R.id.tv_pay_way)).getText().toString());
        assertTrue(((RadioButton) ways.getChildAt(0).findViewById(R.id.rb_select)).isChecked());

        recharge(activity, 3, 2);
        // the order (50元 through UnionPay) goes to the bus-pay server for its pay info, then to
        // UnionPay's control (a billing stand-in), which answers unpaid
        PayTests.await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), pay.getComponent().getClassName());
        JsonObject order = order(pay.getStringExtra("tn"));
        assertEquals("50.00", order.get("tranAmtYuan").getAsString());
        assertEquals("3", order.get("payWay").getAsString());
        assertEquals("0", order.get("orderStat").getAsString());

        Activity control = Robolectric.buildActivity(PayResultActivity.class, pay).setup().get();
        shadowOf(activity).receiveResult(pay, shadowOf(control).getResultCode(), shadowOf(control).getResultIntent());
        PayTests.await(() -> PayTests.toastText() != null);
        assertEquals("支付取消", PayTests.toastText());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void rechargeOverTheBalanceLimitIsRefusedByTheServer() throws Exception {
        RechargeActivity activity = open("10002").get();
        for (JsonElement e : StubServer.start().list("code_accounts")) {
            if (e.getAsJsonObject().get("accountNo").getAsString().equals("10002")) e.getAsJsonObject().addProperty("balance", "480.00");
        }
        recharge(activity, 3, 2);
        PayTests.await(() -> PayTests.toastText() != null);
        assertEquals("充值金额超过上限", PayTests.toastText());
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void theBanksReturnOpensTheResultPageAndItsDoneClosesTheRecharge() throws Exception {
        ActivityController<RechargeActivity> controller = open("10001");
        RechargeActivity activity = controller.get();
        ((GridView) activity.findViewById(R.id.custombus_gridlist)).performItemClick(null, 1, 1);
        // the CMB page (in the web page) ends on the recharge's return address
        Intent cmb = new Intent(activity, XiaomaWebActivity.class).putExtra("zhaohang_payurl", BuildConfig.H5_HOST + "cmb/pay");
        XiaomaWebActivity page = Robolectric.buildActivity(XiaomaWebActivity.class, cmb).setup().get();
        WebView web = page.findViewById(R.id.webview);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://recharge:8888/cmbpay");
        controller.newIntent(shadowOf(page).getNextStartedActivity());
        Intent result = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RechargeResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("20.00", result.getStringExtra("rechargeValue"));
        shadowOf(activity).receiveResult(result, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
