package com.zt.paymodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zt.paymodule.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubs.StubServer;
import testsupport.AppTestRunner;

/** The self-issued card's wallet: balance, withdrawal of the whole balance, its review and cancel. */
@RunWith(AppTestRunner.class)
@Config(application = android.app.Application.class)
public class SelfCardWalletTest {

    private static JsonObject account(String accountNo) {
        for (JsonElement e : StubServer.start().list("code_accounts")) {
            if (e.getAsJsonObject().get("accountNo").getAsString().equals(accountNo)) return e.getAsJsonObject();
        }
        return null;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Starts the screen the way the intent names it, as the one before hands it on. */
    private static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void balanceIsWithdrawnToAnAccountThenTheWithdrawalIsCancelled() throws Exception {
        PayTests.login("10002");
        // as the self-issued card's tab opens its balance
        BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BalanceActivity.class)).setup().get();
        PayTests.await(() -> text(balance, R.id.banlance_value).length() > 0);
        assertEquals("12.00", text(balance, R.id.banlance_value));

        balance.findViewById(R.id.balance_withdraw).performClick();
        PayTests.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(balance.getString(R.string.balance_withdraw_tip),
                ((TextView) tip.getWindow().findViewById(R.id.content)).getText().toString());
        tip.getWindow().findViewById(R.id.updateBtn).performClick();

        BalanceWithDrawActivity withdraw = next(balance, BalanceWithDrawActivity.class);
        PayTests.await(() -> text(withdraw, R.id.withdraw_balance).length() > 0
                && text(withdraw, R.id.choose_withdraw_mode).length() > 0);
        assertEquals("12.00", text(withdraw, R.id.withdraw_balance));
        assertEquals("支付宝", text(withdraw, R.id.choose_withdraw_mode));
        // no account chosen yet
        withdraw.findViewById(R.id.submit).performClick();
        assertEquals("请选择提现账户", PayTests.toastText());

        PayTests.await(() -> withdraw.custAcctList != null && !withdraw.custAcctList.isEmpty());
        withdraw.findViewById(R.id.withdraw_channel_account_tv).performClick();
        Dialog accounts = ShadowDialog.getLatestDialog();
        RecyclerView rows = accounts.findViewById(R.id.balance_lv);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.getChildAt(0).performClick();
        assertEquals("138****0003", text(withdraw, R.id.withdraw_channel_account_tv));
        withdraw.findViewById(R.id.submit).performClick();

        PayTests.await(() -> shadowOf(withdraw).peekNextStartedActivity() != null);
        WithDrawResultActivity result = next(withdraw, WithDrawResultActivity.class);
        assertEquals("0.00", account("10002").get("balance").getAsString());
        PayTests.await(() -> text(result, R.id.withdraw_value).length() > 0);
        assertEquals("提现申请审核中", text(result, R.id.withdraw_value));

        // while it is under review, the balance's withdraw shows the review instead of the terms
        ShadowAlertDialog.reset();
        balance.findViewById(R.id.balance_withdraw).performClick();
        PayTests.await(() -> shadowOf(balance).peekNextStartedActivity() != null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(WithDrawResultActivity.class.getName(),
                shadowOf(balance).getNextStartedActivity().getComponent().getClassName());

        result.findViewById(R.id.withdrawApp).performClick();
        PayTests.await(() -> "暂无提现申请".equals(text(result, R.id.withdraw_value)));
        assertEquals("暂无提现申请", text(result, R.id.withdraw_value));
        assertEquals(View.GONE, result.findViewById(R.id.withdrawApp).getVisibility());
        assertEquals("12.00", account("10002").get("balance").getAsString());
    }

    @Test
    public void accountWithoutRideCodeShowsTheServersMessage() throws Exception {
        PayTests.login("99999");
        Robolectric.buildActivity(BalanceActivity.class).setup();
        PayTests.await(() -> PayTests.toastText() != null);
        assertEquals("未开通乘车码账户", PayTests.toastText());
    }
}
