/*
 * Shows a web page in a WebView for a URL passed in the "yy_url" intent extra, with a back button,
 * a title and a progress bar. onCreate inflates the layout, and initView binds the views.
 * initSetting configures and loads the WebView only when the extra is present. The progress bar is
 * visible while loading and hidden at 100% or when the page finishes; the title comes from the
 * page or is set to a fixed error text. JavaScript is enabled in onResume and disabled in onStop,
 * and the WebView is detached and destroyed in onDestroy.
 */
package com.brabevel.yesdk.comm.core.view

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.brabevel.yesdk.R
import com.brabevel.yesdk.utils.StatusUtils

class YYWebViewActivity : Activity() {
    private lateinit var mWebView: WebView
    private lateinit var vBack: ImageView
    private lateinit var vTittle: TextView
    private lateinit var vPb: ProgressBar
    private var url: String = ""

    private fun initSetting() {
        val setting = mWebView.settings
        // Below KITKAT, images are not loaded until onPageFinished turns this setting on.
        setting.loadsImagesAutomatically = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
        setting.blockNetworkImage = false

        if (android.os.Build.VERSION.SDK_INT >= 21) { // API 21
            // An HTTPS page will not load HTTP subresources.
            setting.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        setting.allowFileAccess = false
        setting.javaScriptEnabled = true
        setting.loadWithOverviewMode = true
        setting.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        setting.setSupportZoom(false)

        mWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                vPb.visibility = View.GONE
                vTittle.text = view?.title ?: ""
                // True only on the pre-KITKAT path, where image loading was held back.
                if (!setting.loadsImagesAutomatically) {
                    setting.loadsImagesAutomatically = true
                }
            }

            // This overload fires for failed subresource requests too, not only the main page, so
            // one failed resource replaces the title.
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                vTittle.text = "网页无法打开"
            }
        }
        mWebView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // At 100 the bar is hidden; any other value shows it with that progress.
                if (newProgress == 100) {
                    vPb.visibility = View.GONE
                } else {
                    vPb.visibility = View.VISIBLE
                    vPb.progress = newProgress
                }
            }
        }
        mWebView.loadUrl(url)
    }

    private fun initView() {
       mWebView = findViewById(R.id.yy_web_view)
        vBack = findViewById(R.id.yy_iv_back)
        vTittle = findViewById(R.id.yy_tv_tittle)
        vPb = findViewById(R.id.yy_pb)

        StatusUtils.setSystemStatus(this, false, true)
        // Without the extra, initSetting is never called, so nothing is loaded.
        if (intent.hasExtra("yy_url")) {
            url = intent.getStringExtra("yy_url").toString()
            initSetting()
        }
        vBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        initView()
    }

    override fun onDestroy() {
        try {
            (mWebView.parent as ViewGroup).removeAllViews()
            mWebView.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        val settings = mWebView.settings
        // Paired with onStop, so scripts are off while the activity is not visible and back on
        // each time it resumes.
        settings.javaScriptEnabled = true
    }

    override fun onStop() {
        super.onStop()
        val settings = mWebView.settings
        settings.javaScriptEnabled = false
    }
}
