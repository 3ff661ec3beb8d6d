package com.fenvolin.bus.memodule.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Keeps the partner page's links inside the page's web view. */
class PageWebViewClient extends WebViewClient {
    private final MyLifeWebViewActivity activity;

    PageWebViewClient(MyLifeWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            view.loadUrl(url);
            return true;
        }
        return false;
    }
}
