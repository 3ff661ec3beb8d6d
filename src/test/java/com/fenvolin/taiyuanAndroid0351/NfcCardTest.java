package com.fenvolin.taiyuanAndroid0351;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.tech.IsoDep;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.fenvolin.common.base.BaseApp;
import com.fenvolin.common.dialog.CommonAlertDialog;
import com.fenvolin.common.manager.UserInfoManager;
import com.fenvolin.common.model.LoginAccount;
import com.fenvolin.common.model.LoginInfo;
import com.fenvolin.common.model.NfcCardInfo;
import com.fenvolin.common.utils.CacheDataUtil;
import com.fenvolin.taiyuanAndroid0351.ui.activity.NfcReadActivity;
import com.fenvolin.taiyuanAndroid0351.ui.activity.NfcRechargeActivity;
import com.fenvolin.taiyuanAndroid0351.ui.activity.OnlineHallActivity;
import com.fenvolin.taiyuanAndroid0351.ui.activity.PayResultActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNfcAdapter;

import java.util.function.BooleanSupplier;

import carddevice.TransitCard;
import stubs.StubServer;
import testsupport.AppTestRunner;

/** IC-card reading and recharge over NFC, with the card stand-in held to the phone and the stub backend. */
@RunWith(AppTestRunner.class)
@Config(application = BaseApp.class, shadows = {NfcCardTest.PlatformIsoDep.class, NfcCardTest.PlatformTagTechnology.class})
public class NfcCardTest {
    /**
     * Robolectric's own IsoDep and tag shadows answer canned bytes; these empty ones let the platform's
     * code pass each APDU to the tag's NFC service, as on a phone (here: the card stand-in).
     */
    @Implements(IsoDep.class)
    public static class PlatformIsoDep {
    }

    @Implements(className = "android.nfc.tech.BasicTagTechnology")
    public static class PlatformTagTechnology {
    }

    private static final String CARD_NO = "3100000000001234";
    private static final String OUT_ID = "0351001234";
    private static final String KEY = "00112233445566778899AABBCCDDEEFF";

    @Before
    public void setUp() {
        com.tencent.mmkv.MMKV.initialize(RuntimeEnvironment.getApplication());
        // A phone with NFC, switched on.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true);
        LoginAccount account = new LoginAccount();
        account.setLoginAccountId("20001");
        LoginInfo info = new LoginInfo();
        info.setLoginToken("token-20001");
        info.setLoginAccount(account);
        try {
            java.lang.reflect.Field loginInfo = UserInfoManager.class.getDeclaredField("mLoginInfo");
            java.lang.reflect.Field isLogin = UserInfoManager.class.getDeclaredField("mIsLogin");
            loginInfo.setAccessible(true);
            isLogin.setAccessible(true);
            loginInfo.set(null, info);
            isLogin.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        StubServer.start().list("commonSessions").add(info.getLoginToken());
        StubServer.start().list("nfcOrders").asList().clear();
        // ARouter starts screens from the application it was first set up with; this test's one.
        try {
            java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void tearDown() {
        UserInfoManager.INSTANCE.logout();
        CacheDataUtil.clearNfcInfo();
    }

    /** The hall's recharge tile opens the reader; the first visit explains NFC; a card read shows its balance. */
    @Test
    public void readsACardFromTheHall() {
        CacheDataUtil.setFirstIntoNfc(true);
        OnlineHallActivity hall = Robolectric.buildActivity(OnlineHallActivity.class).setup().get();
        hall.findViewById(R.id.ll_ic_recharge).performClick();
        NfcReadActivity reader = start(NfcReadActivity.class);
        ShadowLooper.idleMainLooper();
        View usage = reader.getSupportFragmentManager().findFragmentByTag("CustomViewDialog").requireView();
        usage.findViewById(R.id.tv_positive).performClick();
        assertTrue(!CacheDataUtil.isFirstIntoNfc());

        hold(reader, new TransitCard(CARD_NO, 1, KEY, 1234, "张三"));
        NfcRechargeActivity recharge = start(NfcRechargeActivity.class);
        assertEquals("余额:12.34元", text(recharge, R.id.tv_balance));
        assertEquals("NO." + OUT_ID, text(recharge, R.id.tv_card_no));
        assertEquals("普通卡", text(recharge, R.id.tv_card_type));
        assertEquals("张三", CacheDataUtil.getNfcCardInfo().getName());
    }

    /** Amount and pay way make a paid order; the next tap loads it onto the card and the result page shows it. */
    @Test
    public void rechargesTheCardAfterPayment() {
        TransitCard card = new TransitCard(CARD_NO, 1, KEY, 1234, null);
        NfcReadActivity reader = openReader();
        hold(reader, card);
        NfcRechargeActivity recharge = start(NfcRechargeActivity.class);
        pay(recharge, "9000");
        assertTrue(recharge.isFinishing());
        JsonObject order = order();
        assertEquals("5000", order.get("opfare").getAsString());
        // The payment's notice to the backend (the pay service stand-in sends none).
        order.addProperty("status", "2");

        assertTrue(waitFor(() -> "请再次贴卡".equals(text(reader, R.id.tv_prompt1))));
        hold(reader, card);
        PayResultActivity result = start(PayResultActivity.class);
        assertEquals("充值成功", text(result, R.id.tv_pay_status));
        assertEquals("50.00", text(result, R.id.tv_pay_amount));
        assertEquals(6234, card.balance());
        assertEquals("4", order().get("status").getAsString());
    }

    /** A load for an order the backend has no payment for is refused: the failure page, the card unchanged. */
    @Test
    public void refusesToLoadAnUnpaidOrder() {
        TransitCard card = new TransitCard(CARD_NO, 1, KEY, 1234, null);
        NfcReadActivity reader = openReader();
        hold(reader, card);
        pay(start(NfcRechargeActivity.class), "9000");
        assertTrue(waitFor(() -> "请再次贴卡".equals(text(reader, R.id.tv_prompt1))));

        hold(reader, card);
        PayResultActivity result = start(PayResultActivity.class);
        assertEquals("充值失败", text(result, R.id.tv_pay_status));
        assertEquals(1234, card.balance());
        assertEquals("1", order().get("status").getAsString());
    }

    /** A paid order not yet on the card is offered at the next read; confirming and holding the card again loads it. */
    @Test
    public void loadsAPaidOrderFoundAtTheRead() {
        JsonObject paid = new JsonObject();
        paid.addProperty("tradeNo", "NFC20261215000001");
        paid.addProperty("outId", OUT_ID);
        paid.addProperty("orderType", "1");
        paid.addProperty("opfare", "2000");
        paid.addProperty("status", "2");
        StubServer.start().list("nfcOrders").add(paid);
        TransitCard card = new TransitCard(CARD_NO, 1, KEY, 300, null);
        NfcReadActivity reader = openReader();
        shadowOf(NfcAdapter.getDefaultAdapter(reader)).dispatchTagDiscovered(card.tag());
        assertTrue(waitFor(() -> alert(reader) != null));
        assertEquals("您有一笔待圈存订单，是否立即圈存", alert(reader).getContent());
        alert(reader).requireView().findViewById(R.id.tv_positive).performClick();
        assertEquals("请再次贴卡", text(reader, R.id.tv_prompt1));

        hold(reader, card);
        PayResultActivity result = start(PayResultActivity.class);
        assertEquals("20.00", text(result, R.id.tv_pay_amount));
        assertEquals(2300, card.balance());
        assertEquals("4", paid.get("status").getAsString());
    }

    /** A card taken away in the middle of a read: the error dialog, and the page asks for the card again. */
    @Test
    public void cardTakenAwayMidRead() {
        TransitCard card = new TransitCard(CARD_NO, 1, KEY, 1234, null);
        card.takeAwayAfter(2);
        NfcReadActivity reader = openReader();
        shadowOf(NfcAdapter.getDefaultAdapter(reader)).dispatchTagDiscovered(card.tag());
        assertTrue(waitFor(() -> alert(reader) != null));
        assertEquals("读卡确认命令执行失败", alert(reader).getContent());
        assertEquals("请将卡片贴近NFC", text(reader, R.id.tv_prompt1));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null);
    }

    /** A card reported lost is read but cannot be recharged. */
    @Test
    public void lostCardIsNotRecharged() {
        NfcReadActivity reader = openReader();
        shadowOf(NfcAdapter.getDefaultAdapter(reader)).dispatchTagDiscovered(
                new TransitCard("3100000000005678", 1, "0F1E2D3C4B5A69788796A5B4C3D2E1F0", 800, null).tag());
        assertTrue(waitFor(() -> alert(reader) != null));
        assertEquals("卡状态为挂失状态，不能操作充值", alert(reader).getContent());
        assertEquals(0, StubServer.start().hits("app/v2/iccard/order/create"));
    }

    private static NfcReadActivity openReader() {
        CacheDataUtil.setFirstIntoNfc(false);
        return Robolectric.buildActivity(NfcReadActivity.class).setup().get();
    }

    /** Holds the card to the phone and waits for the page that the read leads to. */
    private static void hold(NfcReadActivity reader, TransitCard card) {
        shadowOf(NfcAdapter.getDefaultAdapter(reader)).dispatchTagDiscovered(card.tag());
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
    }

    /** Picks 50元 and Alipay, which answers with the given status, and waits for the page to close or stay. */
    private static void pay(NfcRechargeActivity recharge, String alipayStatus) {
        recharge.findViewById(R.id.tv_balance_50).performClick();
        ((LinearLayout) recharge.findViewById(R.id.ll_all_channels)).getChildAt(0).performClick();
        PayTask.answerNextPayWith(alipayStatus);
        recharge.findViewById(R.id.btn_recharge).performClick();
        assertTrue(waitFor(recharge::isFinishing));
    }

    private static JsonObject order() {
        JsonObject found = null;
        for (JsonElement e : StubServer.start().list("nfcOrders")) {
            if (OUT_ID.equals(e.getAsJsonObject().get("outId").getAsString())) found = e.getAsJsonObject();
        }
        assertNotNull(found);
        return found;
    }

    private static CommonAlertDialog alert(NfcReadActivity reader) {
        return (CommonAlertDialog) reader.getSupportFragmentManager().findFragmentByTag("CommonAlertDialog");
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T start(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        do {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        return condition.getAsBoolean();
    }
}
