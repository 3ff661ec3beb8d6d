/*
 * Shows a partner web page in a WebView, building its URL from the AccessCooperate passed in the
 * "access" extra. onCreate reads the extra, splits its param string and sets needsLocation when
 * any entry maps to "weidu", then finds the WebView and calls initWebView. initWebView configures
 * the settings and then does one of two things: it loads generateRequestCode() at once, or it
 * starts a location request whose callback fills latitude, longitude and address before loading. A
 * waiting dialog is shown during setup, and the chrome client dismisses it when progress reaches
 * 100.
 */
package com.fenvolin.bus.memodule.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.fenvolin.bus.memodule.R;
import com.umeng.analytics.MobclickAgent;
import com.zt.publicmodule.core.Constant.AppConstants;
import com.zt.publicmodule.core.model.AccessCooperate;
import com.zt.publicmodule.core.model.CustomLocation;
import com.zt.publicmodule.core.ui.BaseActivity;
import com.zt.publicmodule.core.util.DeviceInfo;
import com.zt.publicmodule.core.util.LocationHelper;
import com.zt.publicmodule.core.widget.DialogWaiting;
import com.zt.publicmodule.location.callback.LocationCallback;

import java.io.File;

public class MyLifeWebViewActivity extends BaseActivity {
    /**
     * Must be set before initWebView, since generateRequestCode and onResume both read it.
     */
    private AccessCooperate access = null;
    /**
     * Comma-separated entries of access.getParam(), each of the form "key=queryName"; stays null
     * when the entry has no param string.
     */
    private String[] params;

    WebView webView;
    private WebSettings webSettings;
    private DialogWaiting waitingDialog;

    private double latitude;
    private double longitude;
    private String address;

    /**
     * Set only by an entry that maps to "weidu"; when true, the page load waits for the location
     * callback.
     */
    private boolean needsLocation = false;

    public String generateRequestCode() {
        String url = access.getLink();
        if (url == null) {
            return null;
        }
        if (params == null) {
            return url;
        }

        for (int i = 0; i < params.length; i++) {
            // p[0] is the key looked up through mapParamName; p[1] is the query parameter name
            // written into the URL.
            String[] p = params[i].split("=");
            if (AppConstants.mapParamName(p[0]).equals("weidu")) {
                url += "&" + p[1] + "=" + latitude;
            } else if (AppConstants.mapParamName(p[0]).equals("jingdu")) {
                url += "&" + p[1] + "=" + longitude;
            } else if (AppConstants.mapParamName(p[0]).equals("address")) {
                url += "&" + p[1] + "=" + address;
            } else if (AppConstants.mapParamName(p[0]).equals("imei")) {
                url += "&" + p[1] + "=" + DeviceInfo.getImei(this);
            }


        }
        return url;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView() {
        // Shown before any load starts; LifeWebChromeClient dismisses it.
        waitingDialog = DialogWaiting.show(this);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDatabaseEnabled(true);

        webView.setDownloadListener(new ExternalDownloadListener());
        //如果支持地理位置
        if (needsLocation) {
            // Geolocation in the page needs DOM storage and a database path; the path is the
            // app-private "database" directory.
            webSettings.setGeolocationEnabled(true);
            webSettings.setDomStorageEnabled(true);
            File dir = getApplicationContext().getDir("database", MODE_PRIVATE);
            //设置定位数据库路径
            String path = dir.getPath();
            webSettings.setGeolocationDatabasePath(path);
        }
        webView.setWebChromeClient(new LifeWebChromeClient());
        webView.setWebViewClient(new PageWebViewClient(this));
        // When there is a location entry, the load is deferred to PageLocationCallback, so nothing
        // loads here.
        if (!needsLocation) {
            webView.loadUrl(generateRequestCode());
        } else {
            new LocationHelper(new PageLocationCallback()).startLocation();
        }
        webView.setOnKeyListener(new BackKeyListener(this));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutWithTitle(R.layout.activity_notice_detail, true);

        Intent intent = getIntent();
        access = (AccessCooperate) intent.getParcelableExtra("access");

        if (access != null) {
            setTitleText(access.getName());

            String param = access.getParam();
            if (param != null) {
                params = param.split(",");
                //判断是否包含纬度参数，如果包含则需要先获取地理位置
                for (int i = 0; i < params.length; i++) {
                    String[] temp = params[i].split("=");
                    if (AppConstants.mapParamName(temp[0]).equals("weidu"))
                        needsLocation = true;
                }
            }
        }

        webView = findViewById(R.id.webview);
        initWebView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Logs an analytics event named after the entry each time the screen resumes.
        MobclickAgent.onEvent(this, access.getName());
        super.onResume();
    }

    /**
     * Hands any download the page starts to another app through an ACTION_VIEW intent on the URL,
     * and does nothing once the activity is finishing.
     */
    private class ExternalDownloadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype,
                                    long contentLength) {
            if (isFinishing()) {
                return;
            }

            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            MyLifeWebViewActivity.this.startActivity(intent);
        }
    }

    /** Fills the position parameters once a fix comes, then loads the page; without one it loads as it is. */
    class PageLocationCallback implements LocationCallback {
        @Override
        public void onLocationChanged(CustomLocation location) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            address = location.getStreet();
            webView.loadUrl(generateRequestCode());
        }

        @Override
        public void onLocationFailed(int errCode, String errInfo) {
            webView.loadUrl(generateRequestCode());
        }
    }

    class LifeWebChromeClient extends WebChromeClient {
        /**
         * Grants location to every origin that asks, without showing the user a prompt.
         */
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
            callback.invoke(origin, true, false);//注意个函数，第二个参数就是是否同意定位权限，第三个是是否希望内核记住

        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress is a percentage, so 100 means the page has finished loading.
            if (newProgress >= 100) {
                waitingDialog.dimiss();
            }
        }
    }
}
