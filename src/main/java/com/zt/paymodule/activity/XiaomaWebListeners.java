package com.zt.paymodule.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * XiaomaWebActivity's page clients. The pay pages it shows (CMB, WeChat H5, the withhold sign-up)
 * end on a return address of the app; instead of loading it, the page goes to the screen that
 * waits for that payment.
 */
class XiaomaWebViewClient extends WebViewClient {
    /** Gold-card re-pay (BelriFenTransactionDetailActivity.payAgainByCmb). */
    static final String GOLD_REPAY_URL = "http://golden:8888/repay";
    /** Gold-card recharge (RechargePresenterImpl). */
    static final String GOLD_RECHARGE_URL = "http://golden:8888/recharge";
    /** Self-card recharge (RechargeActivity.cmbPayUrl). */
    static final String RECHARGE_URL = "http://recharge:8888/cmbpay";
    /** Password-free pay sign-up (PayWithNoPassActivity.httpUrl). */
    static final String WITHHOLD_URL = "http://openpaywithoutpass:8888/";
    /** Coupon package purchase (PurchaseCenterBuyActivity.purchaseUrl). */
    static final String PURCHASE_URL = "http://shop.example:8888/purchase";

    private final XiaomaWebActivity host;

    XiaomaWebViewClient(XiaomaWebActivity host) {
        this.host = host;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith(GOLD_REPAY_URL)) {
            host.gotoBelriFenTransactionDetail();
        } else if (url.startsWith(GOLD_RECHARGE_URL)) {
            host.gotoBelriFenRecharge();
        } else if (url.startsWith(RECHARGE_URL)) {
            host.gotoRecharge();
        } else if (url.startsWith(WITHHOLD_URL)) {
            host.gotoWithHoldResult();
        } else if (url.startsWith(PURCHASE_URL)) {
            host.gotoPurchaseCouponResult();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        host.waitingDialog.dimiss();
    }
}

/** Closes the waiting dialog once the page has loaded. */
class XiaomaWebChromeClient extends WebChromeClient {
    private final XiaomaWebActivity host;

    XiaomaWebChromeClient(XiaomaWebActivity host) {
        this.host = host;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress == 100) {
            host.waitingDialog.dimiss();
        }
    }
}
