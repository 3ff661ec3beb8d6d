/*
 * Shows a web page in a WebView, taking its toolbar title and URL from intent extras. goActivity
 * starts it with NEW_TASK and CLEAR_TOP. When an existing instance gets the intent through
 * onNewIntent, the page reloads only if the URL changed. Links with an http or https prefix stay
 * in the WebView, while other schemes go to the system through ACTION_VIEW. Back first walks the
 * WebView history before closing the screen.
 */
package org.bridato.zyhmetrosdk.mvvm.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import metro.MetroLog
import org.bridato.zyhmetrosdk.databinding.ZyhActivityWebBinding
import org.bridato.zyhmetrosdk.mvvm.viewmodel.BaseVM

class WebActivity : BaseActivity<ZyhActivityWebBinding, BaseVM>() {

    /**
     * Holds the URL currently shown; onNewIntent compares against it to skip reloading the same
     * page.
     */
    private var mUrl = ""

    override fun provideTitle() = 0

    override fun provideBinding() = ZyhActivityWebBinding.inflate(layoutInflater)

    override fun provideViewModel() = BaseVM::class.java

    @SuppressLint("SetJavaScriptEnabled")
    override fun initWidget() {
        super.initWidget()
        intent?.let {
            mRoot.toolBar.tvToolTitle.text = it.getStringExtra("title")
            // A missing url extra leaves an empty string, which is still passed to loadUrl below.
            mUrl = it.getStringExtra("url") ?: ""
        }
        var ws = mRoot.wbContent.settings
        ws.javaScriptEnabled = true // 设置支持javascript
        ws.useWideViewPort = true // 使用宽视口
        ws.loadWithOverviewMode = true // 自适应屏幕
        ws.builtInZoomControls = true // 设置显示缩放按钮
        ws.setSupportZoom(true) // 支持缩放
        ws.displayZoomControls = false // 隐藏内置缩放控件
        ws.domStorageEnabled = true // 启用DOM存储
        ws.cacheMode = WebSettings.LOAD_DEFAULT
        mRoot.wbContent.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // An http or https link is loaded in this WebView, and the method then returns the
                // base class result.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url) //当网址是http或https时，使用webview加载
                } else {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))//当不是http或者https时，用系统自带的方式打开
                        // Returning true marks a link that was handed to another app as handled.
                        return true
                    } catch (e: Exception) {
                        // When no activity can open the link, the error is logged and handling
                        // falls through to the base class.
                        MetroLog.log(Log.getStackTraceString(e), "web")
                    }
                }
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
        mRoot.wbContent.loadUrl(mUrl)
    }

    /**
     * The WebView history is consumed one page at a time before the activity itself handles back.
     */
    override fun onBackPressed() {
        if (mRoot.wbContent.canGoBack())
            mRoot.wbContent.goBack()
        else
            super.onBackPressed()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            val url = it.getStringExtra("url") ?: ""
            // A repeated URL keeps the current page and title instead of reloading.
            if (url != mUrl) {
                mRoot.toolBar.tvToolTitle.text = it.getStringExtra("title")
                mUrl = url
                mRoot.wbContent.loadUrl(url)
            }
        }
    }

    companion object {
        fun goActivity(context: Context, title: String, url: String?) {
            // A null or empty URL starts nothing.
            if (url.isNullOrEmpty()) {
                return
            }
            context.startActivity(Intent(context, WebActivity::class.java).apply {
                putExtra("title", title)
                putExtra("url", url)
                // NEW_TASK lets a caller that is not an activity start this screen.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            })
        }
    }
}
