package com.fenvolin.bus.memodule.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Closes the notice page's waiting dialog once the page has loaded. */
class NoticeDetailChromeClient extends WebChromeClient {
    private final NoticeDetailActivity activity;

    NoticeDetailChromeClient(NoticeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress >= 100 && activity.waitingDialog != null && activity.waitingDialog.isShowing()) {
            activity.waitingDialog.dismiss();
        }
    }
}
