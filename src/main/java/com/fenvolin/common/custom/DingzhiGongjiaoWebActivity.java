/*
 * Hosts a WebView page and signs the user into it by POSTing an encrypted copy of the stored user
 * profile. initViews configures the WebView and shows a loading dialog, which the chrome client
 * hides once progress reaches 100. It then sends the POST through postUrl and registers a JsQQCode
 * bridge under the name WebViewJavascriptBridge. That bridge calls back into setLocation, which
 * pushes coordinates into the page by running a JavaScript function. onInterceptBackPressed and
 * onKeyDown walk the WebView history and leave the activity instead of going back to a page equal
 * to the first one loaded.
 */
package com.fenvolin.common.custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.fenvolin.common.BuildConfig;
import com.fenvolin.common.R;
import com.fenvolin.common.base.BaseActivity;
import com.fenvolin.common.manager.UserInfoManager;
import com.fenvolin.common.utils.encrypt.DES;
import com.fenvolin.common.widget.TitleBar;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class DingzhiGongjiaoWebActivity extends BaseActivity {
    private WebView webView;
    /**
     * Intent extra key for a URL that, when present, is posted to instead of the "url" extra;
     * neither startActivity overload sets it.
     */
    public static final String DZGJ_URL = "dzgj_Url";

    /**
     * Both launchers store the title and URL as extras, which getDefaultTitle and postUrl read
     * later; this one takes an Activity, the next any Context.
     */
    public static void startActivity(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, DingzhiGongjiaoWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    /**
     * Same extras as the Activity overload, for callers that hold only a Context.
     */
    public static void startActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, DingzhiGongjiaoWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public String getDefaultTitle() {
        // Falls back to the fixed title when no "title" extra was passed, for example when
        // startActivity was given a null title.
        return getIntent().getStringExtra("title") != null ? getIntent().getStringExtra("title") : "定制公交";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_dzgj_webview;
    }

    @Override
    public int getTitleBarMode() {
        return TitleBar.MODE_WHITE;
    }

    @Override
    public int getTitleBarType() {
        return TitleBar.TITLE_BAR_TYPE_LINEAR_VERTICAL;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        webView = findViewById(R.id.webView);
        // The dialog stays up until onProgressChanged reports 100 or postUrl fails.
        showLoadingDialog();
        webView.requestFocus();
        // JavaScript must be on for the page and for the bridge registered below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // Pages are always fetched from the network, never from the WebView cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Progress runs from 0 to 100, so only the final report of each load hides the
                // dialog and intermediate reports keep it visible.
                if (progress >= 100) {
                    dismissLoadingDialog();
                }
            }
        });
        // Both overrides defer to the default, so links keep loading inside this WebView.
        webView.setWebViewClient(new WebViewClient() {


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        postUrl();
        // Exposes JsQQCode's @JavascriptInterface methods to page scripts as
        // window.WebViewJavascriptBridge.
        webView.addJavascriptInterface(new JsQQCode(this), "WebViewJavascriptBridge");
    }


    /**
     * Builds the login payload from the user's token, account id, nickname, gender, avatar and
     * login name plus the app id. The payload is serialised with Gson to a flat JSON object,
     * DES-encrypted with a fixed key, wrapped as {"data": <ciphertext>} and sent as the POST body.
     * Any failure during encryption or posting dismisses the loading dialog.
     */
    private void postUrl() {
        Map<String, String> map = new HashMap<>();
        String loginToken = UserInfoManager.INSTANCE.getLoginToken();
        String loginAccountId = UserInfoManager.INSTANCE.getLoginAccountId();
        String nickName = UserInfoManager.INSTANCE.getNickName();
        String gender = UserInfoManager.INSTANCE.getUserGender();
        String avatar = UserInfoManager.INSTANCE.getAvatar();
        String loginName = UserInfoManager.INSTANCE.getLoginName();
        map.put("loginToken", loginToken);
        map.put("xiaomaAppId", BuildConfig.XIAOMA_APP_ID);
        // Stays empty if URL-encoding throws, for example on a null nickname, so the payload still
        // carries a nickName key.
        String encode = "";
        try {
            encode = URLEncoder.encode(nickName, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("nickName", encode);
        map.put("loginAccountId", loginAccountId);
        map.put("gender", gender);
        map.put("avatar", avatar);
        map.put("loginName", loginName);
        // With Gson's default settings, null map values are omitted, so missing profile fields
        // drop out of the JSON instead of appearing as null.
        String mapJson = new Gson().toJson(map);
        Map<String, String> postData = new HashMap<>();
        try {
            String data = DES.encryptDES(mapJson, "CHANGEME");
            postData.put("data", data);
            String json = new Gson().toJson(postData);
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            byte[] bytes = json.getBytes();
            // The dzgj_Url extra wins over "url" when both are set.
            webView.postUrl(getIntent().getStringExtra(DZGJ_URL) != null ? getIntent().getStringExtra(DZGJ_URL) : getIntent().getStringExtra("url"), bytes);
        } catch (Exception e) {
            e.printStackTrace();
            // Dismissed here because a failed POST means onProgressChanged may never reach 100.
            dismissLoadingDialog();
        }
    }


    @Override
    public boolean onInterceptBackPressed() {
        // Returns true to consume the press only after stepping the WebView back; the other paths
        // finish the activity and then fall through to the base class.
        WebBackForwardList webBackForwardList = webView.copyBackForwardList();
        if ((webBackForwardList.getCurrentIndex() > 0)) {
            // For history [A, B] at index 1, A differs from B, so the WebView goes back to A; for
            // [A, A], or at index 0, the activity finishes.
            if (webBackForwardList.getItemAtIndex(0).getUrl().equals(webBackForwardList.getCurrentItem().getUrl()))
                finish();
            else {
                webView.goBack(); // goBack()表示返回WebView的上一页面
                return true;
            }
        } else {
            finish();
        }
        return super.onInterceptBackPressed();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //如果按下的是回退键且历史记录里确实还有页面
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            // Same history check as onInterceptBackPressed, but when the current page equals the
            // first one the key goes to the base class instead of finishing directly.
            WebBackForwardList webBackForwardList = webView.copyBackForwardList();
            if ((webBackForwardList.getCurrentIndex() > 0)) {
                if (!webBackForwardList.getItemAtIndex(0).getUrl().equals(webBackForwardList.getCurrentItem().getUrl())) {
                    webView.goBack();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * WebView methods must run on the UI thread, so the script call is posted there whatever
     * thread calls this.
     */
    public void setLocation(final Double lat, final Double lng, final String address) {
        // A null lat or lng becomes the text null inside the quotes; for example lat 30.5, lng
        // 120.1 and address X give javascript:setLocation('30.5','120.1',"X").
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // the address is quoted as a JS string literal so it cannot break out of the call
                webView.loadUrl("javascript:setLocation('" + String.valueOf(lat) + "','" + String.valueOf(lng) + "',"
                        + JSONObject.quote(String.valueOf(address)) + ")");
            }
        });
    }


}
