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

    /** Whether the config answer offers buying ride coupons (its "buyTicket" flag is "1"). */
    public static boolean isBuyTicketEnabled() {
        String json = getConfigJson();
        if (json == null) {
            return false;
        }
        com.google.gson.JsonObject config = com.google.gson.JsonParser.parseString(json).getAsJsonObject();
        return config.has("buyTicket") && "1".equals(config.get("buyTicket").getAsString());
    }

    public static HomeInfoData getAdData() {
        return read("ad_data", HomeInfoData.class);
    }

    private static android.content.SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** How many stops before the reminded stop the arrival reminder rings (0: at the stop). */
    public static int getRemindStationCount() {
        return prefs().getInt("remind_station_count", 0);
    }

    public static void setRemindStationCount(int count) {
        prefs().edit().putInt("remind_station_count", count).apply();
    }

    /** The home module's name for the same setting. */
    public static int getEarlyCount() {
        return getRemindStationCount();
    }

    /** The arrival ring as "title,uri"; empty for the default sound. */
    public static String getArrivalRing() {
        return prefs().getString("arrival_ring", "");
    }

    public static void setArrivalRing(String ring) {
        prefs().edit().putString("arrival_ring", ring).apply();
    }

    /** The home module's name for the same setting. */
    public static String getRingName() {
        return getArrivalRing();
    }

    /** When the message centre was last opened (ms), so newer notices can be told apart. */
    public static void saveNoticeReadTime(Long time) {
        prefs().edit().putLong("notice_read_time", time).apply();
    }
}
