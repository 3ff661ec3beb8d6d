package com.zt.paymodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenvolin.common.BuildConfig;
import com.zt.paymodule.R;
import com.zt.paymodule.constant.PurchaseConstants;
import com.zt.paymodule.coupon.activity.PurchaseCouponResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
@Config(application = android.app.Application.class)
public class XiaomaWebActivityTest {

    /** Opens the page with its own start(), from another screen, as its callers do. */
    private static XiaomaWebActivity open(String title, String url) {
        PayTests.login("10001");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        XiaomaWebActivity.start(caller, title, url);
        return Robolectric.buildActivity(XiaomaWebActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    private static WebView webView(XiaomaWebActivity page) {
        return page.findViewById(R.id.webview);
    }

    @Test
    public void pageOpensWithItsTitleAndLoadsFromTheStubServersH5Host() {
        String url = BuildConfig.H5_HOST + "wxpay/h5?prepayid=R1&amount=10.00";
        XiaomaWebActivity page = open("微信支付", url);
        assertEquals("微信支付", ((TextView) page.findViewById(R.id.titleText)).getText().toString());
        assertEquals(url, shadowOf(webView(page)).getLastLoadedUrl());
        assertTrue(page.waitingDialog.isShowing());
        // the page has loaded
        shadowOf(webView(page)).getWebViewClient().onPageFinished(webView(page), url);
        assertFalse(page.waitingDialog.isShowing());
    }

    @Test
    public void eachPaymentsReturnAddressOpensTheScreenWaitingForItAndOtherLinksStayInThePage() {
        String[][] returns = {
                {"http://golden:8888/repay", BelriFenTransactionDetailActivity.class.getName()},
                {"http://golden:8888/recharge", BelriFenRechargeActivity.class.getName()},
                {"http://recharge:8888/cmbpay", RechargeActivity.class.getName()},
                {"http://openpaywithoutpass:8888/paywithoutpass", WithHoldResultActivity.class.getName()},
        };
        for (String[] r : returns) {
            XiaomaWebActivity page = open("招商银行", BuildConfig.H5_HOST + "cmb/pay");
            WebView web = webView(page);
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, r[0]));
            Intent next = shadowOf(page).getNextStartedActivity();
            assertEquals(r[1], next.getComponent().getClassName());
            assertTrue(page.isFinishing());
        }
        XiaomaWebActivity page = open("招商银行", BuildConfig.H5_HOST + "cmb/pay");
        WebView web = webView(page);
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, BuildConfig.H5_HOST + "cmb/next"));
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void purchaseReturnOpensTheResultPageWhoseButtonClosesTheOldScreens() {
        XiaomaWebActivity page = open("招商银行", BuildConfig.H5_HOST + "cmb/pay");
        Activity earlier = Robolectric.buildActivity(RechargeResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RechargeResultActivity.class)).setup().get();
        PurchaseConstants.iconUrlToPurchase = BuildConfig.H5_HOST + "coupon/icon.png";
        WebView web = webView(page);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://shop.example:8888/purchase/result");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(PurchaseCouponResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(BuildConfig.H5_HOST + "coupon/icon.png", next.getStringExtra("iconUrlToPurchase"));

        Activity result = Robolectric.buildActivity(PurchaseCouponResultActivity.class, next).setup().get();
        assertEquals(View.GONE, result.findViewById(R.id.rel_count_detail).getVisibility());
        result.findViewById(R.id.bt_yes).performClick();
        assertTrue(result.isFinishing());
        assertTrue(earlier.isFinishing());
    }
}
