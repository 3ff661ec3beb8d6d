package com.zt.paymodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.common.BuildConfig;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zt.paymodule.R;
import com.zt.paymodule.constant.PayConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.StubServer;
import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
public class BelriFenRechargeActivityTest {

    /** As BelriFenFragment starts it (recharge button, pay mode "0"); waits for the pay ways. */
    private static ActivityController<BelriFenRechargeActivity> open(String userId) throws Exception {
        PayTests.login(userId);
        ActivityController<BelriFenRechargeActivity> controller = Robolectric.buildActivity(BelriFenRechargeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BelriFenRechargeActivity.class)).setup();
        BelriFenRechargeActivity activity = controller.get();
        PayTests.await(() -> activity.payWays != null);
        return controller;
    }

    private static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** Picks the amount at position and the pay way at row, then starts the recharge. */
    private static RecyclerView recharge(BelriFenRechargeActivity activity, int position, int row) {
        ((GridView) activity.findViewById(R.id.custombus_gridlist)).performItemClick(null, position, position);
        RecyclerView ways = activity.findViewById(R.id.rv_pay_way);
        ways.measure(0, 0);
        ways.layout(0, 0, 1080, 1920);
        ways.getChildAt(row).performClick();
        activity.findViewById(R.id.start).performClick();
        return ways;
    }

    @Test
    public void goldCardRechargeByWeChatIsOrderedAndLeftUnpaidOnWeChatsPage() throws Exception {
        installWeChat();
        BelriFenRechargeActivity activity = open("10001").get();
        RecyclerView ways = recharge(activity, 3, 1);
        assertEquals("微信", ((TextView) ways.getChildAt(1).findViewById(R.id.tv_pay_way)).getText().toString());
        assertEquals("其他方式（暂不可用）", ((TextView) ways.getChildAt(2).findViewById(R.id.tv_pay_way)).getText().toString());

        PayTests.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(XiaomaWebActivity.class.getName(), open.getComponent().getClassName());
        String url = open.getStringExtra("wechat_pay_h5_url");
        assertTrue(url, url.startsWith(BuildConfig.H5_HOST + "wxpay/h5?prepayid="));
        String orderNo = url.replaceAll(".*prepayid=([^&]+).*", "$1");
        JsonObject order = null;
        for (JsonElement e : StubServer.start().list("code_balanceRecords")) {
            if (orderNo.equals(String.valueOf(e.getAsJsonObject().get("orderNo")).replace("\"", ""))) order = e.getAsJsonObject();
        }
        assertEquals("50.00", order.get("tranAmtYuan").getAsString());
        assertEquals("0", order.get("orderStat").getAsString());

        // WeChat's page opens in the web page with the Referer WeChat asks for; nothing is paid,
        // so no result page opens
        XiaomaWebActivity page = Robolectric.buildActivity(XiaomaWebActivity.class, open).setup().get();
        WebView web = page.findViewById(R.id.webview);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals("http://www.pay-portal.example", shadowOf(web).getLastAdditionalHttpHeaders().get("Referer"));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void refusalsShowTheirMessageAndNoPageOpens() throws Exception {
        BelriFenRechargeActivity activity = open("10002").get();
        // WeChat is not installed: the gold-card library refuses before asking the server
        recharge(activity, 0, 1);
        PayTests.await(() -> PayTests.toastText() != null);
        assertEquals("用户手机没有微信应用", PayTests.toastText());

        installWeChat();
        for (JsonElement e : StubServer.start().list("code_accounts")) {
            if (e.getAsJsonObject().get("accountNo").getAsString().equals("10002")) e.getAsJsonObject().addProperty("balance", "480.00");
        }
        recharge(activity, 3, 1);
        PayTests.await(() -> "充值金额超过上限".equals(PayTests.toastText()));
        assertEquals("充值金额超过上限", PayTests.toastText());

        recharge(activity, 0, 2);
        assertEquals("暂不支持该支付方式", PayTests.toastText());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theBanksReturnOpensTheResultPageAndItsDoneAnswersTheCard() throws Exception {
        ActivityController<BelriFenRechargeActivity> controller = open("10001");
        BelriFenRechargeActivity activity = controller.get();
        ((GridView) activity.findViewById(R.id.custombus_gridlist)).performItemClick(null, 4, 4);
        Intent cmb = new Intent(activity, XiaomaWebActivity.class).putExtra("zhaohang_payurl", BuildConfig.H5_HOST + "cmb/pay");
        XiaomaWebActivity page = Robolectric.buildActivity(XiaomaWebActivity.class, cmb).setup().get();
        WebView web = page.findViewById(R.id.webview);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://golden:8888/recharge");
        controller.newIntent(shadowOf(page).getNextStartedActivity());
        Intent result = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RechargeResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("100.00", result.getStringExtra("rechargeValue"));
        shadowOf(activity).receiveResult(result, Activity.RESULT_OK, null);
        assertEquals(PayConstants.REQUEST_CODE_RECHARGE, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
