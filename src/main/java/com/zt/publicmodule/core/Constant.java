package com.zt.publicmodule.core;

import android.app.Application;
import android.content.Context;
import android.os.Build;

/**
 * Shared settings of the old modules: the activity names the shell registers at start, the
 * application context, and screen constants read by the base screens.
 */
public class Constant {

    public static class AppConstants {
        /** The city the route and place searches are made in. */
        public static final String CITY = "太原";

        private static boolean translucentStatusBar;

        /** Threads the arrival reminders poll on, one reminded line each. */
        public static final int THREAD_POOL_SIZE = 3;

        /** The kind of a partner link's parameter (weidu, jingdu, address, imei), case aside. */
        public static String mapParamName(String kind) {
            return kind == null ? "" : kind.trim().toLowerCase(java.util.Locale.ROOT);
        }

        /** The notice type the message centre lists. */
        public static final int NOTICE_LIST_TYPE = 1;

        /** The bus route result the plan list hands to the plan detail (an AMap BusRouteResult). */
        public static Object routeResult;

        public static Object getRouteResult() {
            return routeResult;
        }

        /** The last position the location service fixed; 0 until the first fix. */
        public static double currentLatitude, currentLongitude;

        /** Called by every base screen before its layout; also attaches the app context once. */
        public static void init(Context context) {
            translucentStatusBar = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
            AppContextHolder.attach(context.getApplicationContext());
        }

        /** The pay screens' name for init. */
        public static void attach(Context context) {
            init(context);
        }

        public static boolean hasTranslucentStatusBar() {
            return translucentStatusBar;
        }

        public static boolean isStatusBarTranslucent() {
            return translucentStatusBar;
        }
    }

    /**
     * Result codes the login screens hand back to their callers unchanged. The letters run on to
     * the raw codes 70 to 72 the password login also forwards.
     */
    public static class ResultCode {
        public static final int RESULT_O = 63;
        public static final int RESULT_P = 64;
        public static final int RESULT_Q = 65;
        public static final int RESULT_R = 66;
        public static final int RESULT_S = 67;
        public static final int RESULT_T = 68;
        public static final int RESULT_U = 69;
    }

    public static class AppConfig {
        private String packageName, mainActivity, loginActivity, takeBusActivity, payLoginActivity, welcomeActivity;
        private boolean debug;

        public String getLaunchClassName() {
            return welcomeActivity != null ? welcomeActivity : mainActivity;
        }

        public String getMainActivity() {
            return mainActivity;
        }

        public String getLoginActivity() {
            return loginActivity;
        }

        public String getTakeBusActivity() {
            return takeBusActivity;
        }

        public String getPayLoginActivity() {
            return payLoginActivity;
        }

        public String getPackageName() {
            return packageName;
        }

        public boolean isDebug() {
            return debug;
        }

        public static class Builder {
            private final AppConfig config = new AppConfig();

            public void setPackageName(String name) { config.packageName = name; }
            public void setMainActivity(String name) { config.mainActivity = name; }
            public void setLoginActivity(String name) { config.loginActivity = name; }
            public void setTakeBusActivity(String name) { config.takeBusActivity = name; }
            public void setPayLoginActivity(String name) { config.payLoginActivity = name; }
            public void setWelcomeActivity(String name) { config.welcomeActivity = name; }
            public void setDebug(boolean debug) { config.debug = debug; }

            public AppConfig build() {
                return config;
            }
        }
    }

    public static class AppContextHolder {
        private static final AppContextHolder INSTANCE = new AppContextHolder();
        private Context context;
        private AppConfig appConfig = new AppConfig();

        public static AppContextHolder getInstance() {
            return INSTANCE;
        }

        public static void init(Application application, AppConfig config) {
            INSTANCE.context = application;
            INSTANCE.appConfig = config;
        }

        static void attach(Context context) {
            if (INSTANCE.context == null) {
                INSTANCE.context = context;
            }
        }

        public static Context getContext() {
            return INSTANCE.context;
        }

        public AppConfig getAppDelegate() {
            return appConfig;
        }
    }
}
