/*
 * Shows the user agreement screen. onCreate first sets the shared notice-detail layout with flags
 * and a title, then initWebView finds the WebView in that layout. It turns on zoom and JavaScript,
 * picks a default zoom from the screen density, and loads an HTML page bundled in assets.
 */
package com.fenvolin.bus.memodule.ui;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.fenvolin.bus.memodule.R;
import com.zt.publicmodule.core.ui.BaseActivity;

public class UserProtocolActivity extends BaseActivity {
    private WebView webView;
    private WebSettings webSettings;
    private Context context;

    private void initWebView() {
        webView = findViewById(R.id.webview);

        webView.requestFocus();

        // 设置屏幕支持变焦和缩放控件
        webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // 启用js
        webSettings.setJavaScriptEnabled(true);
        // 根据设备密度设置初始页面缩放
        int dpi = getResources().getDisplayMetrics().densityDpi;
        // Densities map to zoom presets: 240 dpi gets FAR, 160 gets MEDIUM, and every other value,
        // such as 320 or 480, falls through to CLOSE.
        if (dpi == 240) {
            webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);

        } else if (dpi == 160) {
            webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);

        } else {
            webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        }
        // 加载assets目录下的html文件
        webView.loadUrl("file:///android_asset/user_protocol.html");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initWebView runs, because its findViewById looks up
        // R.id.webview in this layout.
        setLayoutWithFlags(R.layout.activity_notice_detail, true,true);
        context = this;
        setTitleText("用户协议");
        initWebView();
    }
}
