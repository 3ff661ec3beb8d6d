/*
 * Passes WebView chrome events (progress, page title, showing and hiding custom views) on to a
 * WebViewCallBack. It answers file-chooser requests from the page by opening the gallery from the
 * activity currently on top. FileChooserCallback turns the gallery's result into the WebView's
 * ValueCallback, with one Uri on success and null on failure.
 */
package app.webview

import android.net.Uri
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.jsbridge.WebViewCallBack
import com.fenvolin.common.base.BaseActivity
import com.fenvolin.common.base.BaseApp
import com.fenvolin.common.utils.CameraPhotoHelper
import com.fenvolin.common.widget.CommonCallBack
import android.view.View

class CustomWebChromeClient(private val callBack: WebViewCallBack) : WebChromeClient() {
    private val TAG: String = javaClass.simpleName

    override fun onProgressChanged(webView: WebView?, newProgress: Int) {
        super.onProgressChanged(webView, newProgress)
        callBack.onProgress(newProgress)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        // Null titles are dropped instead of being forwarded.
        title?.let {
            callBack.onReceivedTitle(title)
        }
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        super.onShowCustomView(view, callback)
        callBack.showCustomView(view, callback)
    }

    override fun onHideCustomView() {
        super.onHideCustomView()
        callBack.hideCustomView()
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        openFileChooser(filePathCallback, fileChooserParams)
        // Returning true claims the request, so the WebView waits for filePathCallback, which is
        // answered through FileChooserCallback.
        return true
    }

    fun openFileChooser(filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?) {
        // The gallery opens from whatever activity is on top, cast to BaseActivity.
        CameraPhotoHelper.toGalleryDefault(
            BaseApp.baseApp?.topActivity as BaseActivity,
            FileChooserCallback(filePathCallback)
        )
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        return super.onConsoleMessage(consoleMessage)
    }

    class FileChooserCallback(private val mCallback: ValueCallback<Array<Uri>>?) : CommonCallBack<Uri> {
        override fun onSuccess(data: Uri?) {
            if (mCallback != null) {
                // On success, the single Uri is wrapped in a one-element array; data is asserted
                // to be non-null.
                val uris: Array<Uri> = arrayOf(data!!)
                mCallback.onReceiveValue(uris)
            }
        }

        override fun onFailure(code: String?, msg: String?) {
            if (mCallback != null) {
                // Passing null tells the WebView that no file was chosen.
                mCallback.onReceiveValue(null)
            }
        }
    }
}
