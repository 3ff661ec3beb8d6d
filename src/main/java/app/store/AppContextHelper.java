/*
 * Gets the running Application through ActivityThread.currentApplication(), found by reflection,
 * and uses it to initialize ConfigManager; loadConfig then reads the value stored under
 * ConfigManager's valueKey.
 */
package app.store;

import android.content.Context;

import java.lang.reflect.Method;

public class AppContextHelper {

    /**
     * Resolved on the first call and reused on later calls.
     */
    public static Method currentAppMethod;

    public static final boolean isAppContextReady() {
        Context context = null;
        try {
            if (null == currentAppMethod) {
                Class<?> atCls = Class.forName("android.app.ActivityThread");
                currentAppMethod = atCls.getMethod("currentApplication");
                currentAppMethod.setAccessible(true);
            }
            Object result = currentAppMethod.invoke(null);
            if (null != result) {
                context = (Context) result;
            }
        } catch (Exception e) {
            (new StringBuilder("ActivityThread:currentApplication --> ")).append(e.toString());
        }
        // If reflection fails or no application exists yet, the method returns false without
        // touching ConfigManager; otherwise the result of initialize decides.
        if (null == context) {
            return false;
        }
        return ConfigManager.getInstance().initialize(context, false);
    }

    public static String loadConfig(Context context) {
        ConfigManager ddWorker = ConfigManager.getInstance();
        return ddWorker.getValue(context.getApplicationContext(), ddWorker.valueKey);
    }
}
