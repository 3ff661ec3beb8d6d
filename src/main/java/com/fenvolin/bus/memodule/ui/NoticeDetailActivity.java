/*
 * Shows one notice page in a WebView, loading the "url" extra at creation and again on each new
 * intent, but only for http or https URLs. Back and the title bar's primary action both consult
 * isOpenedInsideApp, which reads the most recent task's top and base activity names through
 * ActivityManager. When this screen is not on top of a task that began at the app's launch
 * activity, back first starts the main activity so the user lands inside the app.
 */
package com.fenvolin.bus.memodule.ui;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.fenvolin.bus.memodule.R;
import com.zt.publicmodule.core.Constant.AppContextHolder;
import com.zt.publicmodule.core.ui.BaseActivity;
import com.zt.publicmodule.core.widget.DialogWaiting;

import java.util.List;

@SuppressLint("SetJavaScriptEnabled")
public class NoticeDetailActivity extends BaseActivity {
    private WebView webView;
    DialogWaiting waitingDialog;

    /**
     * Returns "topClass,baseClass" for the most recent task, or null when the system returns no
     * task list.
     */
    public String getTopActivityName(Context context) {
        String className = null;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        if (null != runningTaskInfos) {
            ComponentName topActivity = runningTaskInfos.get(0).topActivity;
            ComponentName baseActivity = runningTaskInfos.get(0).baseActivity;
            className = topActivity.getClassName() + "," + baseActivity.getClassName();
        }
        return className;
    }

    @Override
    protected void onPrimaryAction() {
        if (!isOpenedInsideApp()) {
            onBackPressed();
        } else {
            super.onPrimaryAction();
        }
    }

    /**
     * True only when the top activity is this class and the task's base is the launch class named
     * by the app delegate; any other stack gives false.
     */
    public boolean isOpenedInsideApp() {
        String thisClassPath = getPackageName();
        String topActivityPath = getTopActivityName(this);
        String[] mTopActivityPaths = null;
        if (topActivityPath != null) {
            mTopActivityPaths = topActivityPath.split(",");
        }
        if (mTopActivityPaths != null) {
            String packageName = AppContextHolder.getInstance().getAppDelegate().getLaunchClassName();
            if (thisClassPath != null && topActivityPath != null && mTopActivityPaths[0].equals(NoticeDetailActivity.class.getName()) && mTopActivityPaths[1].equals(packageName)) {
                //本页面在栈顶，且栈底为应用的启动页面
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // The main activity is started before super finishes this one, so closing a notice opened
        // from outside the app lands in the app.
        if (!isOpenedInsideApp()) {
            Intent launchIntent = new Intent();
            launchIntent.setClassName(this, AppContextHolder.getInstance().getAppDelegate().getMainActivity());
            startActivity(launchIntent);
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutWithTitleBar(R.layout.activity_notice_detail, false, R.drawable.icon_return_blk, -1);
        showTitleWithoutIcon(false, "公告详情");
        webView = findViewById(R.id.webview);
        waitingDialog = DialogWaiting.show(this);
        // Lets the user dismiss the dialog with back.
        waitingDialog.setCancelable(true);
        webView.requestFocus();
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//启用JavaScript
        webView.setWebChromeClient(new NoticeDetailChromeClient(this));
        Intent intent = getIntent();
        loadNoticeUrl(intent.getStringExtra("url"));
    }

    /**
     * Loads only http or https URLs, comparing the scheme case-insensitively; null, schemeless and
     * other-scheme URLs leave the current page as it is.
     */
    private void loadNoticeUrl(String url) {
        if (url == null) {
            return;
        }
        String scheme = Uri.parse(url).getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadNoticeUrl(intent.getStringExtra("url"));
    }
}
