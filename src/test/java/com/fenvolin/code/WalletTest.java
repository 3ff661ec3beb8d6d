package com.fenvolin.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.bus.Toasts;
import com.fenvolin.code.ui.activity.BalanceListActivity;
import com.fenvolin.code.ui.activity.BalanceRechargeActivity;
import com.fenvolin.code.ui.activity.BalanceRefundResultActivity;
import com.fenvolin.code.viewmodel.BalanceRefundViewModel;
import com.fenvolin.common.base.BaseApp;
import com.fenvolin.common.manager.UserInfoManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import stubs.StubServer;
import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
// The common base application until the app's own App class is in the build.
@Config(application = BaseApp.class)
public class WalletTest {

    @Before
    public void setUp() {
        CodeTestSupport.startHost();
    }

    @After
    public void logout() {
        UserInfoManager.INSTANCE.logout();
    }

    private static JsonObject account(String no) {
        for (JsonElement e : StubServer.start().list("code_accounts")) {
            if (no.equals(e.getAsJsonObject().get("accountNo").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError(no);
    }

    /**
     * 立即充值 on the recharge page: with no amount it asks for one; with an amount and Alipay it opens an
     * order, and the pay app's stand-in answers unpaid: the balance stays.
     */
    @Test
    public void rechargeIsOrderedButNotPaid() {
        CodeTestSupport.login("10001");
        String before = account("10001").get("balance").getAsString();
        int orders = StubServer.start().list("code_balanceRecords").size();
        BalanceRechargeActivity page = Robolectric.buildActivity(BalanceRechargeActivity.class).setup().get();
        LinearLayout channels = page.findViewById(R.id.ll_all_channels);
        assertTrue(CodeTestSupport.waitFor(() -> channels.getChildCount() > 0 && page.findViewById(R.id.bt_recharge).isEnabled()));
        page.findViewById(R.id.bt_recharge).performClick();
        assertEquals("请选择充值金额", Toasts.latest());

        page.findViewById(R.id.tv_amount_0).performClick();
        channels.getChildAt(0).performClick();
        assertEquals("支付宝", ((TextView) channels.getChildAt(0).findViewById(R.id.tv_channel_name)).getText().toString());
        page.findViewById(R.id.bt_recharge).performClick();
        assertTrue(CodeTestSupport.waitFor(() -> "支付失败".equals(Toasts.latest())));
        assertEquals(orders + 1, StubServer.start().list("code_balanceRecords").size());
        assertEquals(before, account("10001").get("balance").getAsString());
    }

    /** 20元 by 微信支付 on the recharge page: the order goes on to WeChat's SDK (no WeChat here) and stays unpaid. */
    @Test
    public void weChatRechargeHandsTheOrderToWeChat() {
        com.fenvolin.usercenter.AccountScreensTest.login("13800000043");
        String user = UserInfoManager.INSTANCE.getLoginAccountId();
        // The login opens the user's code account.
        assertTrue(CodeTestSupport.waitFor(() -> StubServer.start().list("code_accounts").asList().stream()
                .anyMatch(a -> user.equals(a.getAsJsonObject().get("accountNo").getAsString()))));
        BalanceRechargeActivity page = Robolectric.buildActivity(BalanceRechargeActivity.class).setup().get();
        LinearLayout channels = page.findViewById(R.id.ll_all_channels);
        assertTrue(CodeTestSupport.waitFor(() -> channels.getChildCount() == 3 && page.findViewById(R.id.bt_recharge).isEnabled()));
        page.findViewById(R.id.tv_amount_0).performClick();
        for (int i = 0; i < channels.getChildCount(); i++) {
            TextView name = channels.getChildAt(i).findViewById(R.id.tv_channel_name);
            if ("微信支付".contentEquals(name.getText())) channels.getChildAt(i).performClick();
        }
        int orders = StubServer.start().list("code_balanceRecords").size();
        page.onClick(page.findViewById(R.id.bt_recharge));
        assertTrue(CodeTestSupport.waitFor(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(log -> log.msg.startsWith("sendReq"))));
        JsonObject order = StubServer.start().list("code_balanceRecords").get(orders).getAsJsonObject();
        assertEquals("2", order.get("payWay").getAsString());
        assertEquals("20.00", order.get("tranAmtYuan").getAsString());
        assertEquals("0", order.get("orderStat").getAsString());
    }

    /** The whole balance is withdrawn; the result page shows it pending and can cancel it. */
    @Test
    public void withdrawalCanBeCancelledOnTheResultPage() {
        CodeTestSupport.login("10002");
        BalanceRefundViewModel vm = new BalanceRefundViewModel(RuntimeEnvironment.getApplication());
        vm.refundAll("138****0003", "1", "12.00");
        assertTrue(CodeTestSupport.waitFor(() -> Boolean.TRUE.equals(vm.getRefundResult().getValue())));
        assertEquals("0.00", account("10002").get("balance").getAsString());

        BalanceRefundResultActivity page = Robolectric.buildActivity(BalanceRefundResultActivity.class).setup().get();
        TextView amount = page.findViewById(R.id.tv_refund_amount);
        assertTrue(CodeTestSupport.waitFor(() -> "12.00".equals(amount.getText().toString())));
        page.findViewById(R.id.tv_refund_withdraw).performClick();
        assertTrue(CodeTestSupport.waitFor(page::isFinishing));
        assertEquals("12.00", account("10002").get("balance").getAsString());
    }

    /** Balance details list the account's recharges and withdrawals, newest first. */
    @Test
    public void balanceDetailsListTheRecords() {
        CodeTestSupport.login("10001");
        BalanceListActivity page = Robolectric.buildActivity(BalanceListActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_balance);
        assertTrue(CodeTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2));
        long mine = StubServer.start().list("code_balanceRecords").asList().stream()
                .filter(e -> "10001".equals(e.getAsJsonObject().get("accountNo").getAsString())).count();
        assertEquals(mine, list.getAdapter().getItemCount());
    }
}
