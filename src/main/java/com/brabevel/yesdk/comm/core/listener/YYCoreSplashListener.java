package com.brabevel.yesdk.comm.core.listener;

import android.view.View;

import com.brabevel.yesdk.listener.SplashListener;

/** The house splash view as its platform class drives it. */
public interface YYCoreSplashListener {
    View getView();

    void setListener(SplashListener listener);

    void setConfig(boolean isCustomSkip, int timeOut);

    void loadResource(String filePath, String link, int jumpType);
}
