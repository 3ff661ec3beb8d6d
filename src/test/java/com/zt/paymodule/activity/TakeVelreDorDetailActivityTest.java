package com.zt.paymodule.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zt.paymodule.R;
import com.zt.publicmodule.core.model.ClientEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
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

@RunWith(AppTestRunner.class)
@Config(application = android.app.Application.class)
public class TakeVelreDorDetailActivityTest {
    private final List<Object> repaid = new ArrayList<>();

    @Subscribe
    public void onEvent(ClientEvent event) {
        if ("repay_take_bus_order_suc".equals(event.getMsg())) repaid.add(event.getObj());
    }

    private static String text(TakeVelreDorDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Re-pays through the dialog's first way (Alipay, channel "1"). */
    private static void repay(TakeVelreDorDetailActivity activity) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.re_pay).performClick();
        PayTests.await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() != null);
        RecyclerView ways = ShadowDialog.getLatestDialog().findViewById(R.id.rv_pay_again_way);
        ways.measure(0, 0);
        ways.layout(0, 0, 1080, 1920);
        assertEquals("支付宝", ((TextView) ways.getChildAt(0).findViewById(R.id.tv_pay_way)).getText().toString());
        ways.getChildAt(0).findViewById(R.id.ll_item).performClick();
    }

    @Test
    public void failedRideOpenedFromTheListIsPaidAgainOnlyWithASignedPasswordFreeWay() throws Exception {
        PayTests.login("10001");
        TakeVelreDorActivity list = Robolectric.buildActivity(TakeVelreDorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TakeVelreDorActivity.class)).setup().get();
        PayTests.await(() -> !list.waitingDialog.isShowing());
        ListView rows = list.findViewById(R.id.listView);
        // the 5th row: the failed ride of 2026-11-05
        rows.getAdapter().getView(4, null, rows).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        TakeVelreDorDetailActivity activity = Robolectric.buildActivity(TakeVelreDorDetailActivity.class, open).setup().get();
        assertEquals("- 2.00元", text(activity, R.id.value));
        assertEquals("支付失败", text(activity, R.id.pay_stat_tx));
        assertEquals("T202611050001", text(activity, R.id.trans_no));
        assertEquals(View.GONE, activity.findViewById(R.id.rl_discount).getVisibility());
        EventBus.getDefault().register(this);

        // no password-free agreement: the server charges nothing and the ride stays unpaid
        repay(activity);
        PayTests.await(() -> "未开通免密支付，支付未完成".equals(PayTests.toastText()));
        assertEquals("未开通免密支付，支付未完成", PayTests.toastText());
        assertEquals("支付失败", text(activity, R.id.pay_stat_tx));
        assertEquals(0, repaid.size());

        // the test signs Alipay's agreement: the ride is charged and shows paid, the list is told
        JsonObject signed = new JsonObject();
        signed.addProperty("accountNo", "10001");
        signed.addProperty("channelId", "1");
        signed.addProperty("status", "SIGNED");
        StubServer.start().list("paymoduleWithholds").add(signed);
        repay(activity);
        PayTests.await(() -> !repaid.isEmpty());
        assertEquals(List.of("T202611050001"), repaid);
        assertEquals("支付成功", text(activity, R.id.pay_stat_tx));
        assertEquals(View.GONE, activity.findViewById(R.id.re_pay).getVisibility());
        EventBus.getDefault().unregister(this);
    }
}
