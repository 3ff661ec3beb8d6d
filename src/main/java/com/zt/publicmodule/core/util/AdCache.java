package com.zt.publicmodule.core.util;

import android.content.Context;

import com.google.gson.Gson;
import com.zt.publicmodule.core.Constant.AppContextHolder;
import com.zt.publicmodule.core.net.bean.GetAdResponse;
import com.zt.publicmodule.core.net.bean.HomeInfoData;

/**
 * The last answers of the ad server, kept as JSON in the ad preferences: the ads under
 * "ad_response", the home banners and messages under "ad_data".
 */
public class AdCache {
    static final String PREFS = "xiaoma_ad";

    private static <T> T read(String key, Class<T> type) {
        String json = AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(key, null);
        return json == null ? null : new Gson().fromJson(json, type);
    }

    public static GetAdResponse getAdResponse() {
        return read("ad_response", GetAdResponse.class);
    }

    /** The app config answer (XiaomaConfigResponse) as JSON, under "config". */
    public static String getConfigJson() {
        return AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString("config", null);
    }

    public static HomeInfoData getAdData() {
        return read("ad_data", HomeInfoData.class);
    }
}
