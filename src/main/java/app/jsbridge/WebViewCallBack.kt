package app.jsbridge

import android.view.View
import android.webkit.WebChromeClient

/** What a web page screen hears from its web view's clients. */
interface WebViewCallBack {
    fun onPageStarted(url: String?)
    fun onPageFinished(url: String?)

    /** Returns true when the screen handled the link itself. */
    fun shouldOverrideUrlLoading(url: String): Boolean
    fun onProgress(progress: Int)
    fun onReceivedTitle(title: String)
    fun showCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?)
    fun hideCustomView()
}
