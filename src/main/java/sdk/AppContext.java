package sdk;

import android.content.Context;

/**
 * The one-tap login SDK's application context and credentials, set by SdkInfo.init.
 */
public class AppContext {
    private static Context context;
    private static String appKey;
    private static String appSecret;
    /** 0 unknown, 1 accepted, 2 not required, anything else refused (as PolicyUtils reads it). */
    private static int privacyStatus = 0;

    public static void init(Context ctx, String key, String secret) {
        context = ctx == null ? null : ctx.getApplicationContext();
        appKey = key;
        appSecret = secret;
    }

    /** The context alone, as InitProvider attaches it at process start. */
    public static void attach(Context ctx) {
        if (ctx != null) {
            context = ctx.getApplicationContext();
        }
    }

    /** As init, for an app whose Application extends SdkApplication. */
    public static void initialize(Context ctx, String key, String secret) {
        init(ctx, key, secret);
    }

    public static Context getContext() {
        return context;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getAppSecret() {
        return appSecret;
    }

    public static void setPrivacyAccepted(boolean accepted, Object callback) {
        privacyStatus = accepted ? 1 : 3;
    }

    public static int getPrivacyStatus() {
        return privacyStatus;
    }
}
