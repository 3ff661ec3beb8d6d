package com.zt.paymodule.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowDialog;

import stubs.StubServer;
import testsupport.AppTestRunner;

/** The self-issued card's pay mode and password-free pay, as the card's tab opens them. */
@RunWith(AppTestRunner.class)
@Config(application = android.app.Application.class)
public class SelfCardPayModeTest {

    private static JsonObject find(String list, String accountNo, String channelId) {
        for (JsonElement e : StubServer.start().list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("accountNo").getAsString().equals(accountNo)
                    && (channelId == null || o.get("channelId").getAsString().equals(channelId))) return o;
        }
        return null;
    }

    private static <T extends android.app.Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void bankCardModeIsChosenForAnAccountWithPasswordFreePay() throws Exception {
        PayTests.login("10001");
        try {
            chooseBankCardThenStoredValue();
        } finally {
            find("code_accounts", "10001", null).remove("payConf");
            find("code_accounts", "10001", null).remove("agentChannel");
            find("takebus_payModes", "10001", null).addProperty("payStatus", "1");
        }
    }

    private void chooseBankCardThenStoredValue() throws Exception {
        PayModeActivity activity = open(PayModeActivity.class);
        PayTests.await(() -> "使用中".equals(text(activity, R.id.charge_text)));
        assertEquals("已开通", text(activity, R.id.pay_text));

        activity.findViewById(R.id.pay_mode).performClick();
        PayTests.await(() -> "使用中".equals(text(activity, R.id.pay_text)));
        assertEquals("已开通", text(activity, R.id.charge_text));
        assertEquals("2", find("code_accounts", "10001", null).get("payConf").getAsString());

        // and back to stored value, which is open already: no sign-up asked
        activity.findViewById(R.id.chuzhi_mode).performClick();
        PayTests.await(() -> "使用中".equals(text(activity, R.id.charge_text)));
        assertEquals("1", find("code_accounts", "10001", null).get("payConf").getAsString());
    }

    @Test
    public void storedValueIsOpenedBeforeItIsChosen() throws Exception {
        PayTests.login("10002");
        try {
            openStoredValue();
        } finally {
            find("code_accounts", "10002", null).remove("payConf");
            find("takebus_payModes", "10002", null).addProperty("chargeStatus", "");
        }
    }

    private void openStoredValue() throws Exception {
        PayModeActivity activity = open(PayModeActivity.class);
        PayTests.await(() -> "未开通".equals(text(activity, R.id.charge_text)));

        activity.findViewById(R.id.chuzhi_mode).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.open).performClick();
        PayTests.await(() -> "使用中".equals(text(activity, R.id.charge_text)));
        assertEquals("1", find("takebus_payModes", "10002", null).get("chargeStatus").getAsString());
        assertEquals("1", find("code_accounts", "10002", null).get("payConf").getAsString());
    }

    @Test
    public void passwordFreePayOpensTheChannelsSignUpOrShowsTheRefusal() throws Exception {
        PayTests.login("10001");
        JsonObject alipay = find("paymoduleChannels", "10001", "1");
        JsonObject wechat = find("paymoduleChannels", "10001", "2");
        alipay.addProperty("agentFlg", "0");
        wechat.addProperty("agentFlg", "0");
        try {
            PayWithNoPassActivity activity = open(PayWithNoPassActivity.class);
            RecyclerView list = activity.findViewById(R.id.rv_payway_without_pass);
            PayTests.await(() -> list.getAdapter().getItemCount() == 2);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            assertEquals("支付宝", ((TextView) list.getChildAt(0).findViewById(R.id.tv_pay_way)).getText().toString());
            assertEquals("未开通", ((TextView) list.getChildAt(0).findViewById(R.id.tv_open)).getText().toString());

            // Alipay: its sign-up link is opened, returning to the password-free result link
            list.getChildAt(0).findViewById(R.id.ll_item).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.open).performClick();
            PayTests.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent signUp = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, signUp.getAction());
            assertEquals("alipays", signUp.getData().getScheme());
            assertEquals("xl://openpaywithoutpass:8888/paywithoutpass", signUp.getData().getQueryParameter("returnUrl"));

            // WeChat has no password-free pay: the server's refusal is shown
            list.getChildAt(1).findViewById(R.id.ll_item).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.open).performClick();
            PayTests.await(() -> PayTests.toastText() != null);
            assertEquals("该支付方式暂不支持免密支付", PayTests.toastText());
        } finally {
            alipay.addProperty("agentFlg", "1");
            wechat.addProperty("agentFlg", "1");
        }
    }
}
