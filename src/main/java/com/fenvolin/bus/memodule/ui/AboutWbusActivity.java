/*
 * The "about" screen, linking to the app's help, legal and sharing pages. Most entries open
 * XiaomaWebActivity with a title and a URL extra. Sharing first asks for storage permission, and a
 * callback then shows ShareDialog. onCreate wires every entry to a listener class that holds this
 * activity and calls back into the public methods here.
 */
package com.fenvolin.bus.memodule.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.GsonBuilder;
import com.fenvolin.bus.memodule.R;
import com.fenvolin.bus.memodule.dialog.ShareDialog;
import com.zt.paymodule.activity.XiaomaWebActivity;
import com.zt.publicmodule.core.net.bean.XiaomaConfigResponse;
import com.zt.publicmodule.core.ui.BaseActivity;
import com.zt.publicmodule.core.util.AdCache;
import com.zt.publicmodule.core.util.DeviceInfo;
import com.zt.publicmodule.core.util.permission.request.PermissionRequest;

/**
 * @Desc: 关于页面
 */

public class AboutWbusActivity extends BaseActivity {

    /**
     * Filled from the cached config JSON in onCreate, and null when no config has been cached.
     */
    XiaomaConfigResponse config;

    /**
     * Opens the given URL in the in-app web view under the online-service title. It is the target
     * for the online-help entry.
     */
    public void openOnlineService(String url) {
        Intent intent = new Intent(this, XiaomaWebActivity.class);
        intent.putExtra("title", "在线客服");
        intent.putExtra("url", url);
        startActivity(intent);
    }

    public void generateRequestCode() {
        Intent intent = new Intent(this, XiaomaWebActivity.class);
        intent.putExtra("title", "版权信息");
        intent.putExtra("url", "https://h.busapp.example/7F9918E769DE8F9C/version.html?version=2.1.8");
        startActivity(intent);
    }

    public void openContactUs() {
        Intent intent = new Intent(this, XiaomaWebActivity.class);
        intent.putExtra("title", "联系我们");
        intent.putExtra("url", "https://h.busapp.example/7F9918E769DE8F9C/contact.html");
        startActivity(intent);
    }

    public void openFeedback() {
        Intent intent = new Intent(this, XiaomaWebActivity.class);
        intent.putExtra("title", "意见反馈");
        intent.putExtra("url", "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TNT_INST_ID&scene=YOUR_SCENE_ID");
        startActivity(intent);
    }

    public void openPrivacyPolicy() {
        Intent intent = new Intent(this, XiaomaWebActivity.class);
        intent.putExtra("title", "隐私政策协议");
        intent.putExtra("url", "https://h.busapp.example/7F9918E769DE8F9C/protocolOwner.html");
        startActivity(intent);
    }

    /**
     * Asks for storage permission with request code 2. ShareRequestCallback receives the result.
     */
    public void shareApp() {
        PermissionRequest.with(this).request(getString(R.string.privacy_storage_app_share), 2,
                new ShareRequestCallback(this));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutWithTitleBar(R.layout.activity_about_wbus_layout, false, R.drawable.icon_return_blk, -1);
        showTitleWithoutIcon(true, "关于");
        // Parsing is skipped for a null or empty cache, which leaves config null rather than
        // risking a Gson error on empty input.
        if (!TextUtils.isEmpty(AdCache.getConfigJson())) {
            config = new GsonBuilder().create().fromJson(AdCache.getConfigJson(), XiaomaConfigResponse.class);
        }
        // The test is on an empty literal, so this condition is always false. The feedback entry
        // is shown and wired, and the online-help entry stays hidden.
        if (!TextUtils.isEmpty("")) {
            findViewById(R.id.toFeedback).setVisibility(View.GONE);
            findViewById(R.id.toOnlineHelp).setVisibility(View.VISIBLE);
            findViewById(R.id.toOnlineHelp).setOnClickListener(new OnlineHelpClickListener(this));
        } else {
            findViewById(R.id.toFeedback).setVisibility(View.VISIBLE);
            findViewById(R.id.toOnlineHelp).setVisibility(View.GONE);
            findViewById(R.id.toFeedback).setOnClickListener(new FeedbackClickListener(this));
        }

        findViewById(R.id.toShare).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.toContact).setOnClickListener(new ContactClickListener(this));
        findViewById(R.id.toAppliaction).setOnClickListener(new AppApplicationClickListener(this));
        //用户协议
        findViewById(R.id.user_protocol).setOnClickListener(new UserProtocolClickListener(this));
        //隐私协议
        findViewById(R.id.private_protocol).setOnClickListener(new PrivateProtocolClickListener(this));
        //版本号
        TextView textView = findViewById(R.id.version_text);
        // Builds text such as "<app name> 2.1.8 版" from the app-name string and the installed
        // version name.
        textView.setText(getString(R.string.xiaoma_app_name)
                + " " + DeviceInfo.getVersionName() + " 版");
        findViewById(R.id.toUpdate).setOnClickListener(new UpdateClickListener(this));

    }

    /**
     * The dialog can be dismissed with back or by tapping outside it. Item taps are passed to
     * ShareDialogCallback with this activity.
     */
    public void showShareDialog() {
        ShareDialog.Builder builder = new ShareDialog.Builder(this);
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        ShareDialog shareDialog = builder.build();
        shareDialog.setOnItemClickListener(new ShareDialogCallback(this));
        shareDialog.show();
    }


    public void openUserAgreement() {
        Intent intent = new Intent(this, XiaomaWebActivity.class);
        intent.putExtra("title", "用户协议");
        intent.putExtra("url", "https://h.busapp.example/7F9918E769DE8F9C/protocol.html");
        startActivity(intent);
    }
}
