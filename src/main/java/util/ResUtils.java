package util;

import android.content.Context;

/** Looks up the app's resources by name (0 when there is none) and converts dp and px. */
public class ResUtils {
    /** A string resource's id by name, 0 when there is none (or no context). */
    public static int getIdentifier(Context context, String name) {
        return getId(context, name, "string");
    }

    public static int getId(Context context, String name, String type) {
        if (context == null) return 0;
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getStringRes(Context context, String name) {
        return getId(context, name, "string");
    }

    public static int getColorRes(Context context, String name) {
        return getId(context, name, "color");
    }

    public static int getDrawableRes(Context context, String name) {
        return getId(context, name, "drawable");
    }

    public static int getAnimRes(Context context, String name) {
        return getId(context, name, "anim");
    }

    public static int getAnimId(Context context, String name) {
        return getAnimRes(context, name);
    }

    public static int getResId(Context context, String name) {
        return getAnimRes(context, name);
    }

    public static int getIdRes(Context context, String name) {
        return getId(context, name, "id");
    }

    public static int getLayoutRes(Context context, String name) {
        return getId(context, name, "layout");
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int pxToDp(Context context, int px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    /** A file under the app's private files directory. */
    public static java.io.File getPrivateFile(Context context, String path) {
        return new java.io.File(context.getFilesDir(), path);
    }
}
