/*
 * Opens a web page in a WebView by POSTing the current user's login details, as encrypted JSON, to
 * the URL passed in the dzgj_Url extra. A JavaScript bridge is exposed under the name
 * WebViewJavascriptBridge, and results passed to onBridgeResult are handed to a runnable on the UI
 * thread. The custom WebViewClient loads every followed link itself behind the waiting dialog,
 * drops page: links and closes the screen on gsgj: links, while back navigation follows the
 * WebView history first.
 */
package com.zt.paymodule.activity;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.zt.paymodule.util.EncryptUtil;
import com.zt.paymodule.util.JavascriptBridge;
import com.zt.publicmodule.R;
import com.zt.publicmodule.core.ui.BaseActivity;
import com.zt.publicmodule.core.util.UserManager;
import com.zt.publicmodule.core.widget.DialogWaiting;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class DingzhiGongjiaoWebActivity extends BaseActivity {
	WebView webView;
	DialogWaiting loadingDialog3;

	@Override
	@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLayoutWithTitleBar(R.layout.activity_common_webview, false,
				com.zt.paymodule.R.drawable.icon_return_blk, -1);
		showTitleWithoutIcon(true, getIntent().getStringExtra("title"));
		webView = (WebView) findViewById(R.id.webview);
		// The waiting dialog appears at once and can be cancelled; onPageFinished dismisses it.
		loadingDialog3 = DialogWaiting.show(this);
		loadingDialog3.setCancelable(true);
		webView.requestFocus();
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSaveFormData(false);
		webView.getSettings().setSavePassword(false);
		webView.getSettings().setSupportZoom(false);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		
		
		webView.setWebChromeClient(new WebChromeClient());

		webView.setWebViewClient(new OmsWebViewClient());
		postLoginInfo();
		webView.addJavascriptInterface(new JavascriptBridge(this),
				"WebViewJavascriptBridge");
		titleBackView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

	}

	// Posts the encrypted login info of the current user to the page URL
	private void postLoginInfo() {
		Map<String, String> keyValue = new HashMap<String, String>();
		String loginToken = UserManager.getInstance().getLoginToken();
		String loginAccountId = UserManager.getInstance().getUserInfo()
				.getLoginAccountId();
		String nickName = UserManager.getInstance().getUserInfo().getNickName();
		String gender = UserManager.getInstance().getUserInfo().getGender();
		String avatar = UserManager.getInstance().getUserInfo().getAvatar();
		String loginName = UserManager.getInstance().getUserInfo().getLoginName();
		keyValue.put("loginToken", loginToken);
		keyValue.put("xiaomaAppId", "YOUR_APP_ID");
		// The nickname is URL-encoded in UTF-8 before it goes into the JSON; if encoding throws,
		// it is sent empty.
		try {
			nickName = URLEncoder.encode(nickName, "utf-8");
		} catch (Exception e) {
			e.printStackTrace();
			nickName = "";
		}
		keyValue.put("nickName", nickName);
		keyValue.put("loginAccountId", loginAccountId);
		keyValue.put("gender", gender);
		keyValue.put("avatar", avatar);
		keyValue.put("loginName", loginName);
		Gson gson = new Gson();
		String json = gson.toJson(keyValue);
		Map<String, String> data = new HashMap<String, String>();
		try {
			// The whole map is serialised with Gson, encrypted, and wrapped again as a JSON object
			// under the key data; the bytes of that outer JSON form the POST body, and any
			// exception here means nothing is posted.
			data.put("data", EncryptUtil.encrypt(
					json,
					"YOUR_ENCRYPTION_KEY"));

			byte[] postData = new Gson().toJson(data).getBytes();
			String url = getIntent().getStringExtra("dzgj_Url");

			webView.postUrl(url, postData);
		} catch (Exception e) {
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Goes back within the page only when there is an earlier entry and the first entry's URL
		// differs from the current one: history [A, B] at B goes back to A, while [A, A] at the
		// second A falls through to the default back handling.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			WebBackForwardList webBackForwardList = webView
					.copyBackForwardList();
			if (webBackForwardList.getCurrentIndex() > 0
					&& !webBackForwardList.getItemAtIndex(0).getUrl()
							.equals(webBackForwardList.getCurrentItem().getUrl())) {
				webView.goBack();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	public void onBridgeResult(Double txlatitude, Double txlongitude,
			String accountId) {
		// runOnUiThread lets the bridge call this from any thread, while the runnable still runs
		// on the UI thread.
		runOnUiThread(new BridgeResultRunnable(this, txlatitude, txlongitude, accountId));

	}

	class OmsWebViewClient extends WebViewClient {
		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler,
				SslError error) {
			// Cancelling stops the load of any page whose certificate check fails.
			handler.cancel();
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// The method always returns true, so the WebView never follows a link on its own: each
			// link is skipped, closes the screen, or is loaded here with the dialog shown.
			if (url.startsWith("page:")) {
				// page: links are not loaded in the WebView
			} else if (url.startsWith("gsgj:")) {
				finish();
			} else {
				loadingDialog3.show();
				view.loadUrl(url);
			}

			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			loadingDialog3.dismiss();
		}
	}

}
