package aldavio;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

import sdk.AppContext;
import tools.JsonMapConverter;

/** The one-tap login SDK's saved state (server config, SIM ids, token, policy flags). */
public class ConfigStore {
    private static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences("yjyz_config", Context.MODE_PRIVATE);
    }

    private static String get(String key) {
        return prefs().getString(key, null);
    }

    private static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void saveConfig(HashMap config) {
        put("config", config == null ? null : JsonMapConverter.toJson(config));
    }

    /** The last server config saved, or null. */
    public static HashMap getConfig() {
        String json = get("config");
        return json == null ? null : new JsonMapConverter().fromJson(json);
    }

    public static HashMap getCachedConfig() {
        return getConfig();
    }

    /** What the SDK falls back to without a fresh config: the saved one. */
    public static HashMap<String, Object> getDefaultConfig() {
        return getConfig();
    }

    public static void setAllowNoUi(int allowNoUi) {
        prefs().edit().putInt("allowNoUi", allowNoUi).apply();
    }

    public static void saveSimId(String id) {
        put("simId", id);
    }

    public static String getSavedSimId() {
        return get("simId");
    }

    public static void saveSimSerial(String serial) {
        put("simSerial", serial);
    }

    public static String getSimSerial() {
        return get("simSerial");
    }

    public static String getPhoneNumber() {
        return get("phone");
    }

    public static void savePhoneNumber(String phone) {
        put("phone", phone);
    }

    public static void saveToken(String token) {
        put("token", token);
    }

    public static String getToken() {
        return get("token");
    }

    public static void setPolicyCache(String value) {
        put("policy", value);
    }

    public static void setPolicyPending(boolean pending) {
        prefs().edit().putBoolean("policyPending", pending).apply();
    }

    public static boolean isPolicyPending() {
        return prefs().getBoolean("policyPending", false);
    }

    public static String getStoredOaid() {
        return get("oaid");
    }

    public static void putStoredOaid(String oaid) {
        put("oaid", oaid);
    }

    /** Reports kept while they could not be sent (encrypted JSON list), or null. */
    public static String getStoredLogs() {
        return get("logs");
    }
}
