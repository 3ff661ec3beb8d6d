package com.zt.paymodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zt.paymodule.R;
import com.zt.paymodule.fragment.AliInsideTakeBusNewFragment;
import com.zt.paymodule.fragment.SelfGenCardTakeBusNewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.StubServer;
import testsupport.AppTestRunner;

/** The ride-code host and its card tabs, opened as the card pack's card rows open it. */
@RunWith(AppTestRunner.class)
@Config(application = android.app.Application.class)
public class TakeBusNewActivityTest {

    private static JsonObject account(String accountNo) {
        for (JsonElement e : StubServer.start().list("code_accounts")) {
            if (e.getAsJsonObject().get("accountNo").getAsString().equals(accountNo)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The app config's card list, as the config answer is kept. */
    private static void cards(String... cards) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < cards.length; i++) {
            list.append(i == 0 ? "" : ",").append("{\"cardIndex\":").append(i + 1).append(",\"cardNo\":\"").append(cards[i]).append("\"}");
        }
        com.zt.publicmodule.core.Constant.AppContextHolder.getContext().getSharedPreferences("xiaoma_ad", Context.MODE_PRIVATE)
                .edit().putString("config", "{\"cardList\":[" + list + "]}").commit();
    }

    /** As the card pack's card row starts it (XiaomaCardPackAdapter's BusCardClickListener). */
    private static TakeBusNewActivity open(String cardType) {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), TakeBusNewActivity.class.getName())
                .putExtra("cardType", cardType);
        return Robolectric.buildActivity(TakeBusNewActivity.class, intent).setup().get();
    }

    private static String text(Fragment tab, int id) {
        return ((TextView) tab.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void cardPackOpensTheAskedCardsTabWithItsRideCode() throws Exception {
        PayTests.login("10002");
        account("10002").addProperty("payConf", "1");
        try {
            cards("aliCard", "selfCard", "goldCard");
            TakeBusNewActivity host = open("selfCard");
            ViewPager pager = host.findViewById(R.id.vp_take_bus);
            assertEquals(3, pager.getAdapter().getCount());
            assertEquals(1, pager.getCurrentItem());

            // the self-issued card: key and issuer signature fetched, then the code shown
            Fragment self = (Fragment) host.mFragments.get(1);
            assertTrue(self instanceof SelfGenCardTakeBusNewFragment);
            View code = self.getView().findViewById(R.id.iv_qrcode);
            PayTests.await(() -> code.getTag() != null);
            assertEquals(View.VISIBLE, self.getView().findViewById(R.id.rl_take_bus_qrcode).getVisibility());
            assertEquals("卡号 035100000010002", text(self, R.id.tv_card_no));
            assertEquals("余额 12.00 元", text(self, R.id.tv_wallet));

            // the balance opens the wallet
            self.getView().findViewById(R.id.tv_wallet).performClick();
            assertEquals(BalanceActivity.class.getName(),
                    shadowOf(host).getNextStartedActivityForResult().intent.getComponent().getClassName());

            // the Alipay-inside card: no Alipay sign-in yet; the SDK (a stand-in) has no card to give
            pager.setCurrentItem(0);
            Fragment ali = (Fragment) host.mFragments.get(0);
            assertTrue(ali instanceof AliInsideTakeBusNewFragment);
            assertEquals("请先获取支付宝授权", text(ali, R.id.tv_err_msg));
            ali.getView().findViewById(R.id.btn_retry).performClick();
            assertEquals("请先安装支付宝", PayTests.toastText());
            assertEquals("请先安装支付宝", text(ali, R.id.tv_err_msg));
            PackageInfo alipay = new PackageInfo();
            alipay.packageName = "com.eg.android.AlipayGphone";
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
            ali.getView().findViewById(R.id.btn_retry).performClick();
            assertEquals("请先获取支付宝授权", text(ali, R.id.tv_err_msg));
            ali.getView().findViewById(R.id.btn_retry).performClick();
            PayTests.await(() -> "支付宝乘车卡未开通".equals(text(ali, R.id.tv_err_msg)));
            assertEquals("支付宝乘车卡未开通", text(ali, R.id.tv_err_msg));

            // Back does not close the ride code
            assertTrue(host.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            assertFalse(host.isFinishing());
        } finally {
            account("10002").remove("payConf");
        }
    }

    @Test
    public void selfCardTabShowsWhatKeepsTheCodeBack() throws Exception {
        cards("selfCard");
        // no pay mode chosen: the button opens the pay mode
        PayTests.login("10001");
        TakeBusNewActivity host = open("selfCard");
        Fragment self = (Fragment) host.mFragments.get(0);
        PayTests.await(() -> "请选择支付模式".equals(text(self, R.id.tv_err_msg)));
        self.getView().findViewById(R.id.btn_retry).performClick();
        assertEquals(PayModeActivity.class.getName(),
                shadowOf(host).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // a withdrawal under review stops the code; the button shows its progress
        account("10001").addProperty("payConf", "1");
        account("10001").addProperty("paymentStat", "2");
        try {
            TakeBusNewActivity reviewed = open("selfCard");
            Fragment tab = (Fragment) reviewed.mFragments.get(0);
            PayTests.await(() -> "提现审核中，乘车码暂停使用".equals(text(tab, R.id.tv_err_msg)));
            tab.getView().findViewById(R.id.btn_retry).performClick();
            Intent progress = shadowOf(reviewed).getNextStartedActivityForResult().intent;
            assertEquals(WithDrawResultActivity.class.getName(), progress.getComponent().getClassName());
            assertTrue(progress.getBooleanExtra("isFromRide", false));
        } finally {
            account("10001").remove("payConf");
            account("10001").addProperty("paymentStat", "1");
        }

        // no ride-code account and no card: the button claims the card
        PayTests.login("u1001");
        TakeBusNewActivity newcomer = open("selfCard");
        Fragment tab = (Fragment) newcomer.mFragments.get(0);
        PayTests.await(() -> "您还未领取乘车码".equals(text(tab, R.id.tv_err_msg)));
        tab.getView().findViewById(R.id.btn_retry).performClick();
        Intent claim = shadowOf(newcomer).getNextStartedActivityForResult().intent;
        assertNotNull(claim);
        assertEquals(SelfCardReceiveActivity.class.getName(), claim.getComponent().getClassName());
    }
}
