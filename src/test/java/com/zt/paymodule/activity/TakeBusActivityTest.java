package com.zt.paymodule.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zt.paymodule.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;
import testsupport.AppTestRunner;

/** The Alipay-inside card's test bench (nothing in the app starts it), started by its intent. */
@RunWith(AppTestRunner.class)
@Config(application = android.app.Application.class)
public class TakeBusActivityTest {

    private static TakeBusActivity open(String userId) {
        PayTests.login(userId);
        return Robolectric.buildActivity(TakeBusActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TakeBusActivity.class)).setup().get();
    }

    private static String click(TakeBusActivity screen, int button) throws InterruptedException {
        ShadowToast.reset();
        screen.findViewById(button).performClick();
        PayTests.await(() -> PayTests.toastText() != null);
        return PayTests.toastText();
    }

    @Test
    public void buttonsGetClaimAndReturnTheAlipayInsideCard() throws Exception {
        JsonObject card = StubServer.start().list("takebus_cards").get(0).getAsJsonObject();
        JsonElement status = card.get("cardStatus");
        try {
            TakeBusActivity screen = open("10001");
            // the server's card to claim is kept for the claim
            assertEquals("乘车卡 T0351A0000010001", click(screen, R.id.btn_get));
            assertEquals("T0351A0000010001", screen.cardNumber);
            // the Alipay-inside SDK (a stand-in) answers on the screen that the card is not opened
            assertEquals("支付宝乘车卡未开通", click(screen, R.id.btn_lingka));
            assertEquals("支付宝乘车卡未开通", click(screen, R.id.btn_auth));
            assertEquals("支付宝乘车卡未开通", click(screen, R.id.btn_qcode));
            // the return: the card is being returned and the result page opens
            ShadowActivity shadow = shadowOf(screen);
            screen.findViewById(R.id.btn_return).performClick();
            PayTests.await(() -> shadow.peekNextStartedActivityForResult() != null);
            ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
            assertEquals(AliInsideReturnCardResultActivity.class.getName(), next.intent.getComponent().getClassName());
            assertEquals(1001, next.requestCode);
            assertEquals(3, card.get("cardStatus").getAsInt());
        } finally {
            card.add("cardStatus", status);
        }
    }

    @Test
    public void userWithoutAnAlipayInsideCardIsToldSo() throws Exception {
        TakeBusActivity screen = open("10002");
        assertEquals("未找到可领取的乘车卡", click(screen, R.id.btn_get));
        assertEquals(null, screen.cardNumber);
        assertEquals("未找到乘车卡", click(screen, R.id.btn_return));
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }
}
