package com.zt.paymodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.common.BuildConfig;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zt.paymodule.R;
import com.zt.publicmodule.core.widget.wheelpicker.PickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.StubServer;
import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
public class BelriFenTransactionDetailActivityTest {

    /** The stub's charge tranSno of user 10001, opened as the transaction list's rows open it. */
    private static ActivityController<BelriFenTransactionDetailActivity> open(String tranSno, String status) {
        PayTests.login("10001");
        JsonObject charge = null;
        for (JsonElement e : StubServer.start().list("belrifen_transactions")) {
            if (e.getAsJsonObject().get("tranSno").getAsString().equals(tranSno)) charge = e.getAsJsonObject();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BelriFenTransactionDetailActivity.class);
        intent.putExtra("tran_amount", charge.get("tranAmtYuan").getAsString());
        intent.putExtra("tran_status", status);
        intent.putExtra("pay_mode", charge.get("payChannel").getAsString());
        intent.putExtra("tran_time", charge.get("tranDate").getAsString());
        intent.putExtra("tran_no", tranSno);
        return Robolectric.buildActivity(BelriFenTransactionDetailActivity.class, intent).setup();
    }

    private static String text(BelriFenTransactionDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Re-pays through the dialog's way at row. */
    private static void repay(BelriFenTransactionDetailActivity activity, int row) throws Exception {
        activity.findViewById(R.id.re_pay).performClick();
        PayTests.await(() -> ShadowDialog.getLatestDialog() instanceof PickerDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView ways = dialog.findViewById(R.id.rv_pay_again_way);
        ways.measure(0, 0);
        ways.layout(0, 0, 1080, 1920);
        ways.getChildAt(row).performClick();
        dialog.findViewById(R.id.confirm).performClick();
    }

    @Test
    public void failedChargeFromTheStubShowsAndIsLeftUnpaidByAlipay() throws Exception {
        BelriFenTransactionDetailActivity activity = open("T202611010002", "支付失败").get();
        assertEquals("-1.50元", text(activity, R.id.value));
        assertEquals("1.50元", text(activity, R.id.tv_price));
        assertEquals("T202611010002", text(activity, R.id.trans_no));
        assertEquals("2026-11-01 18:40:05", text(activity, R.id.crate_date));
        assertEquals("银行卡免密支付卡", text(activity, R.id.pay_mode));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.re_pay).getVisibility());

        // Alipay's order is made; Alipay (a billing stand-in) answers unpaid
        repay(activity, 0);
        PayTests.await(() -> PayTests.toastText() != null);
        assertEquals("支付未完成", PayTests.toastText());
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void paidChargeOffersNoRepayAndNamesTheStoredValueCard() {
        BelriFenTransactionDetailActivity activity = open("T202611020001", "支付成功").get();
        assertEquals("出行宝储值卡", text(activity, R.id.pay_mode));
        assertEquals("支付成功", text(activity, R.id.pay_stat_tx));
        assertFalse(activity.findViewById(R.id.re_pay).getVisibility() == View.VISIBLE);
    }

    @Test
    public void weChatRepayOpensWeChatsPageAndTheReturnShowsTheRepayResult() throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        ActivityController<BelriFenTransactionDetailActivity> controller = open("T202611010002", "支付失败");
        BelriFenTransactionDetailActivity activity = controller.get();
        repay(activity, 1);
        PayTests.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent open = shadowOf(activity).getNextStartedActivity();
        String url = open.getStringExtra("wechat_pay_h5_url");
        assertTrue(url, url.startsWith(BuildConfig.H5_HOST + "wxpay/h5?prepayid=") && url.endsWith("&amount=1.50"));

        XiaomaWebActivity page = Robolectric.buildActivity(XiaomaWebActivity.class, open).setup().get();
        WebView web = page.findViewById(R.id.webview);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://golden:8888/repay");
        controller.newIntent(shadowOf(page).getNextStartedActivity());
        Intent result = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RepayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("1.50", result.getStringExtra("repayValue"));
    }
}
