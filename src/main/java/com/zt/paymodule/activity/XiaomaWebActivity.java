/*
 * Shows a web page inside this screen, with the title and start address taken from launch extras
 * that the start methods fill in. onCreate sets up the WebView and both of its clients, handing
 * each one this activity. It then loads from the first non-empty source among "url", a POST target
 * with a byte-array body, and a payment page requested with a fixed Referer header. Each
 * package-private goto method opens a follow-up screen and then finishes this one, so the web page
 * does not stay on the back stack.
 */
package com.zt.paymodule.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zt.paymodule.constant.PurchaseConstants;
import com.zt.paymodule.coupon.activity.PurchaseCouponResultActivity;
import com.zt.publicmodule.R;
import com.zt.publicmodule.core.ui.BaseActivity;
import com.zt.publicmodule.core.widget.DialogWaiting;

import java.util.HashMap;
import java.util.Map;

public class XiaomaWebActivity extends BaseActivity {

    private WebView webView;
    DialogWaiting waitingDialog;

    public static void start(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, XiaomaWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so the given context must be one that Android lets start
     * an activity without it, such as an Activity.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, XiaomaWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * 前往金码充值
     */
    final void gotoBelriFenRecharge() {
        Intent intent = new Intent(this, BelriFenRechargeActivity.class);
        // With CLEAR_TOP, an existing instance of the target lower in the task is brought forward
        // and everything above it is dropped; finish() closes this page either way.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * 前往金码交易明细
     */
    final void gotoBelriFenTransactionDetail() {
        Intent intent = new Intent(this, BelriFenTransactionDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * 前往充值
     */
    final void gotoRecharge() {
        Intent intent = new Intent(this, RechargeActivity.class);
        // RechargeActivity.onNewIntent opens its result page for its CMB return address only.
        intent.setData(Uri.parse(XiaomaWebViewClient.RECHARGE_URL));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * 前往签约成功页面
     */
    final void gotoWithHoldResult() {
        // The result screen always gets a fixed success result and channel id "4". Unlike the
        // other goto methods, no CLEAR_TOP flag is set, so screens below this one stay in place.
        Intent intent = new Intent(this, WithHoldResultActivity.class);
        intent.putExtra("result", "success");
        intent.putExtra("channelId", "4");
        startActivity(intent);
        finish();
    }

    final void gotoPurchaseCouponResult(){
        Intent intent = new Intent(this, PurchaseCouponResultActivity.class);
        intent.putExtra("iconUrlToPurchase", PurchaseConstants.iconUrlToPurchase);
        startActivity(intent);
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutWithTitleBar(R.layout.activity_common_webview, false, R.drawable.icon_return_blk, -1);
        showTitleWithoutIcon(true, getIntent().getStringExtra("title"));
        webView = findViewById(R.id.webview);
        waitingDialog = DialogWaiting.show(this);
        // Being cancelable lets back close the waiting dialog even if the page never finishes
        // loading.
        waitingDialog.setCancelable(true);
        webView.requestFocus();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);
        // setMixedContentMode exists only from API 21. With NEVER_ALLOW an https page cannot pull
        // http resources, and older devices keep the WebView default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.setWebChromeClient(new XiaomaWebChromeClient(this));
        Intent intent = getIntent();
        // Only one source loads: "url" wins over the POST target, which wins over the payment
        // page. If all three extras are empty, nothing is loaded.
        if (!TextUtils.isEmpty(intent.getStringExtra("url"))) {
            webView.loadUrl(intent.getStringExtra("url"));
        } else if (!TextUtils.isEmpty(intent.getStringExtra("zhaohang_payurl"))) {
            webView.postUrl(intent.getStringExtra("zhaohang_payurl"), intent.getByteArrayExtra("zhaohang_postdata"));
        } else if (!TextUtils.isEmpty(intent.getStringExtra("wechat_pay_h5_url"))) {
            Map<String, String> extraHeaders = new HashMap<>();
            // Extra headers go with this first request only, not with later navigations inside the
            // page.
            extraHeaders.put("Referer", "http://www.pay-portal.example");
            webView.loadUrl(intent.getStringExtra("wechat_pay_h5_url"), extraHeaders);
        }
        webView.setWebViewClient(new XiaomaWebViewClient(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs when an existing instance is reused for a new launch. Only the "url" extra is read,
        // so the title and the other two load sources are ignored here.
        webView.loadUrl(intent.getStringExtra("url"));
    }

}
