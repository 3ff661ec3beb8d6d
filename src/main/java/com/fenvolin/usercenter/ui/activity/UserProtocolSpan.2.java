package com.fenvolin.usercenter.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvolin.common.constants.AppConfig;
import com.fenvolin.common.utils.ClickableSpanWithoutUnderLine;

public final class UserProtocolSpan extends ClickableSpanWithoutUnderLine {

    @Override
    public void onClick(@NonNull View widget) {
        // Clicks reach this span only when the TextView uses LinkMovementMethod. Opens the webview
        // route with the user protocol URL.
        ARouter.getInstance().build("/webview/webview")
                .withString("web_view_url", AppConfig.INSTANCE.getUSER_PROTOCOL())
                .navigation();
    }
}
