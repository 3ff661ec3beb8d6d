package aldavio;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import config.NetworkConfig;
import app.core.SdkConfig;
import app.core.ViewRegistry;
import app.login.OneKeyLoginUiConfig;
import ui.AuthPageBuilder;
import util.ResUtils;

public class ActivityLayoutUtils {
    public static void lockOrientation(Activity activity) {
        if (activity != null) {
            NetworkConfig networkConfig = SdkConfig.getInstance().getNetworkConfig();
            NetworkConfig dataConfig = SdkConfig.getInstance().getDataConfig();
            // API 26 rejects fixed orientations on translucent activities, so follow the activity behind instead
            if (networkConfig == null && dataConfig == null) {
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_BEHIND);
                } else {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            } else if (networkConfig != null && dataConfig != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_BEHIND);
            } else if (dataConfig != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

        }
    }

    public static void applyTransparentStatusBar(Activity activity, AuthPageBuilder builder) {
        if (activity != null && builder != null && builder.isStatusBarTransparent()) {
            activity.getWindow().getDecorView().setSystemUiVisibility(1280);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            if (builder.isStatusBarLightMode()) {
                activity.getWindow().getDecorView().setSystemUiVisibility(9216);
            }
        }

    }

    public static void setSideMargins(Context context, View view) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.rightMargin = layoutParams.leftMargin = ResUtils.dpToPx(context, 30);
        view.setLayoutParams(layoutParams);
    }

    public static AuthPageBuilder getPageConfig(int pageType) {
        return pageType == 1 ? OneKeyLoginUiConfig.getInstance().createLoginBuilder(SdkConfig.getInstance().getNetworkConfig()) : OneKeyLoginUiConfig.getInstance().createLandBuilder(SdkConfig.getInstance().getDataConfig());
    }

    public static void finishTopPage() {
        ViewRegistry registry = ViewRegistry.getInstance();
        Activity page;
        if ((page = registry.getDeviceState()) != null) {
            page.finish();
        }

    }

    public static void setNotchMode(Activity activity) {
        if (activity != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams attributes;
                (attributes = activity.getWindow().getAttributes()).layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                activity.getWindow().setAttributes(attributes);
            }

        }
    }

    public static void applyTransition(Activity activity, AuthPageBuilder builder) {
        if (builder != null) {
            if (builder.hasCustomActivityAnim()) {
                activity.overridePendingTransition(builder.getActivityInAnim(), builder.getActivityOutAnim());
            } else if (builder.isTranslateAnim()) {
                activity.overridePendingTransition(ResUtils.getResId(activity, "yjyz_translate_in"), ResUtils.getResId(activity, "yjyz_translate_out"));
            } else if (builder.isRightTranslateAnim()) {
                activity.overridePendingTransition(ResUtils.getResId(activity, "yjyz_translate_right_in"), ResUtils.getResId(activity, "yjyz_translate_left_out"));
            } else if (builder.isBottomTranslateAnim()) {
                activity.overridePendingTransition(ResUtils.getResId(activity, "yjyz_translate_bottom_in"), ResUtils.getResId(activity, "yjyz_translate_bottom_out"));
            } else if (builder.isZoomAnim()) {
                activity.overridePendingTransition(ResUtils.getResId(activity, "yjyz_zoom_in"), ResUtils.getResId(activity, "yjyz_zoom_out"));
            } else if (builder.isFadeAnim()) {
                activity.overridePendingTransition(ResUtils.getResId(activity, "yjyz_fade_in"), ResUtils.getResId(activity, "yjyz_fade_out"));
            }

        }
    }

    public static void setViewPosition(Context context, int left, int right, int top, int width, int height, View view) {
        ViewGroup.LayoutParams original = view.getLayoutParams();
        original.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        original.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(original);
        int topPx = ResUtils.dpToPx(context, top);
        int leftPx = ResUtils.dpToPx(context, left);
        int rightPx = ResUtils.dpToPx(context, right);
        if (right == -1) {
            marginParams.leftMargin = leftPx;
        } else {
            marginParams.rightMargin = rightPx;
        }

        if (top != -1) {
            marginParams.topMargin = topPx;
        }

        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(marginParams);
        if (right == -1) {
            relativeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else {
            relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }

        if (top == -1) {
            relativeParams.addRule(RelativeLayout.CENTER_VERTICAL);
        } else {
            relativeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        }

        if (width != -1) {
            relativeParams.width = ResUtils.dpToPx(context, width);
        }

        if (height != -1) {
            relativeParams.height = ResUtils.dpToPx(context, height);
        }

        view.setLayoutParams(relativeParams);
    }

    public static void setDefaultSideMargins(Context context, View view) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.rightMargin = layoutParams.leftMargin = ResUtils.dpToPx(context, 30);
        view.setLayoutParams(layoutParams);
    }

    public static void setMargins(Context context, View view, int left, int right, int top, int bottom) {
        ViewGroup.LayoutParams original;
        original = view.getLayoutParams();
        original.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        original.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(original.width, original.height);
        int leftPx = ResUtils.dpToPx(context, left);
        int rightPx = ResUtils.dpToPx(context, right);
        int topPx = ResUtils.dpToPx(context, top);
        int bottomPx = ResUtils.dpToPx(context, bottom);
        if (left != -1) {
            relativeParams.leftMargin = leftPx;
        }

        if (right != -1) {
            relativeParams.rightMargin = rightPx;
        }

        if (top != -1) {
            relativeParams.topMargin = topPx;
        }

        if (bottom != -1) {
            relativeParams.bottomMargin = bottomPx;
        }

        view.setLayoutParams(relativeParams);
    }

    public static void layoutRelativeWithWidth(Context context, View view, int left, int right, int top, int bottom, int width, int height, boolean alignRight) {
        ViewGroup.LayoutParams original = view.getLayoutParams();
        original.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        original.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(original);
        int leftPx = ResUtils.dpToPx(context, left);
        int rightPx = ResUtils.dpToPx(context, right);
        int topPx = ResUtils.dpToPx(context, top);
        int bottomPx = ResUtils.dpToPx(context, bottom);
        if (left != -1) {
            marginParams.leftMargin = leftPx;
        }

        if (right != -1) {
            marginParams.rightMargin = rightPx;
        }

        if (top != -1) {
            marginParams.topMargin = topPx;
        }

        if (bottom != -1) {
            marginParams.bottomMargin = bottomPx;
        }

        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(marginParams);
        if (alignRight) {
            relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else if (right == -1 && left == -1) {
            relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (left != -1) {
            relativeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else {
            relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }

        if (bottom != -1) {
            relativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            relativeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        }

        if (width != -1) {
            relativeParams.width = ResUtils.dpToPx(context, width);
        } else {
            relativeParams.width = width;
        }

        if (height != -1) {
            relativeParams.height = ResUtils.dpToPx(context, height);
        }

        view.setLayoutParams(relativeParams);
    }

    public static void layoutRelative(Context context, View view, int left, int right, int top, int bottom, boolean alignRight) {
        ViewGroup.LayoutParams original = view.getLayoutParams();
        original.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        original.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(original);
        int leftPx = ResUtils.dpToPx(context, left);
        int rightPx = ResUtils.dpToPx(context, right);
        int topPx = ResUtils.dpToPx(context, top);
        int bottomPx = ResUtils.dpToPx(context, bottom);
        if (left != -1) {
            marginParams.leftMargin = leftPx;
        }

        if (right != -1) {
            marginParams.rightMargin = rightPx;
        }

        if (top != -1) {
            marginParams.topMargin = topPx;
        }

        if (bottom != -1) {
            marginParams.bottomMargin = bottomPx;
        }

        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(marginParams);
        if (alignRight) {
            relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else if (right == -1 && left == -1) {
            relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (left != -1) {
            relativeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else {
            relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }

        if (bottom != -1) {
            relativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            relativeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        }

        view.setLayoutParams(relativeParams);
    }
}
