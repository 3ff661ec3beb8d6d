package com.brabevel.yesdk.comm.core.listener;

import com.brabevel.yesdk.listener.BannerAdListener;

/** The house banner view as its platform class drives it. */
public interface YYCoreBannerListener {
    void setListener(BannerAdListener listener);

    void setConfig(float width, float height);

    void loadResource(String filePath, String link, int jumpType);

    void destroy();
}
