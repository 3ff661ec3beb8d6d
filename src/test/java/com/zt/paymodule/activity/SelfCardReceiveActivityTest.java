package com.zt.paymodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.unionpay.PayResultActivity;
import com.zt.paymodule.R;
import com.zt.publicmodule.core.widget.wheelpicker.PickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


import stubs.StubServer;
import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
@Config(application = android.app.Application.class)
public class SelfCardReceiveActivityTest {

    private static SelfCardReceiveActivity open(String userId) {
        PayTests.login(userId);
        Context app = RuntimeEnvironment.getApplication();
        // as SelfGenCardTakeBusNewFragment.openReceive starts it
        return Robolectric.buildActivity(SelfCardReceiveActivity.class,
                new Intent(app, SelfCardReceiveActivity.class)).setup().get();
    }

    @Test
    public void claimWithUnionPaySignsUpAndUnpaidAnswerKeepsTheScreen() throws Exception {
        SelfCardReceiveActivity activity = open("10001");
        activity.findViewById(R.id.btn_receive_card).performClick();
        PayTests.await(() -> ShadowDialog.getLatestDialog() instanceof PickerDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView ways = dialog.findViewById(R.id.rv_pay_again_way);
        ways.measure(0, 0);
        ways.layout(0, 0, 1080, 1920);
        assertEquals(3, ways.getAdapter().getItemCount());
        assertEquals("云闪付", ((TextView) ways.getChildAt(2).findViewById(R.id.tv_pay_way)).getText().toString());
        ways.getChildAt(2).findViewById(R.id.ll_item).performClick();
        dialog.findViewById(R.id.confirm).performClick();

        // UnionPay's control (a billing stand-in) is started with the sign-up's order number
        PayTests.await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent pay = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PayResultActivity.class.getName(), pay.getComponent().getClassName());
        String tn = pay.getStringExtra("tn");
        boolean pending = false;
        for (JsonElement e : StubServer.start().list("paymoduleWithholds")) {
            pending |= e.getAsJsonObject().get("agreementNo").getAsString().equals(tn)
                    && e.getAsJsonObject().get("channelId").getAsString().equals("3");
        }
        assertEquals(true, pending);

        Activity control = Robolectric.buildActivity(PayResultActivity.class, pay).setup().get();
        shadowOf(activity).receiveResult(pay, shadowOf(control).getResultCode(), shadowOf(control).getResultIntent());
        PayTests.await(() -> PayTests.toastText() != null);
        assertEquals("支付取消", PayTests.toastText());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void wayWithoutPasswordFreePayIsRefusedByTheServer() throws Exception {
        SelfCardReceiveActivity activity = open("10001");
        activity.findViewById(R.id.btn_receive_card).performClick();
        PayTests.await(() -> ShadowDialog.getLatestDialog() instanceof PickerDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView ways = dialog.findViewById(R.id.rv_pay_again_way);
        ways.measure(0, 0);
        ways.layout(0, 0, 1080, 1920);
        ways.getChildAt(1).findViewById(R.id.ll_item).performClick();
        dialog.findViewById(R.id.confirm).performClick();
        PayTests.await(() -> PayTests.toastText() != null);
        assertEquals("该支付方式暂不支持免密支付", PayTests.toastText());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
