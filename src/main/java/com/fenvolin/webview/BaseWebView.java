/*
 * A DWebView that registers each new instance with the shared WebViewRegistry from its
 * constructor. Callers can install one callback object that backs both the page client and the
 * chrome client.
 */
package com.fenvolin.webview;

import android.content.Context;
import android.util.AttributeSet;

import app.jsbridge.WebViewCallBack;
import app.webview.CustomWebChromeClient;

import com.fenvolin.webview.registry.WebViewRegistry;

import com.fenvolin.webview.webclient.CallBackWebViewClient;

import wendu.dsbridge.DWebView;

public final class BaseWebView extends DWebView {
    public final String TAG;

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TAG = BaseWebView.class.getSimpleName();
        WebViewRegistry.Companion.getInstance().register(this);
    }

    /**
     * Any previously set clients are replaced, and both new clients receive the same callback.
     */
    public final void setWebViewCallBack(WebViewCallBack webViewCallBack) {
        this.setWebViewClient(new CallBackWebViewClient(webViewCallBack));
        this.setWebChromeClient(new CustomWebChromeClient(webViewCallBack));
    }
}
