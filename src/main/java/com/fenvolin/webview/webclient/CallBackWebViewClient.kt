package com.fenvolin.webview.webclient

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.jsbridge.WebViewCallBack

/** Passes the page events of a web view on to its screen; http(s) pages load in place. */
class CallBackWebViewClient(private val callBack: WebViewCallBack) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        callBack.onPageStarted(url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        callBack.onPageFinished(url)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString() ?: return false
        return callBack.shouldOverrideUrlLoading(url)
    }
}
