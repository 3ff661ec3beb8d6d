package bj;

import android.content.Context;
import android.content.SharedPreferences;

/** SharedPreferences under a name chosen by init. */
public class SpUtils {
    private final Context context;
    private SharedPreferences prefs;

    public SpUtils(Context context) {
        this.context = context;
    }

    public void init(String name, int version) {
        prefs = context.getSharedPreferences(name + "_" + version, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        return prefs != null && prefs.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
