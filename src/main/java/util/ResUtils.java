package util;

import android.content.Context;

/** Looks up the app's resources by name. */
public class ResUtils {
    /** A string resource's id by name, 0 when there is none (or no context). */
    public static int getIdentifier(Context context, String name) {
        return getId(context, name, "string");
    }

    public static int getAnimId(Context context, String name) {
        return getId(context, name, "anim");
    }

    public static int getId(Context context, String name, String type) {
        if (context == null) return 0;
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
