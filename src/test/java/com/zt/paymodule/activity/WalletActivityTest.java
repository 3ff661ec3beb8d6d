package com.zt.paymodule.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zt.paymodule.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.StubServer;
import testsupport.AppTestRunner;

/** The old wallet (nothing in the app starts it), started by its intent as the old pieces are. */
@RunWith(AppTestRunner.class)
@Config(application = android.app.Application.class)
public class WalletActivityTest {

    @Test
    public void storedValueAccountShowsItsBalanceAndRowsLeadToBalanceRechargeAndBills() throws Exception {
        JsonObject account = null;
        for (JsonElement e : StubServer.start().list("code_accounts")) {
            if (e.getAsJsonObject().get("accountNo").getAsString().equals("10002")) account = e.getAsJsonObject();
        }
        JsonElement before = account.get("payConf");
        account.addProperty("payConf", "1");
        try {
            PayTests.login("10002");
            WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class)).setup().get();
            TextView balance = wallet.findViewById(R.id.balance_value);
            PayTests.await(() -> balance.getText().length() > 0);
            assertEquals("12.00", balance.getText().toString());
            assertEquals("储值模式", ((TextView) wallet.findViewById(R.id.pay_mode)).getText().toString());
            assertEquals("No.035100000010002", ((TextView) wallet.findViewById(R.id.cardNo)).getText().toString());
            assertEquals(View.VISIBLE, wallet.findViewById(R.id.banlance_recharge).getVisibility());

            wallet.findViewById(R.id.banlance_account).performClick();
            assertEquals(BalanceActivity.class.getName(),
                    shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
            wallet.findViewById(R.id.banlance_recharge).performClick();
            assertEquals(RechargeActivity.class.getName(),
                    shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
            wallet.findViewById(R.id.check_list).performClick();
            assertEquals(CheckListActivity.class.getName(),
                    shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        } finally {
            if (before == null) account.remove("payConf"); else account.add("payConf", before);
        }
    }
}
