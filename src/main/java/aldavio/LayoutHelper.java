package aldavio;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import sdk.AppContext;
import util.ResUtils;

/**
 * Resolves the auth page's settings: a value the app set wins, else the fallback, which is either a
 * resource id of the SDK's defaults or a plain value (-1 = unset). Sizes are in dp.
 */
public class LayoutHelper {
    private static Context ctx() {
        return AppContext.getContext();
    }

    /** A resource id (package byte set), as opposed to a plain value such as -1 or 30. */
    private static boolean isRes(int value) {
        return value != -1 && (value >>> 24) != 0;
    }

    public static int getDimenRes(String name) {
        return ResUtils.getId(ctx(), name, "dimen");
    }

    public static int getColor(int res) {
        return isRes(res) ? ctx().getResources().getColor(res) : -1;
    }

    /** A dimension resource in dp, or the plain value. */
    public static int getDimen(int res) {
        if (!isRes(res)) return res;
        return ResUtils.pxToDp(ctx(), ctx().getResources().getDimensionPixelSize(res));
    }

    public static String getString(int res) {
        return isRes(res) ? ctx().getString(res) : null;
    }

    public static Drawable getDrawable(int res) {
        return isRes(res) ? ctx().getResources().getDrawable(res) : null;
    }

    public static String getResName(int res) {
        return isRes(res) ? ctx().getResources().getResourceEntryName(res) : null;
    }

    /** The SDK's logo resource, else the app's icon. */
    public static int getLogoRes(int res) {
        return isRes(res) ? res : ctx().getApplicationInfo().icon;
    }

    public static Drawable getLogoDrawable(int res) {
        return getDrawable(getLogoRes(res));
    }

    public static int colorOrDefault(int value, int def) {
        return value != -1 ? value : getColor(def);
    }

    public static int dimenOrDefault(int value, int def) {
        return value != -1 ? value : getDimen(def);
    }

    public static int animOrDefault(int value, int def) {
        return value > 0 ? value : def;
    }

    public static String textOrDefault(int id, String text, int def) {
        if (id > 0) return ctx().getString(id);
        if (!TextUtils.isEmpty(text)) return text;
        return getString(def);
    }

    public static Drawable drawableOrDefault(int id, Drawable drawable, int def) {
        if (id > 0) return ctx().getResources().getDrawable(id);
        if (drawable != null) return drawable;
        return getDrawable(def);
    }

    public static String resNameOrDefault(int id, int def) {
        return getResName(id > 0 ? id : def);
    }

    public static String stringOrDefault(int id, int def) {
        return getString(id > 0 ? id : def);
    }
}
