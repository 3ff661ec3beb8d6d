package com.fenvolin.bus.memodule.ui;

import android.view.KeyEvent;
import android.view.View;

/** The back key steps back in the partner page's history before it leaves the page. */
class BackKeyListener implements View.OnKeyListener {
    private final MyLifeWebViewActivity activity;

    BackKeyListener(MyLifeWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && activity.webView.canGoBack()) {
            activity.webView.goBack();
            return true;
        }
        return false;
    }
}
