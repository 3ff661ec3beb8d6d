/*
 * Clickable span without underline that, when tapped, opens the web view route with the configured
 * user protocol address as its web_view_url extra.
 */
package com.fenvolin.usercenter.ui.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvolin.common.constants.AppConfig;
import com.fenvolin.common.utils.ClickableSpanWithoutUnderLine;

public final class UserProtocolSpan extends ClickableSpanWithoutUnderLine {
    public UserProtocolSpan() {
    }

    @Override
    public void onClick(View widget) {
        ARouter.getInstance().build("/webview/webview").withString("web_view_url", AppConfig.INSTANCE.getUSER_PROTOCOL()).navigation();
    }
}
