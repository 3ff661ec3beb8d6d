package com.fenvolin.webview.registry

import android.webkit.WebView
import java.lang.ref.WeakReference

/** Keeps the web views that exist, so the whole app can reach them (e.g. to clear their state). */
class WebViewRegistry private constructor() {
    private val webViews = mutableListOf<WeakReference<WebView>>()

    @Synchronized
    fun register(webView: WebView) {
        webViews.removeAll { it.get() == null }
        webViews.add(WeakReference(webView))
    }

    @Synchronized
    fun unregister(webView: WebView) {
        webViews.removeAll { it.get() == null || it.get() === webView }
    }

    @Synchronized
    fun webViews(): List<WebView> = webViews.mapNotNull { it.get() }

    companion object {
        val instance: WebViewRegistry by lazy { WebViewRegistry() }
    }
}
