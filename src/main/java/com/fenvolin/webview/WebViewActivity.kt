package com.fenvolin.webview

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import app.jsbridge.JsBridgeApi
import app.jsbridge.WebViewCallBack
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolin.common.base.BaseActivity
import com.fenvolin.common.utils.SchemeUtils
import com.fenvolin.webview.databinding.ActivityWebviewBinding
import com.fenvolin.webview.registry.WebViewRegistry

/**
 * The web page screen every http(s) link opens: shows "web_view_url" under the title
 * "web_view_title" (else the page's own title), answers the page's JsBridgeApi commands, and hands
 * links of the app's own schemes to SchemeUtils.
 */
@Route(path = "/webview/webview")
class WebViewActivity : BaseActivity(), WebViewCallBack {

    lateinit var binding: ActivityWebviewBinding
    private var fixedTitle = ""
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null

    override fun getLayoutRes(): Int = R.layout.activity_webview

    override fun initViews(savedInstanceState: Bundle?) {
        binding = ActivityWebviewBinding.bind(findViewById(R.id.webView).parent as View)
        fixedTitle = intent.getStringExtra("web_view_title") ?: ""
        titleBar?.setTitle(fixedTitle)
        titleBar?.setOnBackListener {
            onBackPressed()
            true
        }
        binding.webView.setWebViewCallBack(this)
        binding.webView.addJavascriptObject(JsBridgeApi(), null)
        val url = intent.getStringExtra("web_view_url")
        if (!url.isNullOrEmpty()) {
            binding.webView.loadUrl(url)
        }
    }

    override fun onPageStarted(url: String?) {}

    override fun onPageFinished(url: String?) {}

    override fun shouldOverrideUrlLoading(url: String): Boolean {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return false
        }
        SchemeUtils.startCommonJump(url)
        return true
    }

    override fun onProgress(progress: Int) {}

    override fun onReceivedTitle(title: String) {
        if (fixedTitle.isEmpty()) {
            titleBar?.setTitle(title)
        }
    }

    override fun showCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
        view ?: return
        customViewCallback = callback
        binding.fullscreen.addView(view)
        binding.fullscreen.visibility = View.VISIBLE
        binding.webView.visibility = View.GONE
    }

    override fun hideCustomView() {
        binding.fullscreen.removeAllViews()
        binding.fullscreen.visibility = View.GONE
        binding.webView.visibility = View.VISIBLE
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
    }

    override fun onBackPressed() {
        if (binding.fullscreen.childCount > 0) {
            hideCustomView()
        } else if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        WebViewRegistry.instance.unregister(binding.webView)
        binding.webView.destroy()
        super.onDestroy()
    }
}
