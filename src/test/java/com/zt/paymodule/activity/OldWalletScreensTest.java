package com.zt.paymodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.xiaoma.TQR.accountcodelib.model.info.PaymentOrderInfo;
import com.zt.paymodule.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubs.StubServer;
import testsupport.AppTestRunner;

/** The old wallet's pieces nothing in the app starts, started as their own code starts them. */
@RunWith(AppTestRunner.class)
@Config(application = android.app.Application.class)
public class OldWalletScreensTest {

    @Test
    public void returnCardResultIsOpenedForRequest1001AndAnswersOk() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AliInsideReturnCardResultActivity.start(caller);
        org.robolectric.shadows.ShadowActivity.IntentForResult started =
                shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(1001, started.requestCode);
        Activity result = Robolectric.buildActivity(AliInsideReturnCardResultActivity.class, started.intent).setup().get();
        result.findViewById(R.id.btn_bottom).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(result).getResultCode());
        assertTrue(result.isFinishing());
    }

    @Test
    public void billListGroupsTheAccountsChargesByDayAndOpensAFailedOnesDetail() throws Exception {
        PayTests.login("10001");
        CheckListActivity list = Robolectric.buildActivity(CheckListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CheckListActivity.class)).setup().get();
        ListView rows = list.findViewById(R.id.listView);
        PayTests.await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        android.widget.ListAdapter adapter = rows.getAdapter();
        int failed = -1;
        List<String> days = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof String) days.add((String) item);
            if (item instanceof PaymentOrderInfo && "T202611050001".equals(((PaymentOrderInfo) item).getTranSno())) failed = i;
        }
        assertEquals("2026-12-10", days.get(0));
        assertTrue(days.contains("2026-11-05"));
        assertEquals(days.size(), new java.util.HashSet<>(days).size());
        View row = adapter.getView(failed, null, rows);
        assertEquals("支付失败", ((TextView) row.findViewById(R.id.tran_stat)).getText().toString());
        rows.performItemClick(row, failed, failed);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(CheckDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("3", open.getStringExtra("tranStat"));
        assertEquals("2.00", open.getStringExtra("tranAmtYuan"));
    }

    private static Intent bill(String tranSno, String tranStat) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckDetailActivity.class);
        intent.putExtra("tranAmtYuan", "2.00");
        intent.putExtra("payChannel", "1");
        intent.putExtra("tranDate", "2026-11-05 07:20:00");
        intent.putExtra("tranSno", tranSno);
        intent.putExtra("tranStat", tranStat);
        return intent;
    }

    private static void repay(CheckDetailActivity activity, int way) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.re_pay).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != before && dialog.isShowing());
        dialog.findViewById(way).performClick();
    }

    @Test
    public void failedBillIsPaidAgainOnlyThroughASignedWay() throws Exception {
        PayTests.login("10001");
        StubServer server = StubServer.start();
        JsonObject ride = null;
        for (JsonElement e : server.list("code_rideRecords")) {
            if ("T202611050001".equals(e.getAsJsonObject().get("outTradeNo").getAsString())) ride = e.getAsJsonObject().deepCopy();
        }
        ride.addProperty("outTradeNo", "T-CHECK-0001");
        ride.addProperty("status", 13);
        server.list("code_rideRecords").add(ride);

        CheckDetailActivity paid = Robolectric.buildActivity(CheckDetailActivity.class, bill("T-CHECK-0001", "2")).setup().get();
        assertEquals("支付成功", ((TextView) paid.findViewById(R.id.pay_stat_tx)).getText().toString());
        assertEquals("乘车卡-后付模式", ((TextView) paid.findViewById(R.id.pay_mode)).getText().toString());
        assertEquals(View.GONE, paid.findViewById(R.id.re_pay).getVisibility());

        CheckDetailActivity activity = Robolectric.buildActivity(CheckDetailActivity.class, bill("T-CHECK-0001", "3")).setup().get();
        assertEquals("-2.00元", ((TextView) activity.findViewById(R.id.value)).getText().toString());
        assertEquals("支付失败", ((TextView) activity.findViewById(R.id.pay_stat_tx)).getText().toString());

        // no password-free agreement for Alipay: unpaid, the bill stays open
        repay(activity, R.id.open_alipay);
        PayTests.await(() -> "未开通免密支付，支付未完成".equals(PayTests.toastText()));
        assertFalse(activity.isFinishing());

        // the test signs WeChat's agreement (channel "2"): paid, the bill closes with RESULT_OK
        JsonObject signed = new JsonObject();
        signed.addProperty("accountNo", "10001");
        signed.addProperty("channelId", "2");
        signed.addProperty("status", "SIGNED");
        server.list("paymoduleWithholds").add(signed);
        try {
            repay(activity, R.id.open_wx);
            PayTests.await(activity::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            assertEquals("支付成功", PayTests.toastText());
        } finally {
            server.list("paymoduleWithholds").remove(signed);
        }
    }
}
