/*
 * Supplies the uni-app mini-program splash view. getSplashView builds a white FrameLayout holding
 * a centered black "加载中..." label and keeps it in a field. onCloseSplash later removes that same
 * view from the root.
 */
package com.fenvolin.uniapp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView;

public final class MySplashView implements IDCUniMPAppSplashView {
    private FrameLayout splashView;

    public final FrameLayout getSplashView() {
        return this.splashView;
    }

    public final void setSplashView(FrameLayout v) {
        this.splashView = v;
    }

    @Override
    public View getSplashView(Context context, String appid, String isLongPressReload, String isEveryStartCallback) {
        this.splashView = new FrameLayout(context);
        FrameLayout splash = this.splashView;
        // -1 is opaque white; below, -16777216 is opaque black, gravity 17 is CENTER, and the
        // layout params are MATCH_PARENT width by 100 px height.
        splash.setBackgroundColor(-1);
        TextView textView = new TextView(context);
        textView.setText("加载中...");
        textView.setTextColor(-16777216);
        textView.setTextSize(20.0F);
        textView.setGravity(17);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, 100);
        params.gravity = 17;
        this.splashView.addView(textView, params);
        return this.splashView;
    }

    @Override
    public void onCloseSplash(ViewGroup rootView) {
        // Removes the view stored by the most recent getSplashView call, since each call replaces
        // the field.
        rootView.removeView(this.splashView);
    }
}
